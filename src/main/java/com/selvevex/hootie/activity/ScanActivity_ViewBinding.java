/*
 * Connects ScanActivity's img_finish and name fields to their views, routes clicks on img_finish
 * to onback, and undoes all of it in unbind.
 */
package com.selvevex.hootie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View imgFinishClickView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout lacks the view. The
    // view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'img_finish' and method 'onback'");
    target.img_finish = Utils.castView(view, R.id.img_finish, "field 'img_finish'", ImageView.class);
    imgFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_finish = null;
    target.name = null;

    imgFinishClickView.setOnClickListener(null);
    imgFinishClickView = null;
  }
}
