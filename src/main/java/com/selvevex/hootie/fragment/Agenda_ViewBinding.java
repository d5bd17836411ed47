/*
 * Connects Agenda's five view fields to views found by id in the inflated layout and clears them
 * on unbind; ButterKnife.bind in Agenda finds it by its class name. findRequiredViewAsType throws
 * when a view is missing or has the wrong type.
 */
package com.selvevex.hootie.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;
import com.google.android.material.tabs.TabLayout;

public class Agenda_ViewBinding implements Unbinder {
  private Agenda target;

  public Agenda_ViewBinding(Agenda target, View source) {
    this.target = target;

    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_feed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tv_feed'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    Agenda target = this.target;
    // Unbinding twice throws, since target is cleared straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_feed = null;
    target.recyclerView = null;
    target.frame = null;
    target.tabLayout = null;
  }
}
