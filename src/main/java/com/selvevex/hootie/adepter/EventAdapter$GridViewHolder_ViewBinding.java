/*
 * Looks up the five views of an EventAdapter.GridViewHolder in an event row, stores them in its
 * fields, and on unbind sets them back to null. layoutMain is found as a plain View, and the
 * others are cast to their declared types.
 */
package com.selvevex.hootie.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class EventAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private EventAdapter.GridViewHolder target;

  public EventAdapter$GridViewHolder_ViewBinding(EventAdapter.GridViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id.
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAdapter.GridViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.imgAvatar = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvLocation = null;
  }
}
