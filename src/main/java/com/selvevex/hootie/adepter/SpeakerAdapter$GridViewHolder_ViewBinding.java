/*
 * Connects the six view fields of a speaker row holder to views looked up by id in the row, and
 * clears them on unbind. Each lookup casts to the field's type. It throws, naming the field, if
 * the id is missing or holds another kind of view. A second unbind throws, because the first sets
 * target to null.
 */
package com.selvevex.hootie.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class SpeakerAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private SpeakerAdapter.GridViewHolder target;

  public SpeakerAdapter$GridViewHolder_ViewBinding(SpeakerAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // layoutMain must be a RelativeLayout in the layout, not just any view.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tv_sub_text, "field 'tvSubText'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvTextPoints = Utils.findRequiredViewAsType(source, R.id.tv_text_points, "field 'tvTextPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeakerAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.tvText = null;
    target.img_avatar = null;
    target.tvSubText = null;
    target.tvPoints = null;
    target.tvTextPoints = null;
  }
}
