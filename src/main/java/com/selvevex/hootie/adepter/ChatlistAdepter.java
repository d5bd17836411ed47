/*
 * Fills a RecyclerView with one row per ChatData entry, showing the username, a preview line, an
 * online dot and an avatar, and opens the Chat activity for the tapped entry. The constructor
 * loads two Montserrat typefaces once, and each holder applies them when it is built, so they must
 * be set before any holder exists. The field keeps the reference to the list passed in, and
 * onBindViewHolder reads it by position on every bind, so later changes to that list show only
 * after the adapter is notified.
 */
package com.selvevex.hootie.adepter;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvevex.hootie.R;
import com.selvevex.hootie.activity.Chat;
import com.selvevex.hootie.model.chat.ChatData;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatlistAdepter extends RecyclerView.Adapter<ChatlistAdepter.ViewHolder> {
    private List<ChatData> chatlistdata;
    Context context;
    private Typeface monostSemiBold;
    private Typeface monostRegular;

    public ChatlistAdepter(Context context, List<ChatData> chatlist) {
        chatlistdata = chatlist;
        this.context = context;
        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(context);
        monostRegular = OwlTypeFaces.getMontserratRegular(this.context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_layout, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ChatData users = chatlistdata.get(position);
        holder.name.setText(users.getUsername());
        // The preview falls back to the company name when the last message is null or empty; for
        // example, an empty last message and a company "X" show "X".
        if ((users.getLast_message() != null) && !users.getLast_message().equals("")) {
            holder.details.setText(users.getLast_message());
        } else {
            holder.details.setText(users.getCompanyName());
        }
        // Only "N" or an empty string hide the dot, and any other value, such as "Y", shows it;
        // INVISIBLE keeps the dot's space, so the row layout does not shift.
        if (users.getOnline().equals("N") || users.getOnline().equals("")) {
            holder.onlinestatus.setVisibility(View.INVISIBLE);
        } else {
            holder.onlinestatus.setVisibility(View.VISIBLE);
        }

        if ((users.getImage() != null) && !users.getImage().equals("")) {
            // Glide loads are skipped once the hosting activity is finishing; context is cast to
            // Activity here, so the adapter expects an Activity context.
            if (!((Activity) context).isFinishing()) {
                Glide.with(context).load(users.getImage()).apply(new RequestOptions().placeholder(R.drawable.dp)).into(holder.img_avatar);
            }
        } else {
            if (!((Activity) context).isFinishing()) {
                // With no image URL the default drawable itself is loaded, replacing whatever
                // avatar a recycled holder was showing before.
                Glide.with(context).load(R.drawable.dp).into(holder.img_avatar);
            }
        }
        // The listener captures this position's ChatData, so a recycled holder gets a new listener
        // on every bind.
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();
                // The whole ChatData is serialized with Gson and passed as the "user_data" string
                // extra, so the Chat activity has to parse it back from JSON.
                String json = gson.toJson(users);
                Intent intent = new Intent(context, Chat.class);
                intent.putExtra("user_data", json);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return chatlistdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.onlinestatus)
        ImageView onlinestatus;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.details)
        TextView details;
        @BindView(R.id.img_avatar)
        CircleImageView img_avatar;
        @BindView(R.id.rlayout)
        RelativeLayout rlayout;

        public ViewHolder(View v) {
            super(v);
            // Binding must come before setTypeface, since the fields stay null until ButterKnife
            // fills them from itemView.
            ButterKnife.bind(this, itemView);

            details.setTypeface(monostRegular);
            name.setTypeface(monostSemiBold);

        }
    }
}
