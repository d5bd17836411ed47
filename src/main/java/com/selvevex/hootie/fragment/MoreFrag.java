/*
 * Builds a small menu screen showing the user's avatar and two labels styled with Montserrat
 * fonts. Tapping the "select event" label returns to the event list. The views are bound in
 * onCreateView before SetData uses them.
 */
package com.selvevex.hootie.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.EventListActivity;
import com.selvevex.hootie.adepter.AgendalistAdepter;
import com.selvevex.hootie.model.Agendalist;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

public class MoreFrag extends Fragment {
    private View view;
    private Context mContext;
    private KProgressHUD mProgressDialog;
    @BindView(R.id.tv_feed)
    TextView tv_feed;
    @BindView(R.id.tv_selectevent)
    TextView tv_selectevent;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    private List<Agendalist> agendas;
    private ApiService mApiService;
    private Typeface typefaceMontSemiBold, typefaceMontRegular;
    AgendalistAdepter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.more_fragment, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        mApiService = WebManager.getApiServiceInstance(mContext);
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // The typefaces must be loaded before SetData, because SetData applies them to the two
        // labels.
        typefaceMontSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        typefaceMontRegular = OwlTypeFaces.getMontserratRegular(mContext);

        SetData();
        return view;
    }

    /**
     * ButterKnife wires this handler to the tv_selectevent view during bind.
     */
    @OnClick(R.id.tv_selectevent)
    public void selectEvent(){
        // setFlags replaces all intent flags with FLAG_ACTIVITY_CLEAR_TOP. If EventListActivity is
        // already in the task, the activities above it are finished, and it is brought to the
        // front.
        mContext.startActivity(new Intent(mContext, EventListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Builds the avatar URL the same way as Leaderboardleads: the exhibitor image base path joined
     * with the stored profile image name. The placeholder is shown until it loads.
     */
    private void SetData() {
        Glide.with(mContext)
                .load(AppConstants.Exhibitor_Image_Path + AppPreferenceUtils.getProfileImage(mContext))
                .apply(new RequestOptions().placeholder(R.drawable.dp))
                .into(img_avatar);
        tv_feed.setTypeface(typefaceMontSemiBold);
        tv_selectevent.setTypeface(typefaceMontRegular);


    }
}
