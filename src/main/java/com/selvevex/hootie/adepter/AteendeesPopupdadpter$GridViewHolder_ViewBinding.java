/*
 * Finds the name, detail, container and avatar views of an attendee popup row by ID, casts each to
 * its expected type and stores it on the holder. Unbind nulls all four fields and the target, so a
 * second unbind throws.
 */
package com.selvevex.hootie.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class AteendeesPopupdadpter$GridViewHolder_ViewBinding implements Unbinder {
  private AteendeesPopupdadpter.GridViewHolder target;

  public AteendeesPopupdadpter$GridViewHolder_ViewBinding(AteendeesPopupdadpter.GridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks that ID or the view has another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    AteendeesPopupdadpter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_detail = null;
    target.rlayout = null;
    target.img_avatar = null;
  }
}
