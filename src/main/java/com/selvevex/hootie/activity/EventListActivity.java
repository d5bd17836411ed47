/*
 * Shows two horizontal lists of events for the stored user. The top list is filled from either the
 * proctor endpoint or the normal event endpoint, depending on a stored room-proctor flag; the
 * lower list shows upcoming events. onCreate binds the views and builds the lists, adapters,
 * progress dialog and API service before it sends any request, because each reply writes into that
 * shared state. Every request runs on a new thread, delivers its result on the main thread, and is
 * kept in one CompositeSubscription that onDestroy cancels. A successful top-list reply also
 * copies image paths and map values into static AppConstants fields. Logout clears the logged-in
 * flag and opens the login screen in a fresh task.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvevex.hootie.R;
import com.selvevex.hootie.adepter.EventAdapter;
import com.selvevex.hootie.adepter.RegularEventAdapter;
import com.selvevex.hootie.error.Error;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.model.event.Event;
import com.selvevex.hootie.model.event.EventContainer;
import com.selvevex.hootie.model.event.ProctorEventContainer;
import com.selvevex.hootie.model.event.RegularEvent;
import com.selvevex.hootie.model.event.RegularEventContainer;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.service.SocketIO;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;
import com.selvevex.hootie.utils.Utills;
import com.selvevex.hootie.utils.VerticalSpaceItemDecoration;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EventListActivity extends AppCompatActivity {

    /**
     * One HUD is shared by all requests. Each reply or error dismisses it, so the first request to
     * finish hides it even while another is still running.
     */
    private KProgressHUD mProgressDialog;
    /**
     * Holds every request subscription so they can be cancelled together. Once it is unsubscribed,
     * anything added later is unsubscribed at once.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.reguler_recyclerView)
    RecyclerView mreguler_recyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    /**
     * Backing list for mAdapter. The same instance is cleared and refilled, so the adapter never
     * has to be replaced.
     */
    private ArrayList<Event> mList;
    private Context mContext;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    private EventAdapter mAdapter;
    private RegularEventAdapter mRegularAdapter;
    /**
     * Backing list for mRegularAdapter, refilled in the same way.
     */
    private ArrayList<RegularEvent> mregularList;
    @BindView(R.id.logout)
    TextView tvLogOut;
    private ApiService mApiService;
    @BindView(R.id.regular_layout)
    LinearLayout regular_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        // Hides the status bar; together with the hidden action bar, the layout fills the whole
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        // Must come before SetData and before the RecyclerView setup, because both use the bound
        // fields.
        ButterKnife.bind(this);
        // Marks the user as logged in as soon as this screen opens; logout resets the flag.
        AppPreferenceUtils.setUserLoggedIn(mContext, true);
        startService(new Intent(mContext, SocketIO.class));
        SetData();
        // The lists and adapters exist before any request is sent, so a reply always has somewhere
        // to write.
        mList = new ArrayList<>();
        mregularList = new ArrayList<>();
        mAdapter = new EventAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));

        mRegularAdapter = new RegularEventAdapter(mContext, mregularList);
        mreguler_recyclerView.setAdapter(mRegularAdapter);
        mreguler_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mreguler_recyclerView.setItemAnimator(new DefaultItemAnimator());
        mreguler_recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(18));

        // Because it is cancellable, the user can dismiss the HUD with back. The request keeps
        // running, and the HUD is dismissed again when the reply arrives.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Must be set before the calls below, which all use it.
        mApiService = WebManager.getApiServiceInstance(mContext);

        // Only the exact string "1" selects the proctor endpoint; any other stored value uses the
        // normal one. Both endpoints fill the same top list.
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
            getProctoreEvents(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getPId(mContext));
        } else {
            getEvents(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getPId(mContext));
        }
        // Sent for every user, so two requests always run at the same time and share the one HUD.
        getRegularEvents(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getPId(mContext));
    }

    /**
     * A 200 reply fills the top list. A 302 reply is passed to the app-update check. Any other
     * code hides the list and shows the message that ErrorFactory gives for that code.
     */
    public void getEvents(String Sid, String PId) {

        Log.e("getevent", Sid + " " + PId);

        Observable<Response<EventContainer>> call = mApiService.getEvents(Sid, PId);

        // Shown before subscribing, so the HUD covers the whole request.
        showProgressDialog();

        // The request runs on its own new thread. observeOn moves the callbacks to the main
        // thread, where touching views is allowed.
        mSubscriptions.add(call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<EventContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing failure the list keeps whatever it last showed,
                        // and only a generic internet-error toast appears.
                        dismissProgressDialog();
                        Log.e("getEventsonError", e.toString() + "");
                        Utills.showToast(mContext, getString(R.string.internet_error));
                    }

                    @Override
                    public void onNext(Response<EventContainer> eventResponse) {
                        dismissProgressDialog();
                        if (eventResponse != null) {
                            if (eventResponse.code() == 200) {
                                EventContainer container = eventResponse.body();

                                // These static fields are written before the events check, so they
                                // are updated even when the reply has no event list.
                                AppConstants.Event_Image_Path = container.getEventimgPath();
                                AppConstants.LeaderboardimgPath = container.getLeaderboardimgPath();
                                AppConstants.ld_spncr_image_pic = container.getSubuser().getLdSpncrImagePic();
                                AppConstants.floorMapimgPath = container.getFloorMapimgPath();
                                AppConstants.exhibitorMapimgPath = container.getExhibitorMapimgPath();
                                AppConstants.floorMap = container.getSubuser().getFloor_map();
                                AppConstants.exhibitorMap = container.getSubuser().getExhibitor_map();

                                // A null event list hides the list. An empty list instead goes on
                                // below and leaves a visible but empty list.
                                if (container.getEvents() == null) {
                                    mRecyclerView.setVisibility(View.GONE);
                                    return;
                                }
                                if (container != null) {
                                    // Clearing before adding replaces the old contents. The same
                                    // list instance stays bound to mAdapter.
                                    mList.clear();
                                    mList.addAll(container.getEvents());
                                    // A single event is centred horizontally
                                    if (mList.size() == 1) {
                                        RelativeLayout.LayoutParams params =
                                                (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                                        // The rule is never removed, so it stays on if a later
                                        // load returns more events.
                                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                        mRecyclerView.setLayoutParams(params);
                                    }
                                    // Shown again here because an earlier failed or empty reply
                                    // may have hidden it.
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Any code other than 200 hides the list, including 302.
                                mRecyclerView.setVisibility(View.GONE);
                                if (eventResponse.code() == 302) {
                                    AppUtils.checkAppUpdate(eventResponse, mContext);
                                } else {
                                    Error mError = ErrorFactory.createError(eventResponse.code());
                                    Utills.showToast(mContext, mError.getMessage().toString());
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Follows the same flow as getEvents against the proctor endpoint, with two differences. A 302
     * reply does nothing, so the list keeps its state and no update check runs. Other error codes
     * are shown through AppUtils rather than Utills.
     */
    public void getProctoreEvents(String Sid, String PId) {
        Log.e("getevent", Sid + " " + PId);
        Observable<Response<ProctorEventContainer>> call = mApiService.getProctorEvents(Sid, PId);
        showProgressDialog();
        mSubscriptions.add(call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ProctorEventContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        Log.e("getEventsonError", e.toString() + "");
                        Utills.showToast(mContext, getString(R.string.internet_error));
                    }

                    @Override
                    public void onNext(Response<ProctorEventContainer> eventResponse) {
                        dismissProgressDialog();
                        if (eventResponse != null) {
                            if (eventResponse.code() == 200) {
                                ProctorEventContainer container = eventResponse.body();

                                AppConstants.Event_Image_Path = container.getEventimgPath();
                                AppConstants.LeaderboardimgPath = container.getLeaderboardimgPath();
                                AppConstants.ld_spncr_image_pic = container.getSubuser().getLdSpncrImagePic();
                                AppConstants.floorMapimgPath = container.getFloorMapimgPath();
                                AppConstants.exhibitorMapimgPath = container.getExhibitorMapimgPath();
                                AppConstants.floorMap = container.getSubuser().getFloor_map();
                                AppConstants.exhibitorMap = container.getSubuser().getExhibitor_map();
                                if (container.getEvents() == null) {
                                    mRecyclerView.setVisibility(View.GONE);
                                    return;
                                }
                                if (container != null) {
                                    mList.clear();
                                    mList.addAll(container.getEvents());
                                    Log.e("123346Event", mList.size() + "");
                                    // For example, one proctor event adds the centring rule. Like
                                    // the rule in getEvents, it is never removed.
                                    if (mList.size() == 1) {
                                        RelativeLayout.LayoutParams params =
                                                (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
                                        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                        mRecyclerView.setLayoutParams(params);
                                    }
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (eventResponse.code() != 302) {
                                mRecyclerView.setVisibility(View.GONE);
                                Error mError = ErrorFactory.createError(eventResponse.code());
                                AppUtils.showToast(mContext, mError.getMessage().toString());
                            }
                        }
                    }
                }));
    }

    /**
     * Fills the lower list and toggles its container; onCreate calls it after the event list.
     */
    public void getRegularEvents(String Sid, String PId) {
        Log.e("regularevent", Sid + " " + PId);
        Observable<Response<RegularEventContainer>> call = mApiService.getUpcomingEvents(Sid, PId);
        showProgressDialog();
        mSubscriptions.add(call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<RegularEventContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the top list, a failure here shows no toast; it hides the whole
                        // lower section.
                        dismissProgressDialog();
                        Log.e("upcomingEvent", e.toString());
                        regular_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Response<RegularEventContainer> eventResponse) {
                        dismissProgressDialog();
                        if (eventResponse != null) {
                            if (eventResponse.code() == 200) {
                                RegularEventContainer container = eventResponse.body();
                                // Stored before the events check, in a separate static field from
                                // the top list's image path.
                                AppConstants.Regular_Event_Image_Path = container.getEventimgPath();
                                // A null list hides the whole section, not only the RecyclerView.
                                if (container.getEvents() == null) {
                                    regular_layout.setVisibility(View.GONE);
                                    return;
                                }
                                if (container != null) {
                                    mregularList.clear();
                                    Log.e("mregularList123",container.getEvents().size()+" "+container.getEvents().toString());
                                    mregularList.addAll(container.getEvents());
                                    // The adapter is notified before the visibility is set, so the
                                    // section appears already holding the new items.
                                    mRegularAdapter.notifyDataSetChanged();
                                    // For example, 0 upcoming events hides the section and 3
                                    // events show it.
                                    if (mregularList.size() > 0) {
                                        regular_layout.setVisibility(View.VISIBLE);
                                    } else {
                                        regular_layout.setVisibility(View.GONE);
                                    }
                                }
                            } else if (eventResponse.code() != 302) {
                                regular_layout.setVisibility(View.GONE);
                                Error mError = ErrorFactory.createError(eventResponse.code());
                                AppUtils.showToast(mContext, mError.getMessage().toString());
                            }
                        }
                    }
                }));
    }

    /**
     * A request still running is dropped with the screen, so its reply touches no destroyed view.
     */
    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        // Cancelled requests no longer reach their own dismiss calls, so the HUD is closed here in
        // case one was still showing it.
        dismissProgressDialog();
        super.onDestroy();
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    /**
     * Writes today's date and sets the fonts. It uses bound views, so it must run after
     * ButterKnife.bind.
     */
    private void SetData() {
        // Formats the current time at the moment onCreate runs; the text is not refreshed later on
        // this screen.
        tvDate.setText(Utills.getDateEEMMDD(System.currentTimeMillis()));
        Typeface semiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        tvUserName.setTypeface(semiBold);
        Typeface regular = OwlTypeFaces.getMontserratRegular(mContext);
        tvDate.setTypeface(regular);
    }

    @OnClick(R.id.logout)
    public void logout() {
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back cannot
        // return here after logout.
        Intent intent = new Intent(mContext, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Cleared before the login screen starts, so the stored state already reads as logged out
        // when it opens.
        AppPreferenceUtils.setUserLoggedIn(mContext, false);
        startActivity(intent);
    }

}
