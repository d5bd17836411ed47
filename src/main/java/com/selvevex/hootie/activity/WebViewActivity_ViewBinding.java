/*
 * Connects WebViewActivity's tvHeader and imgBack fields to their views, routes clicks on the back
 * arrow to finishActivity, and undoes all of it in unbind.
 */
package com.selvevex.hootie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View imgBackClickView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    // findRequiredView throws, naming this field and method, if the layout lacks img_arrow. The
    // view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgBack' and method 'finishActivity'");
    target.imgBack = Utils.castView(view, R.id.img_arrow, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.imgBack = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
