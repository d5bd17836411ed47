/*
 * Binds the views of a Chat screen into fields of the target and sends taps on the back image to
 * its goBack method. In the one-argument form the views are looked up in the window's decor view,
 * so the content view must already be set. Every lookup is required: a missing id or a view of the
 * wrong type throws while the binding is being built, not later. unbind clears the fields and the
 * listener, and it may run only once.
 */
package com.selvevex.hootie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class Chat_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private Chat target;

  /**
   * Keeps the back image so unbind can remove its click listener.
   */
  private View view7f090155;

  public Chat_ViewBinding(Chat target) {
    this(target, target.getWindow().getDecorView());
  }

  public Chat_ViewBinding(final Chat target, View source) {
    this.target = target;

    View view;
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    // The back image is found once and then used twice: it is cast into img_back, and it is given
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'goBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f090155 = view;
    // The debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a quick double tap calls goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack();
      }
    });
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.typeMessagelayout = Utils.findRequiredViewAsType(source, R.id.typeMessagelayout, "field 'typeMessagelayout'", LinearLayout.class);
    target.img_pin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'img_pin'", ImageView.class);
    target.typetext = Utils.findRequiredViewAsType(source, R.id.typetext, "field 'typetext'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ImageView.class);
  }

  @Override
  public void unbind() {
    Chat target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.img_back = null;
    target.tv_header = null;
    target.header = null;
    target.listView = null;
    target.typeMessagelayout = null;
    target.img_pin = null;
    target.typetext = null;
    target.send = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
  }
}
