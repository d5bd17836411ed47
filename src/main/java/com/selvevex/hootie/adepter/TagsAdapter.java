/*
 * Shows a checkable list of tags. The selection lives in the shared AppConstants.selectedTags as
 * id strings, not in the adapter. Each check change adds or removes the row's id there and passes
 * the set to TagsEvent.checkStatus. Each bind sets the name, writes the id into a text view and
 * sets the check box from that set, so checks persist across recycling.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevex.hootie.R;
import com.selvevex.hootie.interfaces.TagsEvent;
import com.selvevex.hootie.model.scancode.Tags;
import com.selvevex.hootie.utils.AppConstants;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {

    private List<Tags> tagsList;
    private Context context;
    /**
     * Called on every check change, so it must be non-null.
     */
    public TagsEvent tagsEvent;

    public TagsAdapter(List<Tags> tagsList, Context context, TagsEvent tagsEvent) {
        this.tagsList = tagsList;
        this.context = context;
        this.tagsEvent = tagsEvent;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tagsView;
        public CheckBox tagsCheckBox;
        /**
         * Holds the bound tag's id. The check listener reads the id from here, not from a
         * position.
         */
        public TextView tagsId;

        public ViewHolder(View view) {
            super(view);
            tagsView = view.findViewById(R.id.tags);
            tagsCheckBox = view.findViewById(R.id.tagsCheckBox);
            tagsId = view.findViewById(R.id.tagsId);
            view.setOnClickListener(this);
            // Set once per holder. It reads tagsId when the change happens, so it acts on whatever
            // tag is bound at that moment.
            tagsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // setChecked during binding also lands here when the state changes, so
                    // checkStatus can run while scrolling, not only on taps.
                    if (b) {
                        // Ids are stored as the text shown in tagsId, so they must match the
                        // toString() of the tag id. A bind that re-checks a selected tag adds
                        // nothing.
                        if (!AppConstants.selectedTags.contains(tagsId.getText().toString())) {
                            AppConstants.selectedTags.add(tagsId.getText().toString());
                        }
                    } else {
                        // Removing an id that is not present changes nothing.
                        AppConstants.selectedTags.remove(tagsId.getText().toString());
                    }
                    tagsEvent.checkStatus(AppConstants.selectedTags);
                }
            });
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Each row is inflated against the parent to get its layout params but is not attached, since
     * RecyclerView adds the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tags_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        Tags tags = tagsList.get(position);
        viewHolder.tagsView.setText(tags.getName());
        // A null tag id throws here.
        viewHolder.tagsId.setText(tags.getId().toString());
        // A reused holder shows this tag's own state; it is set after tagsId, which the listener
        // reads.
        viewHolder.tagsCheckBox.setChecked(AppConstants.selectedTags.contains(tags.getId().toString()));
    }

    @Override
    public int getItemCount() {
        return tagsList.size();
    }
}
