/*
 * Lists leads in a RecyclerView, each row showing a full name, a company and a photo, and opens
 * the Profile activity with the tapped lead. The holder finds its views with findViewById, and
 * typefaces are applied on each bind rather than once per holder.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.Profile;
import com.selvevex.hootie.model.leads.LeadsList;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;

import java.util.List;

public class LeaderboardleadsAdepter extends RecyclerView.Adapter<LeaderboardleadsAdepter.ViewHolder> {
    private List<LeadsList> udata;
    Context context;
    private Typeface monostSemiBold;
    private Typeface monostRegular;

    public LeaderboardleadsAdepter(Context context, List<LeadsList> users) {
        udata = users;
        this.context = context;
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(context);
        monostRegular = OwlTypeFaces.getMontserratRegular(this.context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leads_layout, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LeadsList data = udata.get(position);
        // The name is the first and last name joined by a space; for example, "A" and "B" give "A
        // B".
        holder.name.setText(data.getFname() + " " + data.getLname());
        holder.position.setText(data.getCompanyName());
        // Glide is tied to the application context, so the load follows the application's
        // lifecycle, not the activity's; the URL is LeadsImagePath followed by the image name,
        // with dp as the placeholder.
        Glide.with(context.getApplicationContext()).load(AppConstants.LeadsImagePath + data.getImage()).apply(new RequestOptions().placeholder(R.drawable.dp)).into(holder.dp);
        holder.name.setTypeface(monostSemiBold);
        holder.position.setTypeface(monostRegular);
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Profile.class);
                // The LeadsList object itself goes into the Intent under AppConstants.LeadData, so
                // it must be Serializable or Parcelable for putExtra to accept it.
                intent.putExtra(AppConstants.LeadData, data);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return udata.size();
    }

    /**
     * The holder can be static because it uses nothing from the adapter; the typefaces are set in
     * onBindViewHolder instead.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView position;
        public ImageView dp;
        public RelativeLayout rlayout;

        public ViewHolder(View v) {
            super(v);

            name = (TextView) v.findViewById(R.id.name);
            position = (TextView) v.findViewById(R.id.position);
            dp = (ImageView) v.findViewById(R.id.img_avatar);
            rlayout = (RelativeLayout) v.findViewById(R.id.rlayout);


        }
    }
}
