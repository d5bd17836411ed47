/*
 * Full-screen detail page for a single RegularEvent passed in the launching intent under
 * "regular_Event". onCreate binds the views, reads the event, shows the scan icon only for room
 * proctors, and then calls setData to apply fonts, images and texts. Tapping the scan icon
 * forwards the same event to ScanActivity, and the back icon closes the page.
 */
package com.selvevex.hootie.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.model.event.RegularEvent;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;

public class RegularEventActivity extends AppCompatActivity {
    @BindView(R.id.minus)
    ImageView minus;
    @BindView(R.id.plus)
    ImageView plus;
    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.sponcerImage)
    ImageView sponcerImage;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_speakers)
    TextView tv_speakers;
    @BindView(R.id.tv_sponcers)
    TextView tv_sponcers;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.linearimagelayout)
    LinearLayout linearimagelayout;
    @BindView(R.id.sponcerLayout)
    LinearLayout sponcerLayout;
    @BindView(R.id.speakerMain)
    LinearLayout speakerMain;
    @BindView(R.id.code_surveyLayout)
    LinearLayout code_surveyLayout;
    @BindView(R.id.speakerLayout)
    LinearLayout speakerLayout;
    @BindView(R.id.scroll1)
    ScrollView scroll1;

    /**
     * Set once in onCreate from the intent; setData and scanEvent both read it without a null
     * check.
     */
    RegularEvent regularEvent;

    @BindView(R.id.scaner)
    ImageView scaner;
    private Context mContext;
    private Typeface monostSemiBold;
    private Typeface monostRegular;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_event);
        // The status bar and the action bar are both hidden, so back navigation goes through the
        // img_back icon.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        mContext = this;
        ButterKnife.bind(this);
        regularEvent = (RegularEvent) getIntent().getExtras().getSerializable("regular_Event");
        // The saved proctor flag has to equal the string "1" for the scanner to show; any other
        // value hides it.
        if (AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
            scaner.setVisibility(View.VISIBLE);
        } else {
            scaner.setVisibility(View.GONE);
        }
        setData();
    }

    @OnClick(R.id.scaner)
    public void scanEvent() {
        Intent scanActivity = new Intent(mContext, ScanActivity.class);
        // ScanActivity receives the serializable event under the key "event".
        scanActivity.putExtra("event", regularEvent);
        startActivity(scanActivity);
    }

    private void setData() {
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);

        tv_duration.setTypeface(monostRegular);
        tv_speakers.setTypeface(monostRegular);
        tv_sponcers.setTypeface(monostRegular);
        tv_location.setTypeface(monostRegular);
        tv_count.setTypeface(monostRegular);
        description.setTypeface(monostRegular);
        tv_address.setTypeface(monostSemiBold);

        // The header image name is appended to the event image base path, with the wn mipmap shown
        // while it loads.
        Glide.with(mContext).load(AppConstants.Regular_Event_Image_Path + regularEvent.getImage()).apply(new RequestOptions().placeholder(R.mipmap.wn)).into(headerImage);

        tv_address.setText(regularEvent.getName());
        description.setText(regularEvent.getDescription());
        // tv_date is built from st_time and et_time, while tv_time formats startDate and endDate
        // in the "details" style and joins them with a hyphen.
        tv_date.setText(AppUtils.getDateFormate(regularEvent.getSt_time(), regularEvent.getEt_time()));
        tv_time.setText(AppUtils.parseTime(regularEvent.getStartDate(), "details") + "-" +
                AppUtils.parseTime(regularEvent.getEndDate(), "details"));

        // Location falls back to "NA" when it is null, empty, or the literal text "null".
        if (regularEvent.getLocation() == null || regularEvent.getLocation().equals("") ||
                regularEvent.getLocation().equals("null"))
            tv_location.setText("NA");
        else
            tv_location.setText(regularEvent.getLocation());

        // The same three empty cases hide the sponsor section and load the local wn mipmap into
        // its image; otherwise the section is shown and the remote sponsor image is loaded.
        if (regularEvent.getSponsor_img() == null || regularEvent.getSponsor_img().equals("") ||
                regularEvent.getSponsor_img().equals("null")) {
            Glide.with(mContext).load(R.mipmap.wn)
                    .thumbnail(0.5f)
                    .into(sponcerImage);
            sponcerLayout.setVisibility(View.GONE);
        } else {
            sponcerLayout.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(AppConstants.Regular_Event_Image_Path + regularEvent.getSponsor_img()).apply(new RequestOptions().placeholder(R.mipmap.wn)).into(sponcerImage);
        }
    }

    @OnClick(R.id.img_back)
    public void goBack() {
        finish();
    }

}
