/*
 * Finds the link button of a RegisterLinkAdapter.ViewHolder in its row view, failing if the view
 * is absent or not a Button, and clears the field again on unbind.
 */
package com.selvevex.hootie.adepter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class RegisterLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegisterLinkAdapter.ViewHolder target;

  public RegisterLinkAdapter$ViewHolder_ViewBinding(RegisterLinkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.linkbutton = Utils.findRequiredViewAsType(source, R.id.linkbutton, "field 'linkbutton'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterLinkAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkbutton = null;
  }
}
