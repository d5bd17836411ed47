/*
 * Binds seven views of the event list screen into EventListActivity's fields and wires the logout
 * text to its logout method. ButterKnife.bind in onCreate builds this binding after
 * setContentView, so the decor view already holds the layout. Every lookup is required, so a
 * missing id or an unexpected view type throws during binding. unbind clears the fields, removes
 * the listener, and throws if it is called twice.
 */
package com.selvevex.hootie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class EventListActivity_ViewBinding implements Unbinder {
  /**
   * Live until unbind sets it to null; that null is what a second unbind detects.
   */
  private EventListActivity target;

  /**
   * Keeps the logout view so unbind can remove its listener.
   */
  private View view7f090198;

  public EventListActivity_ViewBinding(EventListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventListActivity_ViewBinding(final EventListActivity target, View source) {
    this.target = target;

    View view;
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mreguler_recyclerView = Utils.findRequiredViewAsType(source, R.id.reguler_recyclerView, "field 'mreguler_recyclerView'", RecyclerView.class);
    // The logout view is found once and then used twice: it is cast into tvLogOut, and it is given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.logout, "field 'tvLogOut' and method 'logout'");
    target.tvLogOut = Utils.castView(view, R.id.logout, "field 'tvLogOut'", TextView.class);
    view7f090198 = view;
    // The listener is debounced, so a double tap starts the login screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout();
      }
    });
    target.regular_layout = Utils.findRequiredViewAsType(source, R.id.regular_layout, "field 'regular_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EventListActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tvDate = null;
    target.tvUserName = null;
    target.mRecyclerView = null;
    target.mreguler_recyclerView = null;
    target.tvLogOut = null;
    target.regular_layout = null;

    // Removing the listener drops its reference to the activity.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
  }
}
