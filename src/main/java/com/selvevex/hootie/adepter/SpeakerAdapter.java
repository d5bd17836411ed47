/*
 * Lists speakers with full name, company and image, and filters them by first name. Two lists are
 * kept: mList holds the rows shown, and mSearchList holds the full set the filter reads. The
 * constructor copies the caller's list into both, and addMoreItem appends to both. The filter's
 * publishResults replaces mList with a copy of the matches. Filtering runs on a worker thread and
 * publishing on the main thread.
 */
package com.selvevex.hootie.adepter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.model.speaker.SpeakerList;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeakerAdapter extends RecyclerView.Adapter<SpeakerAdapter.GridViewHolder> implements Filterable {
    /**
     * The rows on screen. It is swapped for a new list each time a filter result is published.
     */
    private List<SpeakerList> mList;
    /**
     * Created on the first getFilter call and reused after that.
     */
    ValueFilter valueFilter;
    /**
     * The full speaker set. It grows through the constructor and addMoreItem and is not replaced
     * by filtering.
     */
    private List<SpeakerList> mSearchList;
    private Context mContext;
    private Typeface monostRegular;
    private Typeface monostSemiBold;

    public SpeakerAdapter(Context context, List<SpeakerList> mList) {
        this.mContext = context;
        // Fresh lists, so later changes to the caller's list do not reach the adapter. The speaker
        // objects themselves are shared.
        this.mList = new ArrayList<>();
        // Synchronized, as the filter reads it on a worker thread while addMoreItem appends.
        mSearchList = Collections.synchronizedList(new ArrayList<SpeakerList>());
        this.mList.clear();
        mSearchList.clear();
        this.mList.addAll(mList);
        mSearchList.addAll(mList);
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
        setHasStableIds(true);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.speaker_row, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int i) {
        final SpeakerList speaker = mList.get(i);
        String fname = speaker.getName();
        Log.e("name = ",  fname+"");
        // Full name is "first last". When the first name is invalid, the text is cleared, so a
        // recycled row keeps no old name. The same holds for the company below.
        if (AppUtils.isValid(fname)) {
            // A null last name is appended as the text null, so "Ann" with no last name shows "Ann
            // null".
            String fullName = fname + " " + speaker.getLname();
            holder.tvText.setText(fullName);
        } else {
            holder.tvText.setText("");
        }

        String company_name = speaker.getCompanyName();
        if (AppUtils.isValid(company_name)) {
            holder.tvSubText.setText(company_name);
        } else {
            holder.tvSubText.setText("");
        }

        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.img_avatar.setVisibility(View.VISIBLE);
        // A non-empty image name loads the base path plus the name and shows the dp drawable until
        // the image arrives. The application context keeps the request off the activity's
        // lifecycle.
        if(speaker.getImage()!=null && !speaker.getImage().equals("")) {
            Glide.with(mContext.getApplicationContext())
                    .load(AppConstants.Sspeaker_IMAGE_PATH + mList.get(i).getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.dp))
                    .into(holder.img_avatar);
        }
        else {
            // mContext must be an Activity or this cast throws. The fallback load is skipped while
            // the activity is finishing.
            if(!((Activity)mContext).isFinishing()) {
                Glide.with(mContext)
                        .load(R.drawable.dp)
                        .into(holder.img_avatar);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the whole set, so clearing the search shows every
            // speaker again.
            if (constraint != null && constraint.length() > 0) {
                List<SpeakerList> filterList = new ArrayList<SpeakerList>();
                // This runs on a worker thread and reads mSearchList, while addMoreItem can append
                // to it on the main thread; each size() and get() is synchronized.
                for (int i = 0; i < mSearchList.size(); i++) {
                    // A case-insensitive substring match on the first name only. Query "an"
                    // matches "Joan", since "JOAN" contains "AN". A speaker with a null name
                    // throws here.
                    if ((mSearchList.get(i).getName().toString().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        SpeakerList listData = mSearchList.get(i);
                        filterList.add(listData);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = mSearchList.size();
                results.values = mSearchList;
            }
            return results;
        }



        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // copy so the shown list never aliases mSearchList
            mList = new ArrayList<SpeakerList>((List<SpeakerList>) results.values);
            notifyDataSetChanged();
        }
    }

    /**
     * An inner class, so it can read the adapter's typefaces. ButterKnife's generated binding
     * fills its fields.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_main)
        RelativeLayout layoutMain;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.img_avatar)
        ImageView img_avatar;
        @BindView(R.id.tv_sub_text)
        TextView tvSubText;
        @BindView(R.id.tv_text_points)
        TextView tvTextPoints;
        @BindView(R.id.tv_points)
        TextView tvPoints;


        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvSubText.setTypeface(monostRegular);
            tvTextPoints.setTypeface(monostRegular);
            tvText.setTypeface(monostSemiBold);
            tvPoints.setTypeface(monostSemiBold);
            // INVISIBLE hides the points views but keeps their space in the row.
            tvPoints.setVisibility(View.INVISIBLE);
            tvTextPoints.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Appends to both the shown and the full list. Because it calls notifyDataSetChanged, it must
     * run on the main thread.
     */
    public void addMoreItem(List<SpeakerList> items) {
        this.mList.addAll(items);
        this.mSearchList.addAll(items);
        notifyDataSetChanged();

    }

}
