/*
 * Assigns RegularEventActivity's annotated view fields from the given root view and attaches
 * debounced click listeners for scanEvent and goBack, then clears both in unbind. The one-argument
 * constructor uses the activity's decor view as the root. A missing id or a mismatched view type
 * makes the lookup fail with the quoted description, so the layout has to contain every view
 * listed here.
 */
package com.selvevex.hootie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class RegularEventActivity_ViewBinding implements Unbinder {
  private RegularEventActivity target;

  /**
   * Views that have click handlers are kept so that unbind can detach their listeners.
   */
  private View scanerView;

  /**
   * img_back has no field in the activity, so this reference is the only place where the binding
   * keeps it.
   */
  private View imgBackView;

  public RegularEventActivity_ViewBinding(RegularEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegularEventActivity_ViewBinding(final RegularEventActivity target, View source) {
    this.target = target;

    View view;
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", ImageView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.sponcerImage = Utils.findRequiredViewAsType(source, R.id.sponcerImage, "field 'sponcerImage'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_speakers = Utils.findRequiredViewAsType(source, R.id.tv_speakers, "field 'tv_speakers'", TextView.class);
    target.tv_sponcers = Utils.findRequiredViewAsType(source, R.id.tv_sponcers, "field 'tv_sponcers'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.linearimagelayout = Utils.findRequiredViewAsType(source, R.id.linearimagelayout, "field 'linearimagelayout'", LinearLayout.class);
    target.sponcerLayout = Utils.findRequiredViewAsType(source, R.id.sponcerLayout, "field 'sponcerLayout'", LinearLayout.class);
    target.speakerMain = Utils.findRequiredViewAsType(source, R.id.speakerMain, "field 'speakerMain'", LinearLayout.class);
    target.code_surveyLayout = Utils.findRequiredViewAsType(source, R.id.code_surveyLayout, "field 'code_surveyLayout'", LinearLayout.class);
    target.speakerLayout = Utils.findRequiredViewAsType(source, R.id.speakerLayout, "field 'speakerLayout'", LinearLayout.class);
    target.scroll1 = Utils.findRequiredViewAsType(source, R.id.scroll1, "field 'scroll1'", ScrollView.class);
    // scaner is both a field and the trigger for scanEvent; the activity then sets its visibility
    // from the proctor flag.
    view = Utils.findRequiredView(source, R.id.scaner, "field 'scaner' and method 'scanEvent'");
    target.scaner = Utils.castView(view, R.id.scaner, "field 'scaner'", ImageView.class);
    scanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanEvent();
      }
    });
    // The lookup still requires img_back to exist even though only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'goBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    RegularEventActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty view fields are nulled so the activity stops referencing the view tree.
    target.minus = null;
    target.plus = null;
    target.headerImage = null;
    target.sponcerImage = null;
    target.tv_address = null;
    target.tv_duration = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_count = null;
    target.tv_speakers = null;
    target.tv_sponcers = null;
    target.description = null;
    target.tv_location = null;
    target.linearimagelayout = null;
    target.sponcerLayout = null;
    target.speakerMain = null;
    target.code_surveyLayout = null;
    target.speakerLayout = null;
    target.scroll1 = null;
    target.scaner = null;

    // Detaching the listeners removes the anonymous objects that capture target.
    scanerView.setOnClickListener(null);
    scanerView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
