/*
 * Runs the app's main screen: a ViewPager whose pages depend on a stored room-proctor flag, plus a
 * row of image buttons that mirror the current page. When the flag equals "1", the pager holds
 * profile, agenda and more pages; otherwise it holds scan, leads, chat, profile and agenda pages.
 * As a page fragment attaches, onAttachFragment points WebManager at the right base URL, rebuilds
 * mApiService, keeps the fragment as the listener for its data and starts the matching request.
 * Results come back on the main thread through RxJava or a Retrofit callback and are passed to the
 * stored listener. The button handlers, onPageSelected and the select*Tab helpers all rely on the
 * same page index order that onCreate writes into mFragments.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvevex.hootie.R;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.fragment.Agenda;
import com.selvevex.hootie.fragment.Chatlist;
import com.selvevex.hootie.fragment.Leaderboardleads;
import com.selvevex.hootie.fragment.MoreFrag;
import com.selvevex.hootie.fragment.Scancode;
import com.selvevex.hootie.fragment.Userprofile;
import com.selvevex.hootie.interfaces.AgendaListener;
import com.selvevex.hootie.interfaces.ChatListener;
import com.selvevex.hootie.interfaces.LeadsListener;
import com.selvevex.hootie.interfaces.PageAdapterTitleListener;
import com.selvevex.hootie.interfaces.UserListener;
import com.selvevex.hootie.model.agenda.AgendaContainer;
import com.selvevex.hootie.model.agenda.AgendaList;
import com.selvevex.hootie.model.agenda.Tracks;
import com.selvevex.hootie.model.agenda.UserAgendaData;
import com.selvevex.hootie.model.chat.ChatContainer;
import com.selvevex.hootie.model.chat.ChatData;
import com.selvevex.hootie.model.leads.LeadsContainer;
import com.selvevex.hootie.model.leads.LeadsList;
import com.selvevex.hootie.model.user_profile.UserProfile;
import com.selvevex.hootie.model.user_profile.UserProfileContainer;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.service.SocketIO;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;
import com.selvevex.hootie.utils.Utills;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each listener method is forwarded to the fragment stored for that role, so the activity can
 * stand in wherever one of these listeners is expected.
 */
public class Dashboard extends AppCompatActivity implements LeadsListener, UserListener, AgendaListener, ChatListener {

    /**
     * Titles handed to HomeActivityAdapter; both entries are empty strings, so the pager carries
     * no visible titles.
     */
    private final String[] FRAGMENT_TITLES = new String[]{"", ""};
    /**
     * One progress HUD shared by every request below; each request shows it before subscribing or
     * enqueueing and dismisses it in its callbacks.
     */
    KProgressHUD mProgressDialog;
    /**
     * The adapter attached to the pager in onCreate; its pages and their order come from
     * mFragments.
     */
    private HomeActivityAdapter mFragmentAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    private Context mContext;
    private ApiService mApiService;
    /**
     * The listener fields are set in onAttachFragment from the attached fragment and stay null
     * until that fragment attaches, which the forwarding methods at the end of the class check.
     */
    private LeadsListener mLeadsListener;
    private UserListener mUserListener;
    private AgendaListener mAgendaListener;
    private ChatListener mChatListener;
    /**
     * Agenda items and tracks built by getAgenda; both lists are replaced with new ones on each
     * response.
     */
    private ArrayList<AgendaList> mList;
    private ArrayList<Tracks> tracksList;
    /**
     * Fully qualified fragment class names in page order; HomeActivityAdapter keeps this same list
     * object, so it must be filled before the adapter is built.
     */
    private ArrayList<String> mFragments;
    /**
     * Fixed five-page adapter that setupviews installs in place of mFragmentAdapter.
     */
    SampleFragmentPagerAdapter mAdapter;
    /**
     * The image views work as the bottom buttons; onCreate sets their visibility from the
     * room-proctor flag.
     */
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.img_leads)
    ImageView imgLeads;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.img_agenda)
    ImageView imgAgenda;
    @BindView(R.id.img_more)
    ImageView imgMore;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        mContext = this;
        // Binding must follow setContentView so the @BindView fields can be found in the inflated
        // layout; until then they are null.
        ButterKnife.bind(this);

        // startService runs on every create; if the SocketIO service is already running, Android
        // only delivers another start command to it.
        startService(new Intent(mContext, SocketIO.class));

        mFragments = new ArrayList<>();
        // The order of the names added here fixes the page indices used elsewhere, e.g. proctor: 0
        // profile, 1 agenda, 2 more; others: 0 scan, 1 leads, 2 chat, 3 profile, 4 agenda.
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
            mFragments.add(Userprofile.class.getName());
            mFragments.add(Agenda.class.getName());
            mFragments.add(MoreFrag.class.getName());
        } else {
            mFragments.add(Scancode.class.getName());
            mFragments.add(Leaderboardleads.class.getName());
            mFragments.add(Chatlist.class.getName());
            mFragments.add(Userprofile.class.getName());
            mFragments.add(Agenda.class.getName());
        }
        // Built after mFragments is filled because the adapter reads that list for its count and
        // items.
        mFragmentAdapter = new HomeActivityAdapter(getSupportFragmentManager(), FRAGMENT_TITLES);
        // The ViewPager keeps pages within two positions of the current one created, so several
        // fragments attach, and start their loads, without the user visiting them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mFragmentAdapter);


        // The service is built for WebManager's current base URL; onAttachFragment rebuilds it
        // after every base switch.
        mApiService = WebManager.getApiServiceInstance(mContext);

        // Cancellable, so the user can dismiss the spinner with back while a request is still
        // running.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Button visibility follows the same role split as the page list: proctors see user,
        // agenda and more; the others see every button except more.
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
            imgScan.setVisibility(View.GONE);
            imgLeads.setVisibility(View.GONE);
            imgChat.setVisibility(View.GONE);
            imgUser.setVisibility(View.VISIBLE);
            imgAgenda.setVisibility(View.VISIBLE);
            imgMore.setVisibility(View.VISIBLE);
        } else {
            imgScan.setVisibility(View.VISIBLE);
            imgLeads.setVisibility(View.VISIBLE);
            imgChat.setVisibility(View.VISIBLE);
            imgUser.setVisibility(View.VISIBLE);
            imgAgenda.setVisibility(View.VISIBLE);
            imgMore.setVisibility(View.GONE);
        }
        // Opens on the profile page, which is index 0 for proctors and index 3 for the others.
        selectUserTab();

        Log.e("saveemail", AppPreferenceUtils.getEmailId(mContext) + " ");
    }

    /**
     * Restores the main base URL before showing the scan page; mApiService itself is rebuilt only
     * in onAttachFragment, not here.
     */
    @OnClick(R.id.img_scan)
    public void goToscan() {
        WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
        selectScanTab();
    }

    @OnClick(R.id.img_leads)
    public void goToleads() {
        WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
        selectLeadTab();
    }

    /**
     * Only this button points WebManager at the chat base URL; the scan, leads, user and agenda
     * buttons restore the main one, and More leaves it unchanged.
     */
    @OnClick(R.id.img_chat)
    public void goTochatlist() {

        // Chat is served from a separate port
        WebManager.setBaseUrl("https://conference-api.example:8182/", mContext);

        selectChatListTab();
    }

    @OnClick(R.id.img_user)
    public void goTouser() {
        WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
        selectUserTab();
    }

    @OnClick(R.id.img_agenda)
    public void goToagenda() {

        WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
        selectAgendaTab();


    }

    /**
     * The More button is visible only for proctors, and index 2 is the More page only in the
     * proctor page order.
     */
    @OnClick(R.id.img_more)
    public void goToMore() {


        selectMoreTab();
    }

    /**
     * Repaints only the three proctor buttons, the only ones visible in that mode.
     */
    private void selectMoreTab() {
        viewPager.setCurrentItem(2);
        imgUser.setImageResource(R.mipmap.user_unselected);
        imgAgenda.setImageResource(R.mipmap.agenda_unselected);
        imgMore.setImageResource(R.mipmap.more_selected);
    }

    /**
     * Each select*Tab helper moves the pager and repaints every visible button, so exactly one
     * shows its selected image; e.g. scan is index 0 in the non-proctor order.
     */
    private void selectScanTab() {
        viewPager.setCurrentItem(0);
        imgScan.setImageResource(R.mipmap.scan_selected);
        imgLeads.setImageResource(R.mipmap.lead);
        imgChat.setImageResource(R.mipmap.chat);
        imgUser.setImageResource(R.mipmap.user);
        imgAgenda.setImageResource(R.mipmap.agenda);
    }

    private void selectLeadTab() {
        viewPager.setCurrentItem(1);
        imgScan.setImageResource(R.mipmap.scan);
        imgLeads.setImageResource(R.mipmap.lead_selected);
        imgChat.setImageResource(R.mipmap.chat);
        imgUser.setImageResource(R.mipmap.user);
        imgAgenda.setImageResource(R.mipmap.agenda);
    }

    /**
     * Index 2 is Chatlist only in the non-proctor order; the chat button is hidden for proctors.
     */
    private void selectChatListTab() {
        viewPager.setCurrentItem(2);
        imgScan.setImageResource(R.mipmap.scan);
        imgLeads.setImageResource(R.mipmap.lead);
        imgChat.setImageResource(R.mipmap.chat_selected);
        imgUser.setImageResource(R.mipmap.user);
        imgAgenda.setImageResource(R.mipmap.agenda);
    }

    /**
     * Branches on the flag because the profile page sits at index 0 for proctors and at index 3
     * otherwise. setCurrentItem to the page already shown does not fire onPageSelected again, so
     * the round trip with HomeActivityAdapter.onPageSelected stops after one pass.
     */
    private void selectUserTab() {
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
            viewPager.setCurrentItem(0);
            imgUser.setImageResource(R.mipmap.user_selected);
            imgAgenda.setImageResource(R.mipmap.agenda);
            imgMore.setImageResource(R.drawable.more);
        } else {
            viewPager.setCurrentItem(3);
            imgScan.setImageResource(R.mipmap.scan);
            imgLeads.setImageResource(R.mipmap.lead);
            imgChat.setImageResource(R.mipmap.chat);
            imgUser.setImageResource(R.mipmap.user_selected);
            imgAgenda.setImageResource(R.mipmap.agenda);
        }
    }

    /**
     * The agenda page is index 1 for proctors and index 4 otherwise.
     */
    private void selectAgendaTab() {
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
            viewPager.setCurrentItem(1);
            imgUser.setImageResource(R.mipmap.user);
            imgMore.setImageResource(R.drawable.more);
            imgAgenda.setImageResource(R.mipmap.agenda_selected);
        } else {
            viewPager.setCurrentItem(4);
            imgScan.setImageResource(R.mipmap.scan);
            imgLeads.setImageResource(R.mipmap.lead);
            imgChat.setImageResource(R.mipmap.chat);
            imgUser.setImageResource(R.mipmap.user);
            imgAgenda.setImageResource(R.mipmap.agenda_selected);
        }
    }

    /**
     * Called as each fragment attaches to this activity's fragment manager, including pager pages
     * created off screen. Matching is by instanceof, so a fragment type that does not appear below
     * gets no setup.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // For proctors, only Userprofile and Agenda are wired up; MoreFrag attaches without a
        // request or listener.
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
            if (fragment != null) {
                if (fragment instanceof Userprofile) {

                    // setBaseUrl has to come before getApiServiceInstance, because the new service
                    // is built from whatever base WebManager holds at that moment.
                    WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
                    mApiService = WebManager.getApiServiceInstance(mContext);
                    // The cast stores the fragment so getUserProfile's result can reach it; a
                    // fragment of this type must implement UserListener or the cast throws.
                    mUserListener = (UserListener) fragment;
                    getUser_profile();
                }

                if (fragment instanceof Agenda) {
                    WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
                    mApiService = WebManager.getApiServiceInstance(mContext);
                    mAgendaListener = (AgendaListener) fragment;
                    getAgendaList();
                }


            }
        } else {
            if (fragment != null) {


                // Scancode only gets a fresh service on the main base; it is not stored as a
                // listener and starts no request here.
                if (fragment instanceof Scancode) {
                    WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
                    mApiService = WebManager.getApiServiceInstance(mContext);
                }
                if (fragment instanceof Leaderboardleads) {
                    WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
                    mApiService = WebManager.getApiServiceInstance(mContext);
                    mLeadsListener = (LeadsListener) fragment;
                    loadLeads();
                }
                if (fragment instanceof Chatlist) {
                    // The service built here targets the chat base, and mApiService keeps pointing
                    // there until a later attach rebuilds it.
                    WebManager.setBaseUrl("https://conference-api.example:8182/", mContext);
                    mApiService = WebManager.getApiServiceInstance(mContext);
                    mChatListener = (ChatListener) fragment;
                    getChatlist();
                }
                if (fragment instanceof Userprofile) {
                    WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
                    mApiService = WebManager.getApiServiceInstance(mContext);
                    mUserListener = (UserListener) fragment;
                    getUser_profile();
                }

                if (fragment instanceof Agenda) {
                    WebManager.setBaseUrl("https://conference-api.example:3685/", mContext);
                    mApiService = WebManager.getApiServiceInstance(mContext);
                    mAgendaListener = (AgendaListener) fragment;
                    getAgendaList();
                }


            }
        }

    }

    /**
     * Checks connectivity first; when online it requests leads with the session, event, parent and
     * exhibitor ids stored in preferences, otherwise it shows the internet-error toast.
     */
    private void loadLeads() {
        if (Utills.isConnectivityAvailable(mContext)) {
            getLead(AppPreferenceUtils.getSId(mContext),
                    AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext),
                    AppPreferenceUtils.getExhibitorId(mContext));
        } else {
            Utills.showToast(mContext, mContext.getString(R.string.internet_error));
        }
    }

    /**
     * Same pattern as loadLeads, but for the profile request; getUserProfile decides which
     * endpoint receives the stored ids.
     */
    private void getUser_profile() {
        if (Utills.isConnectivityAvailable(mContext)) {
            getUserProfile(AppPreferenceUtils.getSId(mContext),
                    AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext),
                    AppPreferenceUtils.getExhibitorId(mContext));
        } else {
            Utills.showToast(mContext, mContext.getString(R.string.internet_error));
        }
    }

    private void getAgendaList() {
        if (!Utills.isConnectivityAvailable(mContext)) {
            Utills.showToast(mContext, mContext.getString(R.string.internet_error));
        }
    }

    /**
     * The chat request uses the event, user and parent ids only, without session or exhibitor ids.
     */
    private void getChatlist() {
        if (Utills.isConnectivityAvailable(mContext)) {
            getChatList(AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getUserId(mContext),
                    AppPreferenceUtils.getPId(mContext));
        } else {
            Utills.showToast(mContext, mContext.getString(R.string.internet_error));
        }
    }

    /**
     * A 200 response with a non-empty data list updates AppConstants.LeadsImagePath and passes the
     * list to mLeadsListener. A 200 response with an empty list only updates the image path. Any
     * other status shows the ErrorFactory message as a toast.
     */
    private void getLead(final String getSId, final String getEId, String pId, String exhibitorId) {
        Log.e("getLead", getSId + " " + getEId + " " + pId + " " + exhibitorId);
        Observable<Response<LeadsContainer>> observable = mApiService.leads(getSId, getEId, pId, exhibitorId);
        mProgressDialog.show();
        // The request runs on a new thread from Schedulers.newThread, and results are observed on
        // the Android main thread, where the HUD, toasts and fragment listener are touched.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LeadsContainer>>() {
                    @Override
                    public void onCompleted() {
                        mProgressDialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        Log.e("onError", e.toString());

                    }

                    @Override
                    public void onNext(Response<LeadsContainer> containerResponse) {
                        mProgressDialog.dismiss();
                        if (containerResponse != null) {
                            if (containerResponse.code() == 200) {
                                LeadsContainer leadsContainer = containerResponse.body();
                                if (leadsContainer != null) {
                                    // The image path is stored globally before the size check, so
                                    // it is refreshed even when no leads come back.
                                    AppConstants.LeadsImagePath = leadsContainer.getImgPath();
                                    if (leadsContainer.getData().size() > 0) {
                                        List<LeadsList> mList = leadsContainer.getData();
                                        if (mList.size() > 0) {
                                            mLeadsListener.loadLeads(mList);
                                        }
                                    }
                                }
                            } else {
                                // ErrorFactory maps the HTTP status code to an error object whose
                                // message becomes the toast text.
                                com.selvevex.hootie.error.Error error = ErrorFactory.createError(containerResponse.code());
                                Utills.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    /**
     * Shows the HUD, runs the profile request and passes a non-null profile to mUserListener;
     * non-200 statuses become an ErrorFactory toast.
     */
    private void getUserProfile(String getSId, String getEId, String pId, String exhibitorId) {
        Log.e("getUserProfile", getSId + " " + getEId + " " + pId + " " + exhibitorId);

        Observable<Response<UserProfileContainer>> observable;

        // Proctors use proctoruserProfile, which takes no exhibitor id; everyone else uses
        // userProfile with all four ids.
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
            observable = mApiService.proctoruserProfile(getSId, getEId, pId);
        } else {
            observable = mApiService.userProfile(getSId, getEId, pId, exhibitorId);
        }
        mProgressDialog.show();

        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserProfileContainer>>() {
                    @Override
                    public void onCompleted() {
                        mProgressDialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        Log.e("onError", e.toString());

                    }

                    @Override
                    public void onNext(Response<UserProfileContainer> containerResponse) {
                        mProgressDialog.dismiss();
                        if (containerResponse != null) {
                            if (containerResponse.code() == 200) {
                                UserProfileContainer userProfileContainer = containerResponse.body();
                                if (userProfileContainer != null) {
                                    UserProfile mUserData = userProfileContainer.getUserProfile();
                                    if (mUserData != null) {
                                        // The global image path changes only when the container
                                        // holds a non-null profile.
                                        AppConstants.ImagePath = userProfileContainer.getImgPath();
                                        mUserListener.loadUserData(mUserData);
                                    }
                                }
                            } else {
                                com.selvevex.hootie.error.Error error = ErrorFactory.createError(containerResponse.code());
                                Utills.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    private void getAgendaold(String getSId, String getEId, String pId) {

    }

    /**
     * Fetches the agenda as a raw body and builds AgendaList items by hand. The body text is
     * parsed twice: once with Gson for image paths and tracks, then with org.json to walk every
     * array under "data". Items from all arrays end up in one flat list for mAgendaListener.
     */
    private void getAgenda(String getSId, String getEId, String pId) {

        Log.e("doLoadAgendas", getSId + " " + getEId + " " + pId);
        Observable<Response<ResponseBody>> observable;

        // The response is taken as a raw ResponseBody rather than a typed model, so both parsing
        // passes below can read the same text.
        observable = mApiService.getNewAgendas(getSId, getEId, pId);

        mProgressDialog.show();
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("response onError", e.toString() + " ");
                    }

                    @Override
                    public void onNext(Response<ResponseBody> agendaContainerResponse) {
                        mProgressDialog.dismiss();
                        // New lists are created for every response, so items from an earlier
                        // response never carry over into this one.
                        mList = new ArrayList<>();
                        tracksList = new ArrayList<>();
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        Log.e("ResponseBody", " " + agendaContainerResponse.code());
                        if (agendaContainerResponse != null) {
                            Log.e("ResponseBody if", " " + agendaContainerResponse.code());
                            // Only status 200 is parsed; any other status is logged and shown as
                            // an ErrorFactory toast.
                            if (agendaContainerResponse.code() == 200) {
                                // An OkHttp ResponseBody can be read only once, so it is turned
                                // into one string that both parsing passes reuse.
                                String strJson = AppUtils.convertStreamToString(agendaContainerResponse.body().byteStream());

                                // This Gson pass supplies the image paths, reply message and
                                // tracks; the agenda items are built separately from the same
                                // string with org.json.
                                AgendaContainer agendaContainer
                                        = new Gson().fromJson(strJson, AgendaContainer.class);

                                AppConstants.ImagePath = agendaContainer.getImgPath();
                                AppConstants.attendeeImgPath = agendaContainer.getAttendeeImgPath();

                                Log.e("agendaContainer", agendaContainer.getReplyMsg() + " ");
                                // Tracks are replaced with the ones from this response, not
                                // appended to earlier ones.
                                tracksList.clear();
                                tracksList.addAll(agendaContainer.getTracks());

                                try {

                                    JSONObject jsonObject = new JSONObject(strJson);
                                    // "data" must be an object whose values are arrays, e.g.
                                    // {"a":[x,y],"b":[z]} gives mList [x,y,z], with arrays taken
                                    // in the order keys() returns them; the keys themselves are
                                    // not stored.
                                    jsonObject = jsonObject.getJSONObject("data");
                                    jsonObject.keys();

                                    Iterator iterator = jsonObject.keys();
                                    String key;

                                    while (iterator.hasNext()) {
                                        Log.e("agendaContainer key", " has next");
                                        key = (String) iterator.next();
                                        JSONArray jsonArray_list = jsonObject.getJSONArray(key);
                                        // One Gson instance per key, reused for the userAgendaData
                                        // of every item in that array.
                                        Gson gson = new Gson();

                                        Log.e("agendaList", jsonArray_list.toString());


                                        for (int i = 0; i < jsonArray_list.length(); i++) {
                                            JSONObject object = jsonArray_list.getJSONObject(i);
                                            AgendaList agenda = new AgendaList();
                                            // getInt also accepts numeric strings; a missing key
                                            // or a non-numeric value throws JSONException, which
                                            // ends parsing for the whole response.
                                            agenda.setId(object.getInt("id"));
                                            agenda.setUserId(object.getInt("user_id"));
                                            agenda.setEvent_id(object.getInt("event_id"));
                                            // cme_certificate_id arrives as text: blank after
                                            // trimming becomes 0, and " 12 " becomes 12. A
                                            // non-numeric value throws NumberFormatException,
                                            // which the catch below also handles.
                                            String cmeCertificateId = object.getString("cme_certificate_id").trim();
                                            agenda.setCme_certificate_id(cmeCertificateId.equals("") ? 0 : Integer.parseInt(cmeCertificateId));
                                            // getString turns non-string JSON values into their
                                            // text form, e.g. a number 3 becomes "3"; each of
                                            // these keys must be present or a JSONException is
                                            // thrown.
                                            agenda.setName(object.getString("name"));
                                            agenda.setSub_title(object.getString("sub_title"));
                                            agenda.setStartDate(object.getString("start_date"));
                                            agenda.setEndDate(object.getString("end_date"));
                                            agenda.setDescription(object.getString("description"));
                                            agenda.setOrg_name(object.getString("org_name"));
                                            agenda.setOrg_img(object.getString("org_img"));
                                            agenda.setSponsor_name(object.getString("sponsor_name"));
                                            agenda.setSponsor_img(object.getString("sponsor_img"));
                                            agenda.setSpeaker_id(object.getString("speaker_id"));
                                            agenda.setTrack_id(object.getString("track_id"));
                                            agenda.setLocation_name(object.getString("location_name"));
                                            agenda.setHeader_img(object.getString("header_img"));
                                            agenda.setRegister_link(object.getString("register_link"));
                                            agenda.setRegister_text(object.getString("register_text"));
                                            agenda.setCme_credits(object.getString("cme_credits"));
                                            agenda.setSe_hours(object.getString("se_hours"));
                                            agenda.setRe_activate_status(object.getString("re_activate_status"));
                                            agenda.setOrder(object.getString("order"));
                                            agenda.setStatus(object.getString("status"));
                                            agenda.setCreated(object.getString("created"));
                                            agenda.setModified(object.getString("modified"));
                                            agenda.setSt_date(object.getString("st_date"));
                                            agenda.setEt_date(object.getString("et_date"));
                                            agenda.setSt_time(object.getString("st_time"));
                                            agenda.setEt_time(object.getString("et_time"));
                                            agenda.setMy_agenda(object.getString("my_agenda"));
                                            agenda.setIs_enterCode(object.getString("is_enterCode"));
                                            agenda.setIs_survey(object.getString("is_survey"));
                                            agenda.setAttendees_images(object.getString("attendees_images"));
                                            agenda.setAttendees_count(object.getString("attendees_count"));
                                            agenda.setPoint_title(object.getString("point_title"));
                                            agenda.setPoint_description(object.getString("point_description"));
                                            agenda.setSurvey_title(object.getString("survey_title"));
                                            agenda.setSurvey_instruction(object.getString("survey_instruction"));
                                            agenda.setSurvey_questions(object.getString("survey_questions"));

                                            // The anonymous TypeToken subclass keeps the generic
                                            // List<UserAgendaData> type, so Gson builds typed
                                            // elements instead of generic maps.
                                            Type type = new TypeToken<List<UserAgendaData>>() {
                                            }.getType();
                                            // userAgendaData must be a JSON array on every item;
                                            // it is serialized back to text so Gson can read it
                                            // with the type above.
                                            JSONArray jsonArray = object.getJSONArray("userAgendaData");
                                            List<UserAgendaData> userAgendaData = gson.fromJson(jsonArray.toString(), type);

                                            Log.e("userAgendaData1", userAgendaData.size() + " ");
                                            agenda.setUserAgendaData(userAgendaData);

                                            // Every item is added to the same mList, whichever
                                            // "data" key it came from.
                                            mList.add(agenda);
                                            Log.e("agendaList", agenda.getId() + " ");
                                        }
                                    }

                                    Log.e("agendaContainer mList", mList.size() + " ");
                                    // Called once, after all keys are walked, with the complete
                                    // flat list.
                                    mAgendaListener.loadAgenda(mList);
                                } catch (Exception e) {


                                    // Any parsing failure lands here: it is logged, and the
                                    // listener is not called for this response.
                                    Log.e("agendaContainer", e.toString());
                                }
                            } else {
                                Log.e("ResponseBody else ",
                                        AppUtils.convertStreamToString(agendaContainerResponse.body().byteStream()));
                                // Non-200 statuses are shown as a toast using the ErrorFactory
                                // message for the code.
                                com.selvevex.hootie.error.Error error = ErrorFactory.createError(agendaContainerResponse.code());
                                AppUtils.showToast(mContext, error.getMessage().toString());
                            }
                        } else {
                            Log.e("response", "respine null");
                        }

                    }
                });
    }

    /**
     * Posts the ids as a JSON body through an enqueued Retrofit Call; on Android, Retrofit runs
     * the callbacks on the main thread, where the HUD and listener are used.
     */
    private void getChatList(String getEId, String userId, String pId) {
        Map<String, Object> params = new HashMap<>();
        params.put("event_id", getEId);
        params.put("user_id", userId);
        params.put("parent_id", pId);
        // The keyword is always sent as an empty string alongside the three ids.
        params.put("keyword", "");

        // JSONObject(Map) turns the map into a JSON object, e.g.
        // {"event_id":...,"user_id":...,"parent_id":...,"keyword":""}, sent with a UTF-8 JSON
        // media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        Call<ChatContainer> call = mApiService.chatlist(body);
        mProgressDialog.show();
        call.enqueue(new Callback<ChatContainer>() {
            @Override
            public void onResponse(Call<ChatContainer> call, Response<ChatContainer> response) {
                mProgressDialog.dismiss();

                // Only status 200 is handled; other statuses just dismiss the HUD, with no toast.
                if (response.code() == 200) {
                    ChatContainer chatContainer = response.body();
                    // A null body or null chat list is only logged; the listener is called only
                    // for a non-empty list.
                    if (chatContainer == null || chatContainer.getChatdata() == null) {
                        Log.e("response", "if ");
                    } else {
                        Log.e("getChatList", chatContainer.getChatdata().size() + " " + new Gson().toJson(chatContainer));
                        List<ChatData> mList = chatContainer.getChatdata();
                        if (mList.size() > 0) {
                            mChatListener.loadChatList(mList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChatContainer> call, Throwable t) {
                // Network or conversion failures are logged and the HUD dismissed; the listener is
                // not told.
                Log.e("userResponse", t.toString());
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Replaces the pager's adapter with the five-page SampleFragmentPagerAdapter and ties the
     * TabLayout to it. The icons are set by index 0 to 4, which matches PAGE_COUNT, so every
     * getTabAt call finds a tab.
     */
    private void setupviews() {
        mAdapter = new SampleFragmentPagerAdapter(getSupportFragmentManager(), mContext);
        viewPager.setAdapter(mAdapter);

        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setIcon(R.drawable.whitebarcode);
        tabLayout.getTabAt(1).setIcon(R.drawable.badge);
        tabLayout.getTabAt(2).setIcon(R.drawable.chatbuble);
        tabLayout.getTabAt(3).setIcon(R.drawable.profile);
        tabLayout.getTabAt(4).setIcon(R.drawable.cln);


        // Extending ViewPagerOnTabSelectedListener and calling super keeps tab clicks moving the
        // pager; the overrides only add the icon tint.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int tabIconColor = ContextCompat.getColor(Dashboard.this, R.color.white);
                // SRC_IN keeps the icon's shape from its alpha and fills it with the given color:
                // white for the selected tab, the unselected color for the others.
                tab.getIcon().setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                int tabIconColor = ContextCompat.getColor(Dashboard.this, R.color.unselected);
                tab.getIcon().setColorFilter(tabIconColor, PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });
    }


    /**
     * Forwards to the stored fragment; the null check covers calls made before the matching
     * fragment has attached.
     */
    @Override
    public void loadLeads(List<LeadsList> mList) {
        if (mLeadsListener != null) {
            mLeadsListener.loadLeads(mList);
        }
    }

    @Override
    public void loadUserData(UserProfile mUserData) {
        if (mUserListener != null) {
            mUserListener.loadUserData(mUserData);
        }
    }

    @Override
    public void loadAgenda(List<AgendaList> mList) {
        if (mAgendaListener != null) {
            mAgendaListener.loadAgenda(mList);
        }
    }

    @Override
    public void loadChatList(List<ChatData> mChatData) {
        if (mChatListener != null) {
            mChatListener.loadChatList(mChatData);
        }
    }

    /**
     * Serves a fixed set of five fragments in the non-proctor order. FragmentPagerAdapter keeps
     * the fragments it has created in the fragment manager and calls getItem only for a position
     * that has none yet.
     */
    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        final int PAGE_COUNT = 5;
        /**
         * Six empty titles for five pages; getPageTitle indexes this array directly, so positions
         * 0 to 4 all return "".
         */
        private String tabTitles[] = new String[]{"", "", "", "", "", ""};
        private Context context;

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Scancode();

                case 1:
                    return new Leaderboardleads();

                case 2:
                    return new Chatlist();


                case 3:
                    return new Userprofile();

                case 4:
                    return new Agenda();

            }
            // Positions outside 0 to 4 fall back to a new Scancode.
            return new Scancode();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager to treat every page as changed whenever
            // notifyDataSetChanged runs.
            return POSITION_NONE;
        }
    }

    /**
     * Builds pages from class names and, as its own page-change listener, keeps the bottom buttons
     * in step when the user swipes. As a FragmentStatePagerAdapter, it may destroy fragments that
     * leave the kept range and save their state, so a fragment can attach again later, and each
     * new attach triggers onAttachFragment's load again.
     */
    private class HomeActivityAdapter extends FragmentStatePagerAdapter
            implements ViewPager.OnPageChangeListener, PageAdapterTitleListener {
        private ArrayList<String> fragmentsLocal;
        private String[] fragmentTitles;

        HomeActivityAdapter(FragmentManager fragmentManager, String[] fragmentTitles) {
            super(fragmentManager);
            // Keeps the activity's mFragments list by reference, so count and items reflect that
            // list; a PagerAdapter must be told of changes through notifyDataSetChanged.
            fragmentsLocal = mFragments;
            this.fragmentTitles = fragmentTitles;
            // Registers in the constructor, so viewPager must already be bound; onCreate binds it
            // before building the adapter.
            viewPager.addOnPageChangeListener(this);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate creates the fragment by class name through its public
            // no-argument constructor, with no arguments bundle.
            return Fragment.instantiate(mContext,
                    fragmentsLocal.get(position));
        }

        @Override
        public int getCount() {
            return fragmentsLocal.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles[position];
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Maps a page index back to the select helper for the current role; swipes and
         * setCurrentItem calls both arrive here. Index 2 means More for proctors and chat for
         * everyone else, so these branches must match the mFragments order.
         */
        @Override
        public void onPageSelected(int position) {

            if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
                if (position == 0) {
                    selectUserTab();
                } else if (position == 1) {
                    selectAgendaTab();
                } else if (position == 2) {
                    selectMoreTab();
                }
            } else {
                if (position == 0) {
                    selectScanTab();
                } else if (position == 1) {
                    selectLeadTab();
                } else if (position == 2) {
                    selectChatListTab();
                } else if (position == 3) {
                    selectUserTab();
                } else if (position == 4) {
                    selectAgendaTab();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Replaces the array that getPageTitle reads.
         */
        @Override
        public void setTitles(String[] titles) {
            this.fragmentTitles = titles;
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so the profile is requested again
     * each time, and leads too for non-proctors. These calls use mApiService as it was last built.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mContext = Dashboard.this;
        if (AppPreferenceUtils.getRoomProctor(this).equals("1")){

            getUser_profile();

        } else {
            loadLeads();

            getUser_profile();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
