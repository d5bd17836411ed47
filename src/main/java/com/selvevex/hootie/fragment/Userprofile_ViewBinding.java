/*
 * Binds the views of an inflated profile layout to the fields of a Userprofile and wires its click
 * handlers. The constructor looks up each view by id through Butterknife's Utils, casts it to the
 * field's type and stores it on the target. For the eight clickable views it also keeps its own
 * reference, because unbind needs that reference to detach the listener. unbind undoes all of this
 * and may run only once per binding, so it must come after the constructor and before the views
 * are discarded.
 */
package com.selvevex.hootie.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class Userprofile_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private Userprofile target;

  /**
   * These eight references exist only so unbind can remove the listeners set in the constructor;
   * views with no handler are not kept here.
   */
  private View btnPhoneView;
  private View btnWebsiteView;
  private View imgSocView;
  private View imgPinView;
  private View imgInstaView;
  private View imgTwitterView;
  private View imgFacebookView;
  private View logoutView;

  public Userprofile_ViewBinding(final Userprofile target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the field, then given
    // a listener, so one lookup serves all three steps.
    View view;
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btn_phone' and method 'Phone'");
    target.btn_phone = Utils.castView(view, R.id.btn_phone, "field 'btn_phone'", Button.class);
    btnPhoneView = view;
    // DebouncingOnClickListener routes the click to doClick, which drops a repeat click that
    // arrives in quick succession instead of calling Phone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visit_website, "field 'btnWebsite' and method 'visitWebsite'");
    target.btnWebsite = Utils.castView(view, R.id.btn_visit_website, "field 'btnWebsite'", Button.class);
    btnWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visitWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_soc, "field 'imgSoc' and method 'visitLinkedin'");
    target.imgSoc = Utils.castView(view, R.id.img_soc, "field 'imgSoc'", ImageView.class);
    imgSocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visitLinkedin();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pin, "field 'imgPin' and method 'visiPinInterest'");
    target.imgPin = Utils.castView(view, R.id.img_pin, "field 'imgPin'", ImageView.class);
    imgPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visiPinInterest();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_insta, "field 'img_insta' and method 'visitInsta'");
    target.img_insta = Utils.castView(view, R.id.img_insta, "field 'img_insta'", ImageView.class);
    imgInstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visitInsta();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_twitter, "field 'img_twitter' and method 'visitTwitter'");
    target.img_twitter = Utils.castView(view, R.id.img_twitter, "field 'img_twitter'", ImageView.class);
    imgTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visitTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_facebook, "field 'img_facebook' and method 'visitfacebook'");
    target.img_facebook = Utils.castView(view, R.id.img_facebook, "field 'img_facebook'", ImageView.class);
    imgFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visitfacebook();
      }
    });
    // scrollview gets no listener, so no View field is saved for it and unbind only clears the
    // target field.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'tvLogOut' and method 'logout'");
    // The logout view is cast to ImageView, so the layout's logout element must be an ImageView or
    // the cast fails at bind time.
    target.tvLogOut = Utils.castView(view, R.id.logout, "field 'tvLogOut'", ImageView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fields of the same object are still
    // reachable for nulling.
    Userprofile target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.bgImage = null;
    target.name = null;
    target.position = null;
    target.tv_description = null;
    target.tv_name = null;
    target.tv_email = null;
    target.tv_title = null;
    target.btn_phone = null;
    target.btnWebsite = null;
    target.imgSoc = null;
    target.imgPin = null;
    target.img_insta = null;
    target.img_twitter = null;
    target.img_facebook = null;
    target.scrollview = null;
    target.tvLogOut = null;

    // Clearing each listener drops the anonymous handler, which holds the target, so the views no
    // longer keep the Userprofile reachable.
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnWebsiteView.setOnClickListener(null);
    btnWebsiteView = null;
    imgSocView.setOnClickListener(null);
    imgSocView = null;
    imgPinView.setOnClickListener(null);
    imgPinView = null;
    imgInstaView.setOnClickListener(null);
    imgInstaView = null;
    imgTwitterView.setOnClickListener(null);
    imgTwitterView = null;
    imgFacebookView.setOnClickListener(null);
    imgFacebookView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
