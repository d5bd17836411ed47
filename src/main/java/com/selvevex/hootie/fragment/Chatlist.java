/*
 * Shows either a payment prompt with the event price or the chat list, depending on the stored
 * payment status, and fills the RecyclerView from data passed to loadChatList. Status "0" hides
 * mainLayout and shows paymentLayout; any other value does the reverse. The check runs in
 * onCreateView and again on each loadChatList call, so a status stored in between is applied when
 * data arrives.
 */
package com.selvevex.hootie.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvevex.hootie.R;
import com.selvevex.hootie.adepter.ChatlistAdepter;
import com.selvevex.hootie.interfaces.ChatListener;
import com.selvevex.hootie.model.chat.ChatData;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;

import java.util.List;

public class Chatlist extends Fragment implements ChatListener {
    private View view;
    private Context mContext;

    private List<ChatData> chatlistitems;

    @BindView(R.id.chatcontact)
    RecyclerView recyclerView;

    @BindView(R.id.paymentLayout)
    LinearLayout paymentLayout;

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    @BindView(R.id.payment)
    Button payment;

    @BindView(R.id.price)
    TextView price;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.chat, container, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);

        preperdata();


        Log.e("Chatlist", "onCreateView");

        // getPaymentStatus must return a non-null string here, since equals is called on its
        // result.
        if (AppPreferenceUtils.getPaymentStatus(mContext).equals("0")) {
            mainLayout.setVisibility(View.GONE);
            paymentLayout.setVisibility(View.VISIBLE);
            // With Event_Amount at 10 the label reads $10.
            price.setText("$" + AppConstants.Event_Amount);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            paymentLayout.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Uses the bound views directly, so it must be called after onCreateView has bound them.
     */
    @Override
    public void loadChatList(List<ChatData> chatData) {

        if (AppPreferenceUtils.getPaymentStatus(mContext).equals("0")) {
            mainLayout.setVisibility(View.GONE);
            paymentLayout.setVisibility(View.VISIBLE);
            price.setText("$" + AppConstants.Event_Amount);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            paymentLayout.setVisibility(View.GONE);
        }
        this.chatlistitems = chatData;
        // An empty list leaves any earlier adapter in place; a null list throws on size(). Each
        // non-empty call installs a new layout manager and adapter.
        if (chatlistitems.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            ChatlistAdepter adepter = new ChatlistAdepter(mContext, chatlistitems);
            recyclerView.setAdapter(adepter);
        }
    }

    private void preperdata() {

    }
}
