/*
 * Shows the user's avatar and a list of leads, behind a payment gate. When the stored payment
 * status is "0", the list area is hidden and the payment area shows the event price. Any other
 * status shows the list. The leads reach the RecyclerView in two ways. getLead fetches them
 * through the ApiService and handles the response itself. loadLeads, the LeadsListener callback,
 * receives a ready list and repeats the same visibility choice. Both paths build a new
 * LeaderboardleadsAdepter only when the list has at least one entry, so an empty result leaves the
 * earlier adapter in place.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.adepter.LeaderboardleadsAdepter;
import com.selvevex.hootie.error.ErrorFactory;
import com.selvevex.hootie.interfaces.LeadsListener;
import com.selvevex.hootie.model.leads.LeadsContainer;
import com.selvevex.hootie.model.leads.LeadsList;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.Utills;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Leaderboardleads extends Fragment implements LeadsListener {
    private View view;
    private Context mContext;
    private KProgressHUD mProgressDialog;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.paymentLayout)
    LinearLayout paymentLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.payment)
    Button payment;
    @BindView(R.id.price)
    TextView price;

    private ApiService mApiService;
    private LeaderboardleadsAdepter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound before SetData and the visibility checks, because those
        // use the bound views.
        view = inflater.inflate(R.layout.leaderboard_leads, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        mApiService = WebManager.getApiServiceInstance(mContext);
        // The HUD is created here, so getLead may only run after onCreateView.
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        SetData();


        // The comparison is against the text "0", not a number. For example, an Event_Amount of 25
        // gives the price text "$25".
        if (AppPreferenceUtils.getPaymentStatus(mContext).equals("0")){
            mainLayout.setVisibility(View.GONE);
            paymentLayout.setVisibility(View.VISIBLE);
            price.setText("$"+AppConstants.Event_Amount);
        }else{
            mainLayout.setVisibility(View.VISIBLE);
            paymentLayout.setVisibility(View.GONE);
        }


        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return view;
    }

    /**
     * The HUD is dismissed in onCompleted, onError and onNext, so every outcome hides it. Calling
     * dismiss on a HUD that is already hidden is harmless here.
     */
    private void getLead(String s_id, String e_id, String p_id,String exhibitor_id) {
        Log.e("getLead",s_id+" "+e_id+" "+p_id+" "+exhibitor_id);
        Observable<Response<LeadsContainer>> observable =

                mApiService.leads(s_id, e_id,p_id, exhibitor_id);
        mProgressDialog.show();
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
                    public void onNext(Response<LeadsContainer> leadsContainerResponse) {
                        mProgressDialog.dismiss();
                        if (leadsContainerResponse != null) {
                            // Only status 200 is treated as success. Its body sets the static
                            // LeadsImagePath, which is shared with other code, before the list is
                            // shown.
                            if (leadsContainerResponse.code() == 200) {
                                LeadsContainer leadsContainer = leadsContainerResponse.body();
                                if (leadsContainer != null) {
                                    AppConstants.LeadsImagePath = leadsContainer.getImgPath();
                                    if (leadsContainer.getData().size() > 0) {
                                        List<LeadsList> leadsLists = leadsContainer.getData();
                                        if (leadsLists.size() > 0) {
                                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                            mAdapter = new LeaderboardleadsAdepter(mContext, leadsLists);
                                            recyclerView.setAdapter(mAdapter);
                                        }
                                    }
                                }
                            } else
                            {
                                    // Any other status shows a toast chosen by the status code,
                                    // through ErrorFactory.
                                    com.selvevex.hootie.error.Error errorModel = ErrorFactory.createError(leadsContainerResponse.code());
                                    Utills.showToast(mContext, errorModel.getMessage().toString());


                            }
                        }
                    }
                });
    }


    /**
     * Loads the avatar from the exhibitor image base path joined with the stored profile image
     * name. The placeholder is shown while it loads or if it fails.
     */
    private void SetData() {
        Glide.with(mContext)
                .load(AppConstants.Exhibitor_Image_Path + AppPreferenceUtils.getProfileImage(mContext))
                .apply(new RequestOptions().placeholder(R.drawable.dp))
                .into(img_avatar);
        Typeface SemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        tv_text.setTypeface(SemiBold);
        OwlTypeFaces.getMontserratRegular(mContext);
    }


    /**
     * Called with an already loaded list, so it rechecks the payment status each time, in case it
     * changed since onCreateView.
     */
    @Override
    public void loadLeads(List<LeadsList> leadsLists) {
        if (AppPreferenceUtils.getPaymentStatus(mContext).equals("0")){
            mainLayout.setVisibility(View.GONE);
            paymentLayout.setVisibility(View.VISIBLE);
            price.setText("$"+AppConstants.Event_Amount);
        }else{
            mainLayout.setVisibility(View.VISIBLE);
            paymentLayout.setVisibility(View.GONE);
        }
        // An empty list leaves whatever adapter was set before, instead of clearing the screen.
        if (leadsLists.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new LeaderboardleadsAdepter(mContext, leadsLists);
            recyclerView.setAdapter(mAdapter);
        }
    }

    private void preperdata() {

    }

}
