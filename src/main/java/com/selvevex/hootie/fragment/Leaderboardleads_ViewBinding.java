/*
 * Connects seven views of Leaderboardleads to its package-level fields, so the fragment can use
 * them after ButterKnife.bind. The constructor finds each view by id in the inflated view and
 * checks its type. A missing id or a wrong type throws IllegalStateException, naming the field.
 * unbind sets all seven fields back to null, so the fragment no longer refers to the released
 * view. It throws if it is called a second time.
 */
package com.selvevex.hootie.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class Leaderboardleads_ViewBinding implements Unbinder {
    private Leaderboardleads target;

    public Leaderboardleads_ViewBinding(Leaderboardleads target, View source) {
        this.target = target;

        // Every lookup is required, so the layout must define all seven ids with matching widget
        // types.
        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.paymentLayout, "field 'paymentLayout'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", Button.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        Leaderboardleads target = this.target;
        // The target is cleared before the fields, so a second call fails fast instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_avatar = null;
        target.tv_text = null;
        target.recyclerView = null;
        target.paymentLayout = null;
        target.mainLayout = null;
        target.payment = null;
        target.price = null;
    }
}
