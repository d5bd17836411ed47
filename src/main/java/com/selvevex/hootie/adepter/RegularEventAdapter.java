/*
 * Shows regular events as rows with an image, a start time and a name, and opens other screens on
 * taps. A row tap stores the event id in preferences and opens RegularEventActivity with the event
 * under "regular_Event". A tap on the scan icon opens ScanActivity with the event under "event".
 * The constructor loads the typefaces once, and each holder applies them when it is created. Item
 * ids come from the events' own ids.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.RegularEventActivity;
import com.selvevex.hootie.activity.ScanActivity;
import com.selvevex.hootie.model.event.RegularEvent;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.AppUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class RegularEventAdapter extends RecyclerView.Adapter<RegularEventAdapter.GridViewHolder> {
    /**
     * The caller's list itself, not a copy, so a change to it shows only after a notify call.
     */
    private ArrayList<RegularEvent> mList;
    private Context mContext;
    private Typeface monostRegular;
    private Typeface monostSemiBold;
    private ApiService mApiService;
    KProgressHUD mProgressDialog;

    public RegularEventAdapter(Context context, ArrayList<RegularEvent> mList) {
        this.mList = mList;
        this.mContext = context;
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        // Item ids are the event ids (see getItemId), so an id follows its event across inserts
        // and removals.
        setHasStableIds(true);
        mApiService = WebManager.getApiServiceInstance(mContext);
        mProgressDialog = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

    }

    /**
     * Overwritten on every bind, so it holds the month of whichever row was bound last.
     */
    private String start_month;

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent, the layout_width and layout_height on the row's root are not applied
        // as layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.event_row_new, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int i) {
        // The click listeners below capture this event. They are set again on each bind, so a
        // recycled holder opens the event it now shows.
        final RegularEvent event = mList.get(i);
        start_month = AppUtils.pasrUSMonth(event.getStartDate());
        Glide.with(mContext)
                .load(AppConstants.Regular_Event_Image_Path + event.getImage())
                .thumbnail(0.5f)
                .into(holder.imgAvatar);

        if (AppUtils.isValid(event.getStartDate())) {
            AppUtils.parseDate(event.getStartDate());
            AppUtils.parseUSEventDate(event.getStartDate());
        }
        if (AppUtils.isValid(event.getEndDate())) {
            AppUtils.parseDate(event.getEndDate());
            AppUtils.parseEventDate(event.getEndDate());
        }
        // Shows the event's st_time text as it is.
        holder.tvDate.setText(event.getSt_time());
        // An invalid name is cleared, so a recycled row keeps no previous row's text.
        if (AppUtils.isValid(event.getName())) {
            holder.tvName.setText(event.getName());
        } else {
            holder.tvName.setText("");
        }

        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getId() is an object here and is unboxed to long in getItemId, so a null id
                // throws in both places.
                AppPreferenceUtils.setEId(mContext, event.getId().toString());
                Intent intent = new Intent(mContext, RegularEventActivity.class);
                Bundle bundle = new Bundle();
                // The event goes in as a Serializable under "regular_Event". The scan intent below
                // uses the different key "event".
                bundle.putSerializable("regular_Event", event);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.scaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScanActivity.class);
                intent.putExtra("event", event);
                mContext.startActivity(intent);
            }
        });
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores the type and inflates one layout for all.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Stable ids need every event id in the list to be distinct.
     */
    @Override
    public long getItemId(int position) {
        return mList.get(position).getId();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.layout_main)
        View layoutMain;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.scaner)
        ImageView scaner;

        public GridViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, since the view fields are null until ButterKnife sets them.
            ButterKnife.bind(this, itemView);
            tvName.setTypeface(monostSemiBold);
            tvDate.setTypeface(monostRegular);

        }
    }
}
