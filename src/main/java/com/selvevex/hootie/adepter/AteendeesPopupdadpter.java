/*
 * Shows attendees in the popup list, one row per entry with name, company and avatar. Each holder
 * binds through ButterKnife and gets the semibold face for the name and the regular face for the
 * company. Binding fills the text and starts an image load into the avatar. Item IDs and view
 * types both equal the position, and the constructor turns on stable IDs.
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
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.model.agenda.UserAgendaData;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;

import java.util.List;

public class AteendeesPopupdadpter extends RecyclerView.Adapter<AteendeesPopupdadpter.GridViewHolder> {


    private List<UserAgendaData> mList;
    private Context mContext;
    private Typeface monostSemiBold, monostRegular;
    ImageView image;

    public AteendeesPopupdadpter(Context context, List<UserAgendaData> list) {
        mList = list;

        mContext = context;

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        // Stable IDs here are plain positions, so they identify an item only while the list keeps
        // its order.
        setHasStableIds(true);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ateendee_row_layout, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder gridViewHolder, final int i) {
        final UserAgendaData data = mList.get(i);
        // Concatenating with "" turns a null name or company into the text "null" instead of
        // passing null to setText.
        gridViewHolder.tv_name.setText("" + data.getName());
        gridViewHolder.tv_detail.setText("" + data.getCompanyName());

        // An empty or literal "null" image name falls back to the default picture. Any other name
        // loads from the attendee image path with that picture as placeholder.
        if (!data.getImage().equals("") && !data.getImage().equals("null") && data.getImage() != null) {
            Glide.with(mContext).load(AppConstants.attendeeImgPath + data.getImage()).apply(new RequestOptions()
                    .placeholder(R.drawable.dp)
            ).into(gridViewHolder.img_avatar);
        } else {
            Glide.with(mContext).load(R.drawable.dp).thumbnail(0.5f).into(gridViewHolder.img_avatar);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position gives every row its own view type, so a holder created for one
        // position is not handed to another.
        return i;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlayout)
        RelativeLayout rlayout;
        @BindView(R.id.img_avatar)
        ImageView img_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tv_detail.setTypeface(monostRegular);
            tv_name.setTypeface(monostSemiBold);


        }
    }
}
