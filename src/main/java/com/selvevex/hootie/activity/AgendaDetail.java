/*
 * Shows the full detail screen for one agenda item passed in through the intent. When a connection
 * is available it fetches that item's details from the server and then renders header, time,
 * location, sponsor, attendee avatars, speakers, web links and documents. Rendering can start a
 * second request for the speaker list. Room proctors (preference value "1") also get a scanner
 * button and a scanned-user list button, which opens a third request whose results appear in a
 * full-screen popup. Every request runs on a new thread and delivers its results on the main
 * thread, with a shared progress HUD shown while it waits.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.adepter.AgendaDocumentAdapter;
import com.selvevex.hootie.adepter.AteendeesPopupdadpter;
import com.selvevex.hootie.adepter.RegisterLinkAdapter;
import com.selvevex.hootie.adepter.SpeakerAdapter;
import com.selvevex.hootie.adepter.SpeakerPopupAdapter;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.model.agenda.AgendaDetailContainer;
import com.selvevex.hootie.model.agenda.AgendaList;
import com.selvevex.hootie.model.agenda.UserAgendaData;
import com.selvevex.hootie.model.scan_user.ScanUserContainer;
import com.selvevex.hootie.model.speaker.SpeakerContainer;
import com.selvevex.hootie.model.speaker.SpeakerList;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;
import com.selvevex.hootie.utils.Utills;
import com.selvevex.hootie.utils.VerticalSpaceItemDecoration;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgendaDetail extends AppCompatActivity {
    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.sponcerImage)
    ImageView sponcerImage;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.code_surveyLayout)
    LinearLayout code_surveyLayout;
    @BindView(R.id.linearimagelayout)
    LinearLayout linearimagelayout;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.descriptionlayout)
    LinearLayout descriptionlayout;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.viewMore)
    TextView viewMore;
    @BindView(R.id.btn_entercode)
    Button btn_entercode;

    @BindView(R.id.scaner)
    ImageView scaner;
    @BindView(R.id.btn_takesurvey)
    Button btn_takesurvey;
    @BindView(R.id.tv_speakers)
    TextView tv_speakers;
    /**
     * Tracks the state of the description toggle: true means collapsed, so the next tap on the
     * toggle expands the text.
     */
    private boolean isCheck = true;
    @BindView(R.id.agendaspickerlist)
    ImageView agendaspickerlist;
    @BindView(R.id.speakerView)
    RecyclerView speakerView;
    /**
     * Reassigned for every list that setData configures, so each RecyclerView gets its own new
     * manager, because one LayoutManager cannot be attached to two RecyclerViews.
     */
    LinearLayoutManager mLayoutManager;
    private ApiService mApiService;
    Context mContext;
    private Typeface monostSemiBold;
    private Typeface monostRegular;
    ImageView image;

    @BindView(R.id.speakerLayout)
    LinearLayout speakerLayout;
    @BindView(R.id.weblinksLayout)
    LinearLayout weblinksLayout;

    @BindView(R.id.presentationLayout)
    LinearLayout presentationLayout;
    /**
     * Accumulates speakers across speaker responses; doSpeaker appends to it and rebuilds the
     * adapter from the whole list.
     */
    private ArrayList<SpeakerList> mList = new ArrayList<>();

    private SpeakerAdapter mAdapter;

    private RegisterLinkAdapter registerLinkAdapter;
    private AgendaDocumentAdapter agendaDocumentAdapter;

    @BindView(R.id.registerLinkView)
    RecyclerView registerLinkView;
    @BindView(R.id.agendaDocumentsView)
    RecyclerView agendaDocumentsView;
    @BindView(R.id.speakerMain)
    LinearLayout speakerMain;
    @BindView(R.id.sponcerLayout)
    LinearLayout sponcerLayout;
    @BindView(R.id.tv_sponcers)
    TextView tv_sponcers;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Holds the intent agenda when offline, or the fetched detail entries when online; scanAgenda
     * reads index 0 of it when it is not empty.
     */
    private List<AgendaList> mAgendaDetail;
    @BindView(R.id.minus)
    ImageView minus;
    @BindView(R.id.plus)
    ImageView plus;
    @BindView(R.id.tv_weblinks)
    TextView tv_weblinks;
    @BindView(R.id.tv_presentation)
    TextView tv_presentation;

    KProgressHUD mProgressDialog;
    /**
     * The agenda received in the intent; its id keys the detail and scan-user requests, and its
     * comma lists feed the attendee popup.
     */
    AgendaList agendadata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_detail);
        getSupportActionBar().hide();
        mContext = AgendaDetail.this;
        // Binding must follow setContentView, because the bound views only exist after the layout
        // is inflated; every typeface and visibility call below depends on it.
        ButterKnife.bind(this);


        // One service instance is shared by all three requests in this screen.
        this.mApiService = WebManager.getApiServiceInstance(this.mContext);
        // One HUD is reused by every request; it can be cancelled with back and dims the screen by
        // half while spinning.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        tv_duration.setTypeface(monostRegular);
        tv_speakers.setTypeface(monostSemiBold);
        tv_sponcers.setTypeface(monostRegular);
        tv_location.setTypeface(monostRegular);
        tv_count.setTypeface(monostRegular);
        description.setTypeface(monostRegular);
        tv_address.setTypeface(monostSemiBold);
        tv_weblinks.setTypeface(monostSemiBold);
        tv_presentation.setTypeface(monostSemiBold);
        mAgendaDetail = new ArrayList<>();
        description.setMovementMethod(new ScrollingMovementMethod());
        // Only the exact text "1" counts as a proctor; any other stored value hides both proctor
        // controls.
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
            agendaspickerlist.setVisibility(View.VISIBLE);


            scaner.setVisibility(View.VISIBLE);
        } else {
            agendaspickerlist.setVisibility(View.GONE);


            scaner.setVisibility(View.GONE);
        }
        // Without the extra, agendadata stays null and nothing is fetched or shown, so the proctor
        // buttons that read it depend on this extra being present.
        if (getIntent().hasExtra(AppConstants.AgendaData)) {
            agendadata = (AgendaList) getIntent().getSerializableExtra(AppConstants.AgendaData);

            // Online, the list starts empty and fills only from the server response. Offline, the
            // intent agenda is stored so the scanner can still receive it, but setData is not run,
            // so the screen keeps its layout defaults.
            if (AppUtils.isConnectivityAvailable(AgendaDetail.this)) {
                getAgendaDetails(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getEId(mContext), String.valueOf(agendadata.getId()));
            } else {
                mAgendaDetail.add(agendadata);

            }
        }


    }





    /**
     * Requests the detail for one agenda and renders it on success. The caller passes ids in the
     * order s, p, e, and they are forwarded to the service as s, e, p, which is the order it
     * expects.
     */
    private void getAgendaDetails(final String s_id, final String p_id, final String e_id, final String agenda_id) {

        Log.e("getAgendaDetails", s_id + " " + e_id + " " + p_id + " " + agenda_id);

        Observable<Response<AgendaDetailContainer>> agendaContainerCall = mApiService.getAgendaDetails(s_id, e_id, p_id, agenda_id);
        showProgressDialog();
        // Subscribing on a new thread keeps the network call off the UI thread, and observing on
        // the main thread lets the callbacks touch views and the HUD directly.
        agendaContainerCall.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AgendaDetailContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Log.e("getAgendaDetailsonError", e.toString());
                        Utills.showToast(mContext, getString(R.string.internet_error));
                    }

                    @Override
                    public void onNext(Response<AgendaDetailContainer> agendaDetailsConatiner) {
                        dismissProgressDialog();
                        Log.e("getAgenda response", agendaDetailsConatiner.code() + " " + String.valueOf(agendaDetailsConatiner.body()));
                        // The HUD was already dismissed above; the second dismiss call is
                        // harmless, because dismissProgressDialog checks isShowing first.
                        if (agendaDetailsConatiner != null) {
                            if (agendaDetailsConatiner.code() == 200) {
                                dismissProgressDialog();
                                AgendaDetailContainer temp = agendaDetailsConatiner.body();
                                Log.e(" 1= ", "" + agendaDetailsConatiner.body());

                                if (temp != null) {

                                     if (temp.getAgendaDetail() != null) {
                                        // These static paths must be set before setData, because
                                        // the attendee avatar URLs built there are the attendee
                                        // path plus each file name.
                                        AppConstants.Agendadetail_IMAGE_PATH=temp.getImgPath();
                                      AppConstants.attendeeImgPath=temp.getAttendeeImgPath();

                                        Log.e("website 2= ", "" + temp.getAgendaDetail());
                                        // Both branches append the fetched entries and render from
                                        // index 0. The online path never pre-fills the list, so
                                        // index 0 is the first fetched entry.
                                        if (mAgendaDetail.size() > 0) {

                                            mAgendaDetail.addAll(temp.getAgendaDetail());
                                            setData(mAgendaDetail);
                                        } else {

                                            mAgendaDetail.addAll(temp.getAgendaDetail());
                                            setData(mAgendaDetail);


                                        }
                                    } else {
                                        Log.e("website 1= ", "" + temp.getAgendaDetail());
                                    }
                                }

                            } else if (agendaDetailsConatiner.code() == 302) {

                            } else {
                                // Any status other than 200 or 302 is turned into a message by
                                // ErrorFactory and shown as a toast; a 302 is ignored without
                                // feedback.
                                com.selvevex.hootie.error.Error error = ErrorFactory.createError(agendaDetailsConatiner.code());



                                AppUtils.showToast(mContext,error.getMessage().toString());
                            }
                        }

                    }
                });
    }

    /**
     * Every request shows the HUD through this method or directly through mProgressDialog.show.
     */
    private void showProgressDialog() {
        mProgressDialog.show();
    }

    /**
     * The null and isShowing checks let callers dismiss more than once, or after the HUD was
     * cancelled, without any effect.
     */
    private void dismissProgressDialog() {
        if (this.mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void setData1(List<AgendaList> agendadata) {


    }

    /**
     * Fills the whole screen from the first entry only; the caller must pass a non-empty list.
     * Inside this method the parameter hides the field of the same name, which is why the attendee
     * click handler below names the field through AgendaDetail.this.
     */
    private void setData(final List<AgendaList> agendadata) {
        tv_address.setText(agendadata.get(0).getName());
        // An empty description hides the block. A null description would throw here, since equals
        // is called on it.
        if (agendadata.get(0).getDescription().equals("")) {
            descriptionlayout.setVisibility(View.GONE);

        } else {
            descriptionlayout.setVisibility(View.VISIBLE);


            description.setText(Utills.htmlToStringFilter(agendadata.get(0).getDescription()));
        }
        // The first tap shows up to 10 lines and switches the label, and the next tap returns to 2
        // lines; isCheck carries the state between taps.
        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    viewMore.setText("Show Less");
                    description.setMaxLines(10);
                    isCheck = false;
                } else {
                    viewMore.setText("View More");
                    description.setMaxLines(2);
                    isCheck = true;
                }

            }
        });
        // The header URL is the shared image base path plus the file name; the mipmap placeholder
        // shows while it loads or if it fails.
        Glide.with(mContext)
                .load(AppConstants.ImagePath + agendadata.get(0).getHeader_img())
                .apply(new RequestOptions().placeholder(R.mipmap.wn))
                .into(headerImage);
        // Null, an empty string and the literal text "null" are all treated as no value and shown
        // as "NA".
        if (agendadata.get(0).getLocation_name() == null || agendadata.get(0).getLocation_name().equals("") || agendadata.get(0).getLocation_name().equals("null")) {
            tv_location.setText("NA");

        } else {
            tv_location.setText(agendadata.get(0).getLocation_name());

        }
        tv_date.setText(agendadata.get(0).getSt_time() + " - " + agendadata.get(0).getEt_time());
        // With no sponsor image, the whole sponsor block is hidden, and the placeholder goes into
        // the hidden view.
        if (agendadata.get(0).getSponsor_img() == null || agendadata.get(0).getSponsor_img().equals("") || agendadata.get(0).getSponsor_img().equals("null")) {
            Glide.with(mContext)
                    .load(R.mipmap.wn)
                    .thumbnail(0.5f)
                    .into(sponcerImage);
            sponcerLayout.setVisibility(View.GONE);

        } else {
            sponcerLayout.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .load(AppConstants.ImagePath + agendadata.get(0).getSponsor_img())
                    .apply(new RequestOptions().placeholder(R.mipmap.wn))
                    .into(sponcerImage);
            // A sponsor with an image but no usable name falls back to the generic sponsors string
            // resource.
            if (agendadata.get(0).getSponsor_name() == null || agendadata.get(0).getSponsor_name().equals("") || agendadata.get(0).getSponsor_name().equals("null")) {

                tv_sponcers.setText(getResources().getString(R.string.sponsors));

            } else {
                tv_sponcers.setText(agendadata.get(0).getSponsor_name());

            }


        }

        //set attendees images
        if (agendadata.get(0).getAttendees_images() == null || agendadata.get(0).getAttendees_images().equals("")) {
            tv_count.setVisibility(View.GONE);
        } else {

            // A plain split drops trailing empty entries, so "a.png,b.png," gives two items here
            // but three in the popup handler, which splits with limit -1.
            List<String> items = new ArrayList<>(Arrays.asList(agendadata.get(0).getAttendees_images().split(",")));


            // Each loop pass inflates a fresh avatar cell and loads its image, even for avatars
            // that are never added to the row.
            for (int i = 0; i < items.size(); i++) {
                RelativeLayout layout = (RelativeLayout) View.inflate(mContext, R.layout.image_layout, null);
                image = layout.findViewById(R.id.dy_img);
                Log.e("123456", AppConstants.attendeeImgPath+ items.get(i).toString());

                Glide.with(mContext)
                        .load(AppConstants.attendeeImgPath + items.get(i).toString())
                        .apply(new RequestOptions().placeholder(R.drawable.dp))
                        .into(image);
                // The row holds at most five cells. From a row that starts empty, eight images add
                // cells for indexes 0 to 4, and each later pass sets the counter to "+ 3".
                if (linearimagelayout.getChildCount() < 5) {
                    linearimagelayout.addView(layout, i);

                    tv_count.setVisibility(View.GONE);
                } else {
                    tv_count.setVisibility(View.VISIBLE);

                    // The overflow count is the total image count minus the five shown slots.
                    tv_count.setText("+ " + (items.size() - 5));

                }
            }

        }
        // The speaker field is sent to the server as-is; a null or empty value hides both the
        // header and the list.
        if (agendadata.get(0).getSpeaker_id() == null || agendadata.get(0).getSpeaker_id().equals("")) {
            speakerMain.setVisibility(View.GONE);
            speakerView.setVisibility(View.GONE);
        } else {
            speakerMain.setVisibility(View.VISIBLE);

            speakerView.setVisibility(View.VISIBLE);
            speakerMain.setVisibility(View.VISIBLE);


            // The adapter is not set here; doSpeaker sets it once the speaker response arrives.
            mLayoutManager = new LinearLayoutManager(mContext);
            speakerView.setLayoutManager(mLayoutManager);
            speakerView.setItemAnimator(new DefaultItemAnimator());
            Log.e("param = ", AppPreferenceUtils.getSId(mContext) + " " + AppPreferenceUtils.getEId(mContext) + " " + AppPreferenceUtils.getPId(mContext) + " " + agendadata.get(0).getSpeaker_id());

            // Offline, the speaker section stays visible but empty, and only a toast explains why.
            if (AppUtils.isConnectivityAvailable(mContext)) {
                doSpeaker(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), agendadata.get(0).getSpeaker_id());
            } else {
                AppUtils.showToast(mContext, getString(R.string.check_internet));
            }

        }


        // A null or empty link list hides the section; otherwise the adapter gets the link list of
        // the first entry.
        if (agendadata.get(0).getRegisterLinks() != null) {
            if (agendadata.get(0).getRegisterLinks().size() > 0) {

                weblinksLayout.setVisibility(View.VISIBLE);
                mLayoutManager = new LinearLayoutManager(mContext);
                registerLinkView.setLayoutManager(mLayoutManager);
                registerLinkView.setItemAnimator(new DefaultItemAnimator());
                registerLinkAdapter = new RegisterLinkAdapter(mContext, agendadata.get(0).getRegisterLinks());
                registerLinkView.setAdapter(registerLinkAdapter);

            } else {
                weblinksLayout.setVisibility(View.GONE);

            }
        } else {
            weblinksLayout.setVisibility(View.GONE);
        }

        // The documents section follows the same rule as the links: it is shown only for a
        // non-empty list.
        if (agendadata.get(0).getAgendaDocuments() != null) {
            if (agendadata.get(0).getAgendaDocuments().size() > 0) {
                presentationLayout.setVisibility(View.VISIBLE);
                mLayoutManager = new LinearLayoutManager(mContext);
                agendaDocumentsView.setLayoutManager(mLayoutManager);
                agendaDocumentsView.setItemAnimator(new DefaultItemAnimator());
                agendaDocumentAdapter = new AgendaDocumentAdapter(mContext, agendadata.get(0).getAgendaDocuments());
                agendaDocumentsView.setAdapter(agendaDocumentAdapter);
            } else {
                presentationLayout.setVisibility(View.GONE);

            }
        } else {
            presentationLayout.setVisibility(View.GONE);
        }
        // The listener is attached to the avatar row even when there are no avatars, and it reads
        // the intent agenda rather than the fetched list passed to setData.
        linearimagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // attendee details come from the agenda passed in the intent
                List<String> agenda_logo = new ArrayList<>(Arrays.asList(AgendaDetail.this.agendadata.getAttendees_images().split(",", -1)));
                // The -1 limit keeps empty trailing entries, so positions stay aligned across the
                // three lists. The name and company strings need at least as many entries as the
                // image string, because they are read by the image index.
                List<String> agenda_attendees_companyName = new ArrayList<>(Arrays.asList(AgendaDetail.this.agendadata.getAttendees_companyName().split(",", -1)));
                List<String> agenda_attendees_name = new ArrayList<>(Arrays.asList(AgendaDetail.this.agendadata.getAttendees_name().split(",", -1)));
                List<UserAgendaData> list = new ArrayList<>();
                // Each popup row gets an empty id; name, company and image come from the same
                // position in each list.
                for (int i = 0; i < agenda_logo.size(); i++) {
                    UserAgendaData temp = new UserAgendaData();
                    temp.setId("");
                    temp.setName(agenda_attendees_name.get(i).toString());
                    temp.setCompanyName(agenda_attendees_companyName.get(i).toString());
                    temp.setImage(agenda_logo.get(i).toString());


                    list.add(temp);
                }
                initiatePopupWindow(mContext, list);
            }
        });


    }


    /**
     * Builds a full-screen popup listing the given attendees. Any exception during inflation or
     * setup is caught and only printed, so a failure leaves no popup and no message.
     */
    private void initiatePopupWindow(Context context, List<UserAgendaData> list) {
        //We need to get the instance of the LayoutInflater, use the context of this activity
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.agenda_popup_layout, null);
            // create a full-screen PopupWindow
            final PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            // The close icon is the only control in the popup's own layout that dismisses it.
            ImageView close = (ImageView) layout.findViewById(R.id.close);

            close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mPopupWindow.dismiss();

                }
            });

            // The window is shown first. The outside-touch and focus flags set after that only
            // take effect on a showing window through the update call.
            mPopupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.update();
            RecyclerView popupRecyclerview = (RecyclerView) layout.findViewById(R.id.recyclerViewpopup);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            popupRecyclerview.setLayoutManager(layoutManager);
            popupRecyclerview.setItemAnimator(new DefaultItemAnimator());
            // Attendee rows are spaced by 5 through the shared decoration.
            popupRecyclerview.addItemDecoration(new VerticalSpaceItemDecoration(5));
            AteendeesPopupdadpter mAdapter = new AteendeesPopupdadpter(context, list);
            mAdapter.notifyDataSetChanged();
            //setting adapter to recyclerview
            popupRecyclerview.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bound to the back control in the layout; it only finishes this activity.
     */
    @OnClick(R.id.btn_back)
    public void goBack() {
        finish();
    }

    /**
     * Loads the users scanned for the intent agenda and shows them in a popup; agendadata must be
     * set by the intent extra first.
     */
    @OnClick(R.id.agendaspickerlist)
    public void spickerlist() {
        getScanUserList(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext), AppPreferenceUtils.getPId(mContext), String.valueOf(agendadata.getId()));

    }


    /**
     * Sends the first agenda in the list to the scanner, or the intent agenda while the list holds
     * no fetched detail.
     */
    @OnClick(R.id.scaner)
    public void scanAgenda() {
        Intent intent = new Intent(AgendaDetail.this, ScanActivity.class);
        // Online, the list is empty until the detail response arrives, so a tap before that sends
        // the intent agenda instead.
        intent.putExtra("agenda", mAgendaDetail.isEmpty() ? agendadata : mAgendaDetail.get(0));
        startActivity(intent);
    }

    /**
     * Fetches the speakers for the given speaker field and binds them to speakerView. The
     * parameter order here is s, e, p, which matches the order the caller uses.
     */
    private void doSpeaker(final String s_id, final String e_id, final String p_id, String id) {

        Observable<Response<SpeakerContainer>> speakerCall = mApiService.speakerList(s_id, e_id, p_id, id);
        showProgressDialog();
        speakerCall.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SpeakerContainer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged here, with no toast.
                        Log.e("Speaker onError", e.toString() + " ");
                    }

                    @Override
                    public void onNext(Response<SpeakerContainer> speakerycontain) {
                        dismissProgressDialog();
                        Log.e("Speaker", "onNext " + speakerycontain.code() + " " + speakerycontain.body() + " " + speakerycontain.message());
                        if (speakerycontain != null) {
                            Log.e("Speaker", String.valueOf(speakerycontain.body()) + " ");

                            // Only a 200 reaches the adapter. A 302 is ignored, and other codes
                            // become an ErrorFactory toast.
                            if (speakerycontain.code() == 200) {
                                SpeakerContainer temp = speakerycontain.body();
                                Log.e("Speaker", temp.getData() + " ");
                                // Null data logs and leaves the list unchanged, so the speaker
                                // section stays empty but visible.
                                if (temp.getData() == null) {
                                    Log.e("Speaker", "if");

                                } else {
                                    if (temp != null) {
                                        Log.e("Speaker", "if not null");
                                        speakerView.setVisibility(View.VISIBLE);
                                        // Speakers are appended, not replaced, so a repeated call
                                        // for the same agenda would list them again.
                                        mList.addAll(temp.getData());
                                        // Both speaker image path constants receive the same path
                                        // from this response, and they are set before the adapter
                                        // is built.
                                        AppConstants.SPEAKER_IMAGE_PATH = temp.getImgPath();
                                        AppConstants.Sspeaker_IMAGE_PATH = temp.getImgPath();
                                        Log.e("Speaker", "if not null "+mList.size());

                                        // A new adapter is created over the whole accumulated list
                                        // on each success, rather than notifying the old one.
                                        mAdapter = new SpeakerAdapter(mContext, mList);

                                        speakerView.setAdapter(mAdapter);

                                    }
                                }

                            } else if (speakerycontain.code() == 302) {

                            } else {
                                com.selvevex.hootie.error.Error error = ErrorFactory.createError(speakerycontain.code());
                                AppUtils.showToast(mContext,error.getMessage().toString());


                            }
                        } else {
                            Log.e("Speaker", "respine null");
                        }
                    }

                });
    }





    /**
     * Loads the users scanned for one agenda and opens popupWindows with the result. Unlike the
     * other requests, it calls the HUD directly, and it dismisses the HUD in all three callbacks.
     */
    private void getScanUserList(String s_id, String e_id, String p_id, String agenda_id) {
        Observable<Response<ScanUserContainer>> scanUserContainerCall = mApiService.getScanUserList(s_id, e_id, p_id, agenda_id);
        mProgressDialog.show();
        scanUserContainerCall.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ScanUserContainer>>() {
                    @Override
                    public void onCompleted() {
                        // Completion also dismisses the HUD; a second dismiss after onNext is
                        // expected to do nothing.
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        Log.e("onError", e.toString());
                    }

                    @Override
                    public void onNext(Response<ScanUserContainer> scanUserContainer) {
                        mProgressDialog.dismiss();

                        if (scanUserContainer != null) {
                            Log.e("getCodedetail", scanUserContainer.code() + new Gson().toJson(scanUserContainer.body()));
                            // A 200 is not enough on its own: the body's reply code must equal
                            // "success", or its reply message is shown instead.
                            if (scanUserContainer.code() == 200) {

                                ScanUserContainer temp = scanUserContainer.body();
                                if (temp != null ) {
                                    // A null reply code would throw here, because equals is called
                                    // on it.
                                    if(temp.getReplyCode().equals("success")) {
                                        AppConstants.speakerImagePath = temp.getUserimgPath();
                                        // A success with no data still opens the popup, passing
                                        // null so that it shows the empty-state text.
                                        if (temp.getData() != null) {

                                            popupWindows(mContext, temp.getData());
                                        } else {
                                            popupWindows(mContext, null);
                                        }
                                    }else{
                                        Utills.showToast(mContext, temp.getReplyMsg());
                                    }
                                }
                            } else {
                                com.selvevex.hootie.error.Error error = ErrorFactory.createError(scanUserContainer.code());
                                Utills.showToast(mContext, error.getMessage());

                            }
                        }

                    }
                });
    }

    /**
     * Shows scanned users in a full-screen popup. A null or empty list shows only the empty-state
     * text, and any setup exception is caught and printed.
     */
    private void popupWindows(Context context, List<AgendaList> scanUserlist) {
        //We need to get the instance of the LayoutInflater, use the context of this activity
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.speaker_popup_layout, null);
            // The window is created at full screen size, and showing it below at centre with zero
            // offsets covers the whole activity.
            final PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView close = layout.findViewById(R.id.close);
            TextView notada = layout.findViewById(R.id.notada);


            close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

            mPopupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.update();
            RecyclerView popupRecyclerview = (RecyclerView) layout.findViewById(R.id.recyclerViewpopup);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            popupRecyclerview.setLayoutManager(layoutManager);
            popupRecyclerview.setItemAnimator(new DefaultItemAnimator());
            popupRecyclerview.addItemDecoration(new VerticalSpaceItemDecoration(18));
            // Null and empty lists are handled alike by showing the empty-state text; only a
            // non-empty list gets an adapter, so the list view stays blank otherwise.
            if (scanUserlist == null) {
                notada.setVisibility(View.VISIBLE);
            } else if (scanUserlist.size() > 0) {
                notada.setVisibility(View.GONE);
                SpeakerPopupAdapter mAdapter = new SpeakerPopupAdapter(context, scanUserlist);
                mAdapter.notifyDataSetChanged();
                //setting adapter to recyclerview
                popupRecyclerview.setAdapter(mAdapter);
            } else {
                notada.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
