/*
 * Connects Chatlist's five view fields to views found by id in the inflated layout and clears them
 * on unbind; ButterKnife.bind in Chatlist finds it by its class name. findRequiredViewAsType
 * throws when a view is missing or has the wrong type.
 */
package com.selvevex.hootie.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class Chatlist_ViewBinding implements Unbinder {
  private Chatlist target;

  public Chatlist_ViewBinding(Chatlist target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chatcontact, "field 'recyclerView'", RecyclerView.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.paymentLayout, "field 'paymentLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", Button.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    Chatlist target = this.target;
    // Unbinding twice throws, since target is cleared straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.paymentLayout = null;
    target.mainLayout = null;
    target.payment = null;
    target.price = null;
  }
}
