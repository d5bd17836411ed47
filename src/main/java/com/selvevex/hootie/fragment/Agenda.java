/*
 * Shows the profile avatar and a tab strip of dates read from preferences, and swaps a DynamicFrag
 * for the selected date into the frame container. setupViewPager rebuilds the tabs, selects the
 * one matching today's date, then attaches the selection listener. onCreateView and onResume each
 * run SetData and setupViewPager, then show the fragment for the selected tab. Tab positions index
 * mFragmentTtiles, which both the listener and the lifecycle methods read.
 */
package com.selvevex.hootie.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.adepter.AgendalistAdepter;
import com.selvevex.hootie.interfaces.AgendaListener;
import com.selvevex.hootie.model.Agendalist;
import com.selvevex.hootie.model.agenda.AgendaList;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;
import com.selvevex.hootie.utils.Utills;
import com.google.android.material.tabs.TabLayout;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

public class Agenda extends Fragment implements AgendaListener {

    private View view;
    private ApiService mApiService;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.frame)
    FrameLayout frame;

    @BindView(R.id.img_avatar)
    ImageView img_avatar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_feed)
    TextView tv_feed;

    /**
     * Last DynamicFrag handed to showFragment; replaced on each tab change and each resume.
     */
    Fragment selectedFrag = null;
    private List<Agendalist> agendas;
    private KProgressHUD mProgressDialog;


    private Context mContext;
    AgendalistAdepter mAdapter;
    /**
     * Stored date strings in tab order: entry i is the date behind tab i, so the list and the tabs
     * are rebuilt together.
     */
    private List<String> mFragmentTtiles;
    /**
     * Today's date from AppUtils.currentdate, matched against stored entries by exact string
     * equality.
     */
    String date = "";
    private Typeface typefaceMontSemiBold, typefaceMontRegular;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.agenda, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);

        mApiService = WebManager.getApiServiceInstance(mContext);
        mProgressDialog = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);
        // SetData applies the semibold face to tv_feed, so both faces are loaded before it runs.
        typefaceMontSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        typefaceMontRegular = OwlTypeFaces.getMontserratRegular(mContext);
        SetData();

        setupViewPager();

        // No tab is selected when the stored date list is empty, and there is no date to show.
        if (tabLayout.getSelectedTabPosition() < 0) {
            return view;
        }
        // The tab position indexes the date list directly, since setupViewPager adds one tab per
        // entry.
        selectedFrag = DynamicFrag.newInstance(tabLayout.getSelectedTabPosition(), mFragmentTtiles.get(tabLayout.getSelectedTabPosition()));
        showFragment(selectedFrag);

        return view;
    }

    /**
     * Replaces the frame's content through the activity's fragment manager; commit is
     * asynchronous, so the new fragment appears after this method returns.
     */
    private void showFragment(Fragment fragment1) {
        getActivity().getSupportFragmentManager().
                beginTransaction().replace(R.id.frame, fragment1)
                .commit();
    }

    private void setupViewPager() {


        mFragmentTtiles = AppPreferenceUtils.getDateArray(mContext);

        // Clears earlier tabs and listeners because onResume calls this again after onCreateView.
        this.tabLayout.clearOnTabSelectedListeners();
        this.tabLayout.removeAllTabs();
        for (int i = 0; i < mFragmentTtiles.size(); i++) {
            // Tabs show the converted label, while fragments receive the raw stored string.
            String conDate = AppUtils.getConDate(mFragmentTtiles.get(i));
            this.tabLayout.addTab(tabLayout.newTab().setText(conDate));
        }

        date = AppUtils.currentdate();

        Log.e("runnable", "" + date);

        // With no match, nothing is selected here and TabLayout keeps its first added tab
        // selected; with an empty list the position stays -1. Example: with dates A, B and today's
        // C, tab 2 is selected.
        for (int i = 0; i < mFragmentTtiles.size(); i++) {

            if (date.equals(mFragmentTtiles.get(i))) {
                tabLayout.getTabAt(i).select();

                Log.e("mFragmentTtiles", mFragmentTtiles.get(i));
                // Copied into an effectively final local so the anonymous Runnable can capture it.
                int finalI = i;
                // Select the tab for today again once the layout has settled
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        tabLayout.getTabAt(finalI).select();

                    }

                }, 100);

            }
        }

        // The listener is added after the initial selection, so that selection does not trigger
        // it; callers show the first fragment themselves.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                selectedFrag = DynamicFrag.newInstance(tab.getPosition(), mFragmentTtiles.get(tab.getPosition()));
                showFragment(selectedFrag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void getAgendaList() {
        if (Utills.isConnectivityAvailable(mContext)) {

        } else {
            Utills.showToast(mContext, mContext.getString(R.string.internet_error));
        }

    }


    private void getAgenda(String date, String type, String value) {

    }

    @Override
    public void loadAgenda(List<AgendaList> agendaList) {

    }


    /**
     * Loads the stored profile image name, appended to the exhibitor image path, into img_avatar,
     * showing the dp drawable meanwhile, then sets the heading face.
     */
    private void SetData() {
        Glide.with(mContext).load(AppConstants.Exhibitor_Image_Path + AppPreferenceUtils.getProfileImage(mContext))
                .apply(new RequestOptions().placeholder(R.drawable.dp)).into(img_avatar);
        tv_feed.setTypeface(typefaceMontSemiBold);

    }




    /**
     * On first display this runs right after onCreateView, so the tabs are rebuilt and a
     * DynamicFrag is committed a second time; the later replace is the one left in the frame.
     */
    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        SetData();

        setupViewPager();

        // Same empty-list guard as in onCreateView, since there is no tab to show.
        if (tabLayout.getSelectedTabPosition() < 0) {
            return;
        }
        selectedFrag = DynamicFrag.newInstance(tabLayout.getSelectedTabPosition(), mFragmentTtiles.get(tabLayout.getSelectedTabPosition()));
        showFragment(selectedFrag);


    }

}
