/*
 * Lists agenda entries as rows showing name, time range, up to five attendee avatars and a count
 * of the rest. A row tap opens the entry's detail screen and an avatar tap opens a full-screen
 * attendee popup. onBindViewHolder hands each position to the holder's bindView, which builds the
 * avatars from a comma-separated image string and attaches both click handlers. The avatar tap
 * rebuilds attendee objects from three parallel comma-separated strings and passes them to
 * initiatePopupWindow. That method shows a PopupWindow holding a second RecyclerView driven by
 * AteendeesPopupdadpter.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.AgendaDetail;
import com.selvevex.hootie.model.agenda.AgendaList;
import com.selvevex.hootie.model.agenda.UserAgendaData;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.VerticalSpaceItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AgendalistAdepter extends RecyclerView.Adapter<AgendalistAdepter.ViewHolder> {

    private List<AgendaList> agendalist;
    Context context;
    private Typeface monostSemiBold, monostRegular;

    /**
     * Shared by all rows and overwritten for every avatar inflated, so it only refers to the most
     * recently inflated avatar view.
     */
    ImageView image;

    public AgendalistAdepter(Context context, List<AgendaList> list) {
        this.agendalist = list;
        this.context = context;

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(context);
        monostRegular = OwlTypeFaces.getMontserratRegular(this.context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.agenda_layout, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // bindView only adds children to linearimagelayout and never removes them. A reused holder
        // would therefore still carry avatars from its earlier bind, so it is kept out of
        // recycling.
        viewHolder.setIsRecyclable(false);
        viewHolder.bindView(i);

    }

    /**
     * Builds and shows a full-screen popup listing the given attendees. Any exception from
     * inflation, display or list setup is caught and printed instead of reaching the click
     * handler.
     */
    private void initiatePopupWindow(final Context context, final java.util.List<UserAgendaData> mList) {
        try {

            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.agenda_popup_layout,
                    null);
            final PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            ImageView close = layout.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            // The popup is anchored on its own layout and centred. Outside-touch and focus are set
            // after showing, so update() is needed for those settings to apply to the visible
            // window.
            mPopupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.update();

            RecyclerView rv_popuplist = layout.findViewById(R.id.recyclerViewpopup);

            rv_popuplist.setLayoutManager(new LinearLayoutManager(context));
            rv_popuplist.setItemAnimator(new DefaultItemAnimator());
            rv_popuplist.addItemDecoration(new VerticalSpaceItemDecoration(5));


            AteendeesPopupdadpter itemListDataAdapter = new AteendeesPopupdadpter(context, mList);
            itemListDataAdapter.notifyDataSetChanged();
            rv_popuplist.setAdapter(itemListDataAdapter);

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return agendalist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rlayout, mainRlayout;
        private final TextView tv_address, tv_count, tv_duration, agennda_date_label;
        private final LinearLayout linearimagelayout;
        ImageView plus, minus;

        public ViewHolder(View view) {
            super(view);
            tv_address = view.findViewById(R.id.tv_address);
            tv_count = view.findViewById(R.id.tv_count);
            tv_duration = view.findViewById(R.id.tv_duration);
            agennda_date_label = view.findViewById(R.id.agennda_date_label);
            rlayout = view.findViewById(R.id.rlayout);
            mainRlayout = view.findViewById(R.id.mainRlayout);
            linearimagelayout = view.findViewById(R.id.linearimagelayout);
        }

        public void bindView(final int i) {
            final AgendaList agendadata = agendalist.get(i);
            Log.e("bindView", i + " " + new Gson().toJson(agendadata));
            tv_duration.setTypeface(monostRegular);
            tv_count.setTypeface(monostRegular);
            tv_address.setTypeface(monostSemiBold);

            tv_address.setText(agendadata.getName());

            // The i != 0 check keeps the first row from reading index -1. All three branches hide
            // the date label, and the line after them sets its text to this entry's start date
            // whatever branch ran.
            if (i != 0) {
                if (agendalist.get(i).getSt_date().equals(agendalist.get(i - 1).getSt_date())) {
                    // same date
                    agennda_date_label.setVisibility(View.GONE);
                } else {
                    // new date
                    agennda_date_label.setVisibility(View.GONE);
                    agennda_date_label.setText(agendadata.getSt_date());
                }
            } else {
                // first item
                agennda_date_label.setVisibility(View.GONE);
                agennda_date_label.setText(agendadata.getSt_date());
            }
            agennda_date_label.setText(agendadata.getSt_date());

            // Avatars are built only for a non-null, non-empty attendee string; otherwise the
            // overflow count is hidden. The default split drops trailing empty entries, so
            // "a.png,b.png," yields two entries.
            if (agendadata.getAttendees_images() != null && !agendadata.getAttendees_images().equals("")) {
                List<String> attImageList = new ArrayList<>(Arrays.asList(agendadata.getAttendees_images().split(",")));


                for (int j = 0; j < attImageList.size(); j++){
                    // A new avatar view is inflated and its image request started for every entry,
                    // including entries past the five that get added.
                    RelativeLayout imageLayout = (RelativeLayout) View.inflate(context, R.layout.image_layout,null);
                    image = (ImageView) imageLayout.findViewById(R.id.dy_img);
                    Log.e("123456789", AppConstants.attendeeImgPath + attImageList.get(j).toString());

                    // An empty or literal "null" entry falls back to the default picture. Any
                    // other entry loads from the attendee image path with that picture as
                    // placeholder.
                    if (!attImageList.get(j).toString().equals("") && !attImageList.get(j).toString().equals("null") && attImageList.get(j).toString() != null) {
                        Glide.with(context).load(AppConstants.attendeeImgPath + attImageList.get(j).toString()).apply(new RequestOptions()
                                .placeholder(R.drawable.dp)
                        ).into(image);
                    } else {
                        Glide.with(context).load(R.drawable.dp).thumbnail(0.5f).into(image);
                    }

                    // The cap is checked against children already in the layout, so at most five
                    // avatars are added from this point. Once the cap is reached, each further
                    // entry sets the count to the number not shown. Example with an empty layout:
                    // 8 images add avatars 0 to 4, then entries 5 to 7 each set "+ 3".
                    if (linearimagelayout.getChildCount() < 5) {

                        linearimagelayout.addView(imageLayout, j);
                        tv_count.setVisibility(View.GONE);
                    } else {
                        tv_count.setVisibility(View.VISIBLE);
                        tv_count.setText("+ " + (attImageList.size() - 5));
                    }
                }
            } else {
                tv_count.setVisibility(View.GONE);

            }

            // Start and end time are joined by a hyphen, for example 10:00-11:00.
            tv_duration.setText(agendadata.getSt_time() + "-" + agendadata.getEt_time());


            // The whole entry is passed as one extra, so AgendaList has to be Parcelable or
            // Serializable for this putExtra overload.
            rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AgendaDetail.class);
                    intent.putExtra(AppConstants.AgendaData, agendadata);
                    context.startActivity(intent);
                }
            });

            linearimagelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Binding shows no avatars for a null attendee string, so there is no list
                    // to open.
                    if (agendadata.getAttendees_images() == null) {
                        return;
                    }
                    // A limit of -1 keeps trailing empty entries, so the three lists stay aligned
                    // by index. Example: "a.png," gives two attendees here, while binding shows
                    // one avatar. An empty string still yields one attendee.
                    List<String> attImageList = new ArrayList<>(Arrays.asList(agendadata.getAttendees_images().split(",", -1)));
                    List<String> attCompanyList = new ArrayList<>(Arrays.asList(agendadata.getAttendees_companyName().split(",", -1)));
                    // Fewer names or company names than images throws IndexOutOfBounds.
                    List<String> attNameList = new ArrayList<>(Arrays.asList(agendadata.getAttendees_name().split(",", -1)));
                    List<UserAgendaData> userAgendaDataList = new ArrayList<>();
                    for (int i = 0; i < attImageList.size(); i++) {
                        UserAgendaData userAgendaData = new UserAgendaData();
                        // The comma lists carry no attendee IDs, so each ID is set to an empty
                        // string.
                        userAgendaData.setId("");
                        userAgendaData.setName(attNameList.get(i).toString());
                        userAgendaData.setCompanyName(attCompanyList.get(i).toString());
                        userAgendaData.setImage(attImageList.get(i).toString());
                        userAgendaDataList.add(userAgendaData);
                    }
                    initiatePopupWindow(context,userAgendaDataList);
                }
            });

        }


    }
}
