/*
 * Connects the five view fields of a speaker-popup row holder to views looked up by id, casts each
 * to its field's type, and clears them on unbind. A missing id or a view of another type makes the
 * lookup throw with the field name. unbind nulls target first, so a second call throws.
 */
package com.selvevex.hootie.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class SpeakerPopupAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private SpeakerPopupAdapter.GridViewHolder target;

  public SpeakerPopupAdapter$GridViewHolder_ViewBinding(SpeakerPopupAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    // rlayout must be a RelativeLayout in the row layout.
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    target.activestatus = Utils.findRequiredViewAsType(source, R.id.activestatus, "field 'activestatus'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeakerPopupAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_detail = null;
    target.rlayout = null;
    target.activestatus = null;
    target.img_avatar = null;
  }
}
