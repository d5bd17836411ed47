/*
 * Finds the document button in a row view and stores it on the holder. Unbind clears it and nulls
 * the target, so a second unbind throws.
 */
package com.selvevex.hootie.adepter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class AgendaDocumentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgendaDocumentAdapter.ViewHolder target;

  public AgendaDocumentAdapter$ViewHolder_ViewBinding(AgendaDocumentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row has no view with this ID, or if that
    // view is not a Button.
    target.documentbutton = Utils.findRequiredViewAsType(source, R.id.documentbutton, "field 'documentbutton'", Button.class);
  }

  @Override
  public void unbind() {
    AgendaDocumentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentbutton = null;
  }
}
