/*
 * Shows one button per RegisterLinks entry, labelled with its register text, and opens
 * WebViewActivity with that entry's link when it is tapped. Each holder applies the regular
 * typeface to its button once when it is created, so the constructor must load the typeface before
 * any holder exists.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.WebViewActivity;
import com.selvevex.hootie.model.agenda.RegisterLinks;
import com.selvevex.hootie.typefaces.OwlTypeFaces;

import java.util.List;

public class RegisterLinkAdapter extends RecyclerView.Adapter<RegisterLinkAdapter.ViewHolder> {

    private List<RegisterLinks> mList;
    private Context mContext;

    private Typeface monostSemiBold;
    private Typeface monostRegular;

    public RegisterLinkAdapter(Context context, List<RegisterLinks> list) {
        this.mList = list;
        this.mContext = context;
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(context);
        monostRegular = OwlTypeFaces.getMontserratRegular(this.mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.register_link_row, null);
        ViewHolder dataObjectHolder = new ViewHolder(v);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RegisterLinks registerLink = mList.get(position);
        holder.linkbutton.setText(registerLink.getRegisterText());
        // A new listener is set on every bind, so the captured entry always matches the row now
        // shown.
        holder.linkbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("registerLink_map", "" + registerLink.getRegisterLink());
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The "registerLink" extra carries a fixed marker string, not the URL; the URL
                // itself goes in "registerLink_map".
                intent.putExtra("registerLink", "registerLink");
                intent.putExtra("registerLink_map", registerLink.getRegisterLink());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, and stable ids are not turned on here, so these ids do not
        // follow items when the list changes.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linkbutton)
        Button linkbutton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ButterKnife.bind must run before this line, or linkbutton is still null; only the
            // regular typeface is used.
            linkbutton.setTypeface(monostRegular);

        }


    }

}
