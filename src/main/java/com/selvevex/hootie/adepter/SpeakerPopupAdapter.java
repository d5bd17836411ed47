/*
 * Fills one popup row per AgendaList entry from the caller's list, which is kept by reference.
 * Each bind writes "first last" and the company. It then loads the sponsor image from a base path
 * when there is one, or the dp drawable when not, and hides the active-status icon. Item ids are
 * positions, and each position is its own view type.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvevex.hootie.R;
import com.selvevex.hootie.model.agenda.AgendaList;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;

import java.util.List;

/**
 * Shows the users scanned for an agenda in a popup: name, company and an image.
 */
public class SpeakerPopupAdapter extends RecyclerView.Adapter<SpeakerPopupAdapter.GridViewHolder> {
    /**
     * The caller's list itself, so changes to it show only after a notify call.
     */
    List<AgendaList> mList;
    private Context mContext;
    private Typeface monostRegular;
    private Typeface monostSemiBold;
    ImageView image;

    public SpeakerPopupAdapter(Context context, List<AgendaList> mList) {
        this.mList = mList;
        this.mContext = context;
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        setHasStableIds(true);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.speaker_popup_row_layout, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, final int i) {
        final AgendaList scanUser = mList.get(i);
        // Null name parts are joined as the text null, for example "Ann null".
        holder.tv_name.setText(scanUser.getFname() + " " + scanUser.getLname());
        // A null company shows as empty text.
        holder.tv_detail.setText(scanUser.getCompany_name());
        // The image counts as missing when it is null, empty or the literal text "null". A value
        // of "null" therefore loads dp, not a path ending in null.
        if ((scanUser.getSponsor_img() != null) && (!scanUser.getSponsor_img().equals(""))&& (!scanUser.getSponsor_img().equals("null"))) {
            Glide.with(mContext)
                    .load(AppConstants.speakerImagePath + scanUser.getSponsor_img())
                    .thumbnail(0.5f)
                    .into(holder.img_avatar);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.dp)
                    .thumbnail(0.5f)
                    .into(holder.img_avatar);
        }
        // Hidden on every bind, whatever the row's data.
        holder.activestatus.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are positions, so an id names a place in the list rather than a user.
        return position;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.rlayout)
        RelativeLayout rlayout;
        @BindView(R.id.activestatus)
        ImageView activestatus;
        @BindView(R.id.img_avatar)
        ImageView img_avatar;

        /**
         * ButterKnife fills the fields before the typefaces are set on them.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tv_detail.setTypeface(monostRegular);
            tv_name.setTypeface(monostSemiBold);
        }
    }
}
