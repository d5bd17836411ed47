/*
 * Connects the five view fields of a regular-event row holder to views looked up by id in the row,
 * and clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type, and names the field in the message.
 */
package com.selvevex.hootie.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class RegularEventAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and a null value then means the bindings are
   * already cleared.
   */
  private RegularEventAdapter.GridViewHolder target;

  public RegularEventAdapter$GridViewHolder_ViewBinding(RegularEventAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.scaner = Utils.findRequiredViewAsType(source, R.id.scaner, "field 'scaner'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RegularEventAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.imgAvatar = null;
    target.scaner = null;
    target.tvDate = null;
    target.tvName = null;
  }
}
