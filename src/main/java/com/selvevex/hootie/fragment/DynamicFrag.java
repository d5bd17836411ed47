/*
 * Fetches the agenda sessions for one date and shows them in a vertical RecyclerView. The date
 * string arrives through the fragment arguments, and the request is issued from onCreate and again
 * from every onResume. Each successful response is parsed field by field into AgendaList objects
 * and, through Gson, into Tracks objects. Both lists are replaced, and a new adapter is attached.
 * The progress HUD is shown before each request and dismissed on error, on a null response, or on
 * any status code. The RxJava subscription lives in a CompositeSubscription that onDestroy
 * cancels.
 */
package com.selvevex.hootie.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevex.hootie.R;
import com.selvevex.hootie.adepter.AgendalistAdepter;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.model.agenda.AgendaList;
import com.selvevex.hootie.model.agenda.Tracks;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;
import com.selvevex.hootie.views.NonScrollListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DynamicFrag extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String TAG = "com.selvevex.hootie.fragment.DynamicFrag";
    boolean isloading = false;
    int track_id;
    KProgressHUD mProgressDialog ;
    int pageNo = 2;
    NonScrollListView trackList;
    ImageView cAgendaview;
    @BindView(R.id.recyclerViewnew)
    RecyclerView recyclerViewnew;

    // Content View Elements
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.layout_no_network)
    View noNetworkLayout;

    int firstVisibleItem, visibleItemCount, totalItemCount;
    private int sectionNumber;
    AgendalistAdepter mAdapter;
    List<AgendaList> mList;
    private Context mContext;
    private ApiService mApiService;
    private Typeface monostRegular, monostSemiBold;
    String strDate = "", posTrack = "";
    String date;
    LinearLayoutManager mLayoutManager;
    private List<Tracks> tracksList;
    /**
     * Holds every agenda request so onDestroy can cancel them all together, which stops callbacks
     * from touching views after the fragment is gone.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    boolean status_track = false;
    int pos = 0;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static DynamicFrag newInstance(int sectionNumber, String data) {
        DynamicFrag fragment = new DynamicFrag();
        Bundle args = new Bundle();
        Log.e("newInstance", "" + data);
        // The arguments bundle is kept by the framework when the fragment is recreated, so
        // onCreate reads the section number and date back from here rather than from fields.
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Falls back to section 1 when the fragment was created without arguments.
        sectionNumber = getArguments() != null ? getArguments().getInt(ARG_SECTION_NUMBER) : 1;
        // The date may be null if no "data" argument was stored, in which case getAgendas sends no
        // request.
        date = getArguments().getString("data");
        // The service is obtained here, not only in onCreateView, because the first request starts
        // in onCreate, before any view exists.
        mApiService = WebManager.getApiServiceInstance(mContext);
        mList = new ArrayList<>();
        tracksList = new ArrayList<>();
        if (mList.size() > 0) {
            mList.clear();
        }
        if (tracksList.size() > 0) {
            tracksList.clear();
        }
        // One HUD is built per fragment and reused for every request. It is cancellable, so the
        // user can dismiss it while a request is still running.
        mProgressDialog=KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // The first load starts here, and onResume calls getAgendas again, so a first display
        // normally issues two requests.
        getAgendas();
    }

    /**
     * Sends nothing, and shows nothing to the user, when there is no date or no connectivity. The
     * three ids come from saved preferences, so they must already be stored.
     */
    private void getAgendas() {
        if (date!=null && AppUtils.isConnectivityAvailable(mContext)){
            doAgendas(AppPreferenceUtils.getSId(mContext),
                    AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext), date);
        }
    }

    /**
     * Runs the network call on a new thread and delivers the result on the main thread, where the
     * views and lists may be touched safely.
     */
    private void doAgendas(String s_id, String e_id, String p_id, String date) {
        //API call to list agenda
        Observable<Response<ResponseBody>> observable = mApiService.getNewAgendas_latest(s_id, e_id, p_id, date);
        showProgressDialog();
        // Adding the subscription to the composite ties its lifetime to the fragment. Once
        // onDestroy has unsubscribed the composite, RxJava 1 cancels any subscription added to it
        // afterwards.
        mSubscriptions.add(observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    // Left empty because onNext and onError already dismiss the HUD on every path.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("response onError", e.toString() + " ");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {
                        // Check Response and get the data
                        mList.clear();
                        tracksList.clear();
                        if (responseBodyResponse != null) {
                            Log.e("ResponseBody if", " " + responseBodyResponse.code());
                            if (responseBodyResponse.code() == 200) {
                                // Dismissed before parsing, so the HUD disappears even if the JSON
                                // turns out to be malformed.
                                dismissProgressDialog();
                                String response_body = AppUtils.convertStreamToString(responseBodyResponse.body().byteStream());
                                Log.e("response_body", response_body);
                                mList.clear();
                                tracksList.clear();
                                try {
                                    JSONObject jsonObject = new JSONObject(response_body);
                                    Log.e("jsonObject", jsonObject.toString());
                                    // Both image base paths are written to static fields on
                                    // AppConstants, so they are shared beyond this fragment and
                                    // are overwritten by each response.
                                    AppConstants.ImagePath = jsonObject.getString("imgPath");
                                    AppConstants.attendeeImgPath = jsonObject.getString("attendeeImgPath");
                                    // A missing "data", "imgPath" or "attendeeImgPath" key throws
                                    // JSONException, and the catch below swallows it.
                                    JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                    Log.e("jsonArray", jsonArray.toString());
                                    // Every getString and getInt below throws when its key is
                                    // absent. One bad item therefore stops the loop, leaves mList
                                    // partly filled and skips attaching the adapter.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        AgendaList agenda;
                                        JSONObject item = jsonArray.getJSONObject(i);
                                        Log.e("response_body12", item.toString());

                                        agenda = new AgendaList();
                                        agenda.setId(item.getInt("id"));
                                        agenda.setUserId(item.getInt("user_id"));
                                        agenda.setEvent_id(item.getInt("event_id"));
                                        // The certificate id may come as a number or as text. Text
                                        // is trimmed, and blank becomes 0: " 12 " gives 12 and ""
                                        // gives 0, while non-numeric text throws
                                        // NumberFormatException and ends the parse.
                                        if (item.get("cme_certificate_id") instanceof Integer) {
                                            agenda.setCme_certificate_id(item.getInt("cme_certificate_id"));
                                        } else

                                        {
                                            String cmecertificate = item.getString("cme_certificate_id").trim();
                                            agenda.setCme_certificate_id(cmecertificate.equals("") ? 0 : Integer.parseInt(cmecertificate));
                                        }
                                        agenda.setName(item.getString("name"));
                                        agenda.setSub_title(item.getString("sub_title"));
                                        agenda.setStartDate(item.getString("start_date"));
                                        agenda.setEndDate(item.getString("end_date"));
                                        agenda.setDescription(item.getString("description"));
                                        agenda.setOrg_name(item.getString("org_name"));
                                        agenda.setOrg_img(item.getString("org_img"));
                                        agenda.setSponsor_name(item.getString("sponsor_name"));
                                        agenda.setSponsor_img(item.getString("sponsor_img"));
                                        agenda.setSpeaker_id(item.getString("speaker_id"));
                                        agenda.setTrack_id(item.getString("track_id"));
                                        agenda.setLocation_name(item.getString("location_name"));
                                        agenda.setHeader_img(item.getString("header_img"));
                                        agenda.setPoint(item.getInt("point"));
                                        agenda.setSurvey(item.getInt("survey"));
                                        agenda.setRegister_link(item.getString("register_link"));
                                        agenda.setRegister_text(item.getString("register_text"));
                                        agenda.setCme_credits(item.getString("cme_credits"));
                                        agenda.setSe_hours(item.getString("se_hours"));
                                        agenda.setRe_activate_status(item.getString("re_activate_status"));
                                        agenda.setOrder(item.getString("order"));
                                        agenda.setStatus(item.getString("status"));
                                        agenda.setCreated(item.getString("created"));
                                        agenda.setModified(item.getString("modified"));
                                        agenda.setSt_date(item.getString("st_date"));
                                        agenda.setEt_date(item.getString("et_date"));
                                        agenda.setSt_time(item.getString("st_time"));
                                        agenda.setEt_time(item.getString("et_time"));
                                        agenda.setMy_agenda(item.getString("my_agenda"));
                                        agenda.setAttendees_images(item.getString("attendees_images"));
                                        agenda.setAttendees_companyName(item.getString("attendee_companyName"));
                                        agenda.setAttendees_name(item.getString("attendee_name"));
                                        agenda.setAttendees_count(item.getString("attendees_count"));

                                        mList.add(agenda);
                                    } // for end
                                    // The TypeToken keeps the generic List<Tracks> type, so Gson
                                    // can build typed Tracks elements from the "tracks" array.
                                    Type listType = new TypeToken<List<Tracks>>() {
                                    }.getType();
                                    JSONArray mArray = jsonObject.getJSONArray("tracks");
                                    List<Tracks> tracks = (new Gson()).fromJson(mArray.toString(), listType);
                                    tracksList.addAll(tracks);
                                    Log.e("1254687", mList.size() + " " + tracksList.size());
                                    // A new adapter is created for each response instead of
                                    // updating the old one, so the list always shows exactly the
                                    // latest data.
                                    mAdapter = new AgendalistAdepter(mContext, mList);
                                    // Relies on onCreateView having already set mLayoutManager and
                                    // bound recyclerViewnew.
                                    recyclerViewnew.setLayoutManager(mLayoutManager);
                                    recyclerViewnew.setAdapter(mAdapter);
                                } catch (Exception e) {

                                    Log.e("agendaContainer", e.toString());
                                }



                            } else {
                                dismissProgressDialog();

                                // A 302 status is passed to AppUtils.checkAppUpdate, and no error
                                // toast is shown for it.
                                if (responseBodyResponse.code() == 302) {
                                    AppUtils.checkAppUpdate(responseBodyResponse, mContext);
                                } else {
                                    // Unsuccessful responses carry their content in errorBody(), body() is null
                                    ResponseBody errorBody = responseBodyResponse.errorBody() != null
                                            ? responseBodyResponse.errorBody() : responseBodyResponse.body();
                                    String response_body = errorBody != null ? AppUtils.convertStreamToString(errorBody.byteStream()) : "";
                                    Log.e("ResponseBody else ", response_body);
                                    // The toast text depends only on the status code, mapped
                                    // through ErrorFactory, not on the server's error body.
                                    com.selvevex.hootie.error.Error errorModel = ErrorFactory.createError(responseBodyResponse.code());
                                    AppUtils.showToast(mContext, errorModel.getMessage().toString());
                                }
                            }
                        } else {
                            // A null Response still dismisses the HUD, so the spinner never stays
                            // stuck.
                            dismissProgressDialog();
                            Log.e("response", "respine null");
                        }
                    }
                }));
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    public void hideNoNetworkError() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        // ButterKnife.bind below fills recyclerViewnew, btnRetry and noNetworkLayout from this
        // inflated view, through DynamicFrag_ViewBinding.
        view = inflater.inflate(R.layout.fragment_dynamic, null);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        mApiService = WebManager.getApiServiceInstance(mContext);
        // A fresh LinearLayoutManager is needed for each new view, because RecyclerView refuses a
        // layout manager that is already attached to another RecyclerView.
        mLayoutManager = new LinearLayoutManager(getActivity());
        // When the view is rebuilt after data has already loaded, the existing list is reattached
        // without waiting for a new response.
        if (mList.size() > 0) {
            mAdapter = new AgendalistAdepter(mContext, mList);
            recyclerViewnew.setLayoutManager(mLayoutManager);
            recyclerViewnew.setAdapter(mAdapter);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests before the HUD is dismissed, so no late onNext reaches the
        // released views.
        mSubscriptions.unsubscribe();
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so the agenda is refreshed each time the screen returns to the
        // foreground.
        getAgendas();
    }

    private void dialogPopup(final List<Tracks> tracksList2) {


    }
}
