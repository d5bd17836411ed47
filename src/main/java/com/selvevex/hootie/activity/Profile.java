/*
 * Shows one lead's contact card and lets the user tag the lead, open its notes or start a chat
 * with it. onCreate binds the views, prepares fonts, the API service and a progress HUD, reads the
 * serialized LeadsList from the launching intent and hands it to setupviews. setupviews fills the
 * card and builds the tag list from the shared AppConstants.tagsData. Tag choices live in the
 * static AppConstants.selectedTags list: setupviews empties it, the TagsAdapter reports changes
 * through checkStatus, which enables or dims the submit button, and validateBeforAddTags joins the
 * list and posts it through addUserTags.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.selvevex.hootie.adepter.TagsAdapter;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.interfaces.TagsEvent;
import com.selvevex.hootie.model.add_note.AddNoteContainer;
import com.selvevex.hootie.model.leads.LeadsList;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.Utills;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Profile extends AppCompatActivity implements TagsEvent {
    /**
     * Created in setupviews only when there are tags to show.
     */
    LinearLayoutManager mLayoutManager;

    Context mContext;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.img_finish)
    ImageView img_finish;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_companyname)
    TextView tv_companyname;

    @BindView(R.id.btn_viewnote)
    Button btn_viewnote;

    @BindView(R.id.btn_chat)
    Button btn_chat;

    private Typeface monostSemiBold;
    private Typeface monostRegular;

    private ApiService mApiService;
    private KProgressHUD mProgressDialog;

    @BindView(R.id.recyclerView)
    RecyclerView tagsListView;

    /**
     * Created only in the branch that shows tags, so it stays null when the tag catalog is null or
     * empty.
     */
    public TagsAdapter tagAdapter;

    /**
     * Lead shown on this page, read from the intent in onCreate; gonote, gochat and
     * validateBeforAddTags all read it after setupviews has already used it.
     */
    private LeadsList data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().hide();
        mContext = this;
        ButterKnife.bind(this);
        // Submit starts hidden, disabled and half transparent; setupviews reveals it only when
        // tags exist, and checkStatus enables it once at least one tag is selected.
        btn_submit.setVisibility(View.GONE);
        btn_submit.setEnabled(false);
        btn_submit.setAlpha(0.5f);
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        mApiService = WebManager.getApiServiceInstance(mContext);
        // Cancellable spinner with a 0.5 dim, built once and reused for every addUserTags call.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Without this extra data stays null, and setupviews reads its fields unconditionally, so
        // callers need to put the lead under AppConstants.LeadData.
        if (getIntent().hasExtra(AppConstants.LeadData)) {
            data = (LeadsList) getIntent().getSerializableExtra(AppConstants.LeadData);
        }
        setupviews(data);
    }

    private void setupviews(LeadsList list) {
        // The selection is static and outlives this activity, so it is emptied first; otherwise
        // tags picked for an earlier lead would be submitted for this one.
        AppConstants.selectedTags.clear();
        name.setText(list.getFname() + " " + list.getLname());
        position.setText(list.getCompanyName());
        // The stored image value is appended to the shared leads image base path, and the dp
        // drawable is shown while Glide loads it.
        Glide.with(mContext).load(AppConstants.LeadsImagePath + list.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.dp))
                .into(img_avatar);
        tv_email.setText(list.getEmail());
        tv_phone.setText(list.getPhone());
        tv_title.setText(list.getTitle());
        tv_companyname.setText(list.getCompanyName());

        name.setTypeface(monostSemiBold);
        position.setTypeface(monostRegular);
        tv_email.setTypeface(monostRegular);
        tv_phone.setTypeface(monostRegular);
        tv_title.setTypeface(monostRegular);
        tv_companyname.setTypeface(monostRegular);
        // The list and the submit button appear only when the shared tag catalog has entries; the
        // adapter gets this activity as its TagsEvent callback.
        if (AppConstants.tagsData != null) {
            if (AppConstants.tagsData.size() > 0) {
                btn_submit.setVisibility(View.VISIBLE);
                tagsListView.setVisibility(View.VISIBLE);
                mLayoutManager = new LinearLayoutManager(mContext);
                tagsListView.setLayoutManager(mLayoutManager);
                tagsListView.setItemAnimator(new DefaultItemAnimator());
                tagAdapter = new TagsAdapter(AppConstants.tagsData, mContext, this);
                tagsListView.setAdapter(tagAdapter);
                tagsListView.setNestedScrollingEnabled(false);
            } else {
                tagsListView.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
            }
        } else {
            // Submit is not touched here and keeps the GONE state set in onCreate.
            tagsListView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_viewnote)
    public void gonote() {
        Intent notes = new Intent(this, Notes.class);
        // Notes receives the same serialized lead under the same key this activity read it from.
        notes.putExtra(AppConstants.LeadData, data);
        startActivity(notes);
    }

    @OnClick(R.id.btn_chat)
    public void gochat() {
        // The lead goes to Chat as a chat-list row sends its contact: ChatData JSON under "user_data".
        JsonObject user = new JsonObject();
        user.addProperty("id", data.getId());
        user.addProperty("username", data.getFname() + " " + data.getLname());
        user.addProperty("image", AppConstants.LeadsImagePath + data.getImage());
        user.addProperty("company_name", data.getCompanyName());
        Intent chat = new Intent(this, Chat.class);
        chat.putExtra("user_data", user.toString());
        startActivity(chat);
    }

    @OnClick(R.id.btn_submit)
    public void validateBeforAddTags() {
        // Tags are joined with commas, so selections A and B are sent as "A,B"; the lead id goes
        // as a string and the other ids come from saved preferences.
        if (AppConstants.selectedTags.size() > 0) {
            addUserTags(AppPreferenceUtils.getSId(mContext), AppPreferenceUtils.getEId(mContext),
                    AppPreferenceUtils.getPId(mContext), AppPreferenceUtils.getExhibitorId(mContext),
                    String.valueOf(data.getId()), TextUtils.join(",", AppConstants.selectedTags),
                    AppPreferenceUtils.getUserId(mContext));
        } else {
            Utills.showToast(mContext, "Please Select Tags");
        }
    }

    @OnClick(R.id.img_finish)
    public void goBack() {
        finish();
    }

    private void addUserTags(String sid, String eid, String pid, String exihibitor, String leadId, String tag, String exhibitorUserId) {

        Log.e("getAddNoteProcess", sid + " " + eid + " " + pid + " " + exihibitor + " " + leadId + " " + tag);
        // AppConstants.subUserPointId is passed as an extra argument beside the seven parameters.
        Observable<Response<AddNoteContainer>> responseObservable = mApiService.addUserTags(sid, eid, pid, exihibitor, leadId, tag, exhibitorUserId, AppConstants.subUserPointId);

        mProgressDialog.show();
        // The request runs on a new thread and results arrive on the main thread, because the
        // callbacks dismiss the HUD and show toasts.
        responseObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AddNoteContainer>>() {
                    @Override
                    public void onCompleted() {
                        // Each callback dismisses the HUD, so it closes whether the call succeeds,
                        // fails or completes.
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressDialog.dismiss();
                        // Failures such as a lost connection are only logged; the user sees no
                        // message.
                        Log.e("onError", e.toString());
                    }

                    @Override
                    public void onNext(Response<AddNoteContainer> responseContainerResponse) {
                        mProgressDialog.dismiss();
                        if (responseContainerResponse != null) {
                            // Only HTTP 200 with reply code "success" shows the server message; a
                            // 200 with any other reply code shows nothing.
                            if (responseContainerResponse.code() == 200) {
                                AddNoteContainer noteContainer = responseContainerResponse.body();
                                if (noteContainer != null && noteContainer.getReplyCode().equals("success")) {
                                    Utills.showToast(mContext, noteContainer.getReplyMsg());
                                }
                            } else {
                                // Any other status, for example 404, is mapped by ErrorFactory to
                                // an Error whose message is shown as a toast.
                                com.selvevex.hootie.error.Error error = ErrorFactory.createError(responseContainerResponse.code());
                                Utills.showToast(mContext, error.getMessage().toString());
                            }
                        }
                    }
                });
    }

    /**
     * Callback from TagsAdapter with the current selection; inside this method the parameter named
     * data hides the lead field of the same name.
     */
    @Override
    public void checkStatus(List<String> data) {
        // One or more selected tags enables submit at full opacity; an empty list disables it and
        // restores 0.5 alpha, matching the state set in onCreate.
        if (data.size() > 0) {
            btn_submit.setEnabled(true);
            btn_submit.setAlpha(1.0f);
        } else {
            btn_submit.setEnabled(false);
            btn_submit.setAlpha(0.5f);
        }
    }
}
