/*
 * Binds the dashboard's pager, tab strip and six icon images into the target's fields. Each icon
 * is wired to its own navigation method: scan, leads, chat list, user, agenda and more. In the
 * one-argument form the views are looked up in the decor view, so the content view must be set
 * first. Every lookup is required and throws if the view is absent or has the wrong type. unbind
 * nulls the fields, then removes each of the six listeners, and throws if it is called a second
 * time.
 */
package com.selvevex.hootie.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;
import com.google.android.material.tabs.TabLayout;

public class Dashboard_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; it is the only state that tells whether the
   * binding is still live.
   */
  private Dashboard target;

  /**
   * Each of these six fields holds one clickable icon so unbind can remove its listener. imgUser's
   * view is stored in view7f090165 and imgMore's view in view7f09015f, which matters when matching
   * each cleanup to its view.
   */
  private View view7f090162;

  private View view7f09015d;

  private View view7f090156;

  private View view7f09015f;

  private View view7f090165;

  private View view7f090152;

  public Dashboard_ViewBinding(Dashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dashboard_ViewBinding(final Dashboard target, View source) {
    this.target = target;

    // One local is reused for each clickable icon: the view is found, cast into its field, saved
    // for unbind, and then given a listener.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'goToscan'");
    target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
    view7f090162 = view;
    // Debounced, so rapid repeated taps on an icon start its navigation once rather than several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToscan();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_leads, "field 'imgLeads' and method 'goToleads'");
    target.imgLeads = Utils.castView(view, R.id.img_leads, "field 'imgLeads'", ImageView.class);
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToleads();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chat, "field 'imgChat' and method 'goTochatlist'");
    target.imgChat = Utils.castView(view, R.id.img_chat, "field 'imgChat'", ImageView.class);
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goTochatlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'goTouser'");
    target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", ImageView.class);
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goTouser();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_agenda, "field 'imgAgenda' and method 'goToagenda'");
    target.imgAgenda = Utils.castView(view, R.id.img_agenda, "field 'imgAgenda'", ImageView.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToagenda();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'goToMore'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    view7f09015f = view;
    // The last icon follows the same pattern. Its saved view is the one unbind clears last.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToMore();
      }
    });
  }

  @Override
  public void unbind() {
    Dashboard target = this.target;
    // Guards against a double unbind. The field is nulled next, so any further call also fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners; the listeners are removed through the saved
    // views, not through these fields.
    target.viewPager = null;
    target.tabLayout = null;
    target.imgScan = null;
    target.imgLeads = null;
    target.imgChat = null;
    target.imgUser = null;
    target.imgAgenda = null;
    target.imgMore = null;

    // Each listener holds the activity through target, so it is removed before its view reference
    // is dropped.
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
  }
}
