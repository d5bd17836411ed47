/*
 * Binds the three annotated views of DynamicFrag: each one is looked up by id in the inflated view
 * and stored in the fragment's package-level field. unbind clears those fields again and may only
 * be called once.
 */
package com.selvevex.hootie.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class DynamicFrag_ViewBinding implements Unbinder {
    private DynamicFrag target;

    public DynamicFrag_ViewBinding(DynamicFrag target, View source) {
        this.target = target;

        // The required lookups throw IllegalStateException, naming the field, when the layout
        // lacks the id or the view has the wrong type.
        target.recyclerViewnew = Utils.findRequiredViewAsType(source, R.id.recyclerViewnew, "field 'recyclerViewnew'", RecyclerView.class);
        target.noNetworkLayout = Utils.findRequiredView(source, R.id.layout_no_network, "field 'noNetworkLayout'");
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    }

    @Override
    public void unbind() {
        DynamicFrag target = this.target;
        // A second unbind call throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewnew = null;
        target.noNetworkLayout = null;
        target.btnRetry = null;
    }
}
