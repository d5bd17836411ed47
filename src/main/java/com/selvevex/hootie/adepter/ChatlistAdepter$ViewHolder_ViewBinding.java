/*
 * Looks up the five views of a ChatlistAdepter.ViewHolder inside a row view and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor fills the
 * fields, and unbind may then be called once.
 */
package com.selvevex.hootie.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatlistAdepter$ViewHolder_ViewBinding implements Unbinder {
  private ChatlistAdepter.ViewHolder target;

  public ChatlistAdepter$ViewHolder_ViewBinding(ChatlistAdepter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given type,
    // so a row layout missing any of these five views fails when the holder is built.
    target.onlinestatus = Utils.findRequiredViewAsType(source, R.id.onlinestatus, "field 'onlinestatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", CircleImageView.class);
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatlistAdepter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlinestatus = null;
    target.name = null;
    target.details = null;
    target.img_avatar = null;
    target.rlayout = null;
  }
}
