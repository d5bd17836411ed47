/*
 * Shows notes in a RecyclerView, one text per NoteData, opens AddNoteActivity with the tapped
 * note, and supports text search through getFilter. Two list fields drive this: mSearchList keeps
 * the constructor's list as the full source for every search, while notesdata is the list rows are
 * bound from and is swapped for each filter result. Both start as the same list reference, so
 * getItemCount and onBindViewHolder follow whatever the last published filter produced.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.AddNoteActivity;
import com.selvevex.hootie.model.note_list.NoteData;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class NotesAdepter extends RecyclerView.Adapter<NotesAdepter.ViewHolder> implements Filterable {
    private List<NoteData> notesdata;

    Context context;
    ValueFilter valueFilter;

    private Typeface monostSemiBold;
    private Typeface monostRegular;

    private List<NoteData> mSearchList;

    public NotesAdepter(Context context, List<NoteData> notedata) {
        notesdata = notedata;
        // mSearchList is never reassigned after this, so every search starts from the full
        // constructor list, not from the previous result.
        mSearchList = notedata;
        this.context = context;
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(context);
        monostRegular = OwlTypeFaces.getMontserratRegular(this.context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_list_row, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes notesdata, the current filter result, so a tap opens the note that is
        // shown, not the one at that index in the full list.
        final NoteData data = notesdata.get(position);
        holder.name.setText(data.getNotes());
        holder.name.setTypeface(monostSemiBold);
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddNoteActivity.class);
                intent.putExtra(AppConstants.NoteDetail, data);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notesdata.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and reused for every later call.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }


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


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full list; otherwise the test is a
            // case-insensitive substring match, so "buy" matches "Buy milk" because both are
            // upper-cased to "BUY" and "BUY MILK".
            if (constraint != null && constraint.length() > 0) {
                List<NoteData> filterList = new ArrayList<NoteData>();
                for (int i = 0; i < mSearchList.size(); i++) {

                    // getNotes must not be null for any note, since toString is called on it
                    // during the scan.
                    if ((mSearchList.get(i).getNotes().toString().toUpperCase())

                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(mSearchList.get(i));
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


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // notesdata is replaced before notifyDataSetChanged, so the counts and binds that
            // follow use the filtered list.
            notesdata = (ArrayList<NoteData>) results.values;
            notifyDataSetChanged();
        }
    }
}
