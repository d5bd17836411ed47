/*
 * Shows a RecyclerView of events, each row with an image, a name and a date range. On tap it
 * records the event's details in shared app state and then opens the Dashboard activity. Rows are
 * bound from mList by position, and stable ids come from each event's id. The click handler writes
 * several preference values and a static AppConstants field, and the Intent it starts carries no
 * extras, so the Dashboard has to read the chosen event from that shared state.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.Dashboard;
import com.selvevex.hootie.model.event.Event;
import com.selvevex.hootie.network.ApiService;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.Utills;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.GridViewHolder> {
    private ArrayList<Event> mList;
    private Context mContext;
    private String start_month;
    private ApiService mApiService;

    private Typeface monostSemiBold;
    private Typeface monostRegular;

    KProgressHUD mProgressDialog;


    public EventAdapter(Context context, ArrayList<Event> list) {
        this.mList = list;
        this.mContext = context;
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(context);
        monostRegular = OwlTypeFaces.getMontserratRegular(this.mContext);
        // Stable ids are the event ids, so an id follows its event when the list is reordered or
        // an item is removed.
        setHasStableIds(true);
        mApiService = WebManager.getApiServiceInstance(mContext);
        // The progress HUD is built once per adapter: it spins, the user can cancel it, and it
        // dims the screen behind it by half.
        mProgressDialog = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);

    }

    @Override
    public EventAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the inflater does not apply the layout parameters
        // from the row root's XML.
        View v = LayoutInflater.from(mContext).inflate(R.layout.event_row, null);
        EventAdapter.GridViewHolder dataObjectHolder = new EventAdapter.GridViewHolder(v);

        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(EventAdapter.GridViewHolder holder, int position) {
        final Event event = mList.get(position);

        Log.e("getStartDate = ", event.getStartDate() + " " + AppConstants.Event_Image_Path + event.getImage());
        Log.e("getEndDate = ", event.getEndDate() + "");

        // start_month is recomputed from the start date on every bind and used just below, so the
        // field holds the month of the last bound row.
        start_month = Utills.parseMonth(event.getStartDate());
        // The image URL is the Event_Image_Path prefix followed by getEventImage, and the
        // event_pic drawable shows while it loads.
        Glide.with(mContext).load(AppConstants.Event_Image_Path + event.getEventImage()).apply(new RequestOptions().placeholder(R.drawable.event_pic)).into(holder.imgAvatar);

        // If a date fails isValid its part stays empty, e.g. "Mar 10 10:00 AM-"; the month comes
        // with the start time.
        String time = "";
        String timeend = "";
        if (Utills.isValid(event.getStartDate())) {
            Utills.parseDate(event.getStartDate());
            time = start_month + " " + Utills.parseEventDate(event.getStartDate());
        }
        if (Utills.isValid(event.getEndDate())) {
            Utills.parseDate(event.getEndDate());
            timeend = Utills.parseEventDate(event.getEndDate());
        }
        // The dash is always written, so when both dates are invalid the row reads just "-".
        holder.tvDate.setText(time + "-" + timeend);

        // An invalid name sets empty text explicitly, clearing any name left from the row this
        // holder showed before.
        if (Utills.isValid(event.getName())) {
            holder.tvName.setText(event.getName());
        } else {
            holder.tvName.setText("");
        }
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The event id, exhibitor id, payment status and date array all go into
                // preferences for the Dashboard and the screens after it.
                AppPreferenceUtils.setEId(mContext, event.getId().toString());
                if (!Utills.isConnectivityAvailable(mContext)) {
                    Utills.showToast(mContext, mContext.getString(R.string.internet_error));
                }
                Gson gson = new Gson();
                String json = gson.toJson(event);
                Log.e("eventdata", json + " ");
                AppPreferenceUtils.setExhibitorId(mContext, event.getExhibitorId());
                // setPId is only called when the stored room proctor flag is anything other than
                // "1"; with "1" the stored value is kept.
                if (!AppPreferenceUtils.getRoomProctor(mContext).equals("1")) {
                    AppPreferenceUtils.setPId(mContext, event.getUserId());
                }
                AppPreferenceUtils.setPaymentStatus(mContext, String.valueOf(event.getPaymentStatus()));
                AppPreferenceUtils.setDateArray(mContext, event.getDatearray());
                // Event_Amount is a static field, so it holds the tapped event's unlock price for
                // any code in the process until another event is tapped.
                AppConstants.Event_Amount = event.getUnlockPrice();
                Intent dashboard = new Intent(mContext, Dashboard.class);
                mContext.startActivity(dashboard);

            }
        });
    }

    private void showProgressDialog() {
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        mProgressDialog.dismiss();
    }

    private void doEnrollEvent(String access_token, String Event_id, String Professional_id) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the event's id, which is unboxed here, so getId must not return null for
        // any event in the list.
        return mList.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_main)
        View layoutMain;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_location)
        TextView tvLocation;

        public GridViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the setTypeface calls; the typefaces belong to the
            // enclosing adapter, which is why this holder is an inner class and not a static one.
            ButterKnife.bind(this, itemView);
            tvName.setTypeface(monostSemiBold);
            tvLocation.setTypeface(monostRegular);
            tvDate.setTypeface(monostRegular);


        }


    }

}
