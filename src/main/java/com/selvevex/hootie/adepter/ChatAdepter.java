/*
 * Backs a ListView of chat messages, using a right-side bubble for the user's own messages and a
 * left-side bubble for everyone else's. getView inflates a new bubble on every call and tags it
 * with a holder of its views. It then shows either the text area or the image area based on the
 * message type. Both the text and the thumbnail are set in every case, so only visibility decides
 * which one appears.
 */
package com.selvevex.hootie.adepter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvevex.hootie.R;
import com.selvevex.hootie.model.ChatModel;
import com.selvevex.hootie.typefaces.OwlTypeFaces;
import com.selvevex.hootie.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ChatAdepter extends BaseAdapter {
    List<ChatModel> chatModel = new ArrayList<>();
    private Context mContext;

    private LayoutInflater myInflater;
    private Typeface monostSemiBold, monostRegular;

    public ChatAdepter(Context context, List<ChatModel> messages) {
        mContext = context;
        this.chatModel = messages;
        myInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        monostSemiBold = OwlTypeFaces.getMontserratSemiBold(mContext);
        monostRegular = OwlTypeFaces.getMontserratRegular(mContext);
    }

    public int getCount() {

        return chatModel.size();
    }

    /**
     * Returns the position itself rather than the message, so getItem yields an Integer.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }


    private class ViewHolder {
        private TextView commentleft;
        private LinearLayout text_layout, img_layout;
        private ImageView img_msg;


    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // Any holder read from convertView is replaced in both branches below, so a passed-in view
        // is never reused.
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        }
        // A true getIsme selects the right bubble. The two branches differ only in the layout they
        // inflate.
        if (chatModel.get(position).getIsme()) {
            convertView = myInflater.inflate(R.layout.right_chat_bubble, null);
            holder = new ViewHolder();
            holder.commentleft = (TextView) convertView.findViewById(R.id.txt_msg);
            holder.text_layout = (LinearLayout) convertView.findViewById(R.id.text_layout);
            holder.img_layout = (LinearLayout) convertView.findViewById(R.id.img_layout);
            holder.img_msg = (ImageView) convertView.findViewById(R.id.img_msg);
            convertView.setTag(holder);
        } else {
            convertView = myInflater.inflate(R.layout.left_chat_bubble, null);
            holder = new ViewHolder();
            holder.commentleft = (TextView) convertView.findViewById(R.id.txt_msg);
            holder.text_layout = (LinearLayout) convertView.findViewById(R.id.text_layout);
            holder.img_layout = (LinearLayout) convertView.findViewById(R.id.img_layout);
            holder.img_msg = (ImageView) convertView.findViewById(R.id.img_msg);
            convertView.setTag(holder);
        }
        Log.e("position ",position+" "+chatModel.get(position).getMessage());
        holder.commentleft.setTypeface(monostRegular);

        // Any type other than the text constant, compared ignoring case, is treated as an image
        // message.
        if(chatModel.get(position).getType().equalsIgnoreCase(AppConstants.text)){
            holder.text_layout.setVisibility(View.VISIBLE);
            holder.img_layout.setVisibility(View.GONE);
        }
        else {
            holder.text_layout.setVisibility(View.GONE);
            holder.img_layout.setVisibility(View.VISIBLE);
        }

        holder.commentleft.setText(chatModel.get(position).getMessage());
        Log.e("123456", "" + chatModel.get(position).getThumb_path());
        // The thumbnail load also runs for text messages, while the image area is hidden.
        Glide.with(mContext).load(chatModel.get(position).getThumb_path()).into(holder.img_msg);

        return convertView;
    }


}
