/*
 * Connects Profile's annotated fields to views in its layout and routes clicks on four views to
 * its handler methods, then undoes all of it in unbind. The one-argument constructor searches the
 * activity's decor view, while the two-argument one accepts any root view. Each lookup fails with
 * the quoted field description when the id is absent or the view has the wrong type.
 */
package com.selvevex.hootie.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class Profile_ViewBinding implements Unbinder {
  private Profile target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners.
   */
  private View imgFinishView;

  private View btnViewnoteView;

  private View btnChatView;

  private View btnSubmitView;

  public Profile_ViewBinding(Profile target) {
    this(target, target.getWindow().getDecorView());
  }

  public Profile_ViewBinding(final Profile target, View source) {
    this.target = target;

    View view;
    // The same view is assigned to img_finish and also given the goBack listener.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'img_finish' and method 'goBack'");
    target.img_finish = Utils.castView(view, R.id.img_finish, "field 'img_finish'", ImageView.class);
    imgFinishView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_companyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tv_companyname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_viewnote, "field 'btn_viewnote' and method 'gonote'");
    target.btn_viewnote = Utils.castView(view, R.id.btn_viewnote, "field 'btn_viewnote'", Button.class);
    btnViewnoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonote();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btn_chat' and method 'gochat'");
    target.btn_chat = Utils.castView(view, R.id.btn_chat, "field 'btn_chat'", Button.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gochat();
      }
    });
    // Submit clicks always reach validateBeforAddTags, which itself checks for an empty selection.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'validateBeforAddTags'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateBeforAddTags();
      }
    });
    // The RecyclerView is bound to the field tagsListView even though its id is recyclerView.
    target.tagsListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'tagsListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Profile target = this.target;
    // A second unbind fails at once, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.img_finish = null;
    target.img_avatar = null;
    target.name = null;
    target.position = null;
    target.tv_title = null;
    target.tv_email = null;
    target.tv_phone = null;
    target.tv_companyname = null;
    target.btn_viewnote = null;
    target.btn_chat = null;
    target.btn_submit = null;
    target.tagsListView = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    btnViewnoteView.setOnClickListener(null);
    btnViewnoteView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
