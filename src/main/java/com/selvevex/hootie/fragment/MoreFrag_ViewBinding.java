/*
 * Binds a MoreFrag's avatar, feed and event-selector views from a given root view, and routes taps
 * on the event selector to target.selectEvent. The constructor fails if any of these views is
 * missing from the layout. It keeps the clicked view in view7f09031c so that unbind can clear its
 * listener later. unbind may run only once, and a second call throws.
 */
package com.selvevex.hootie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevex.hootie.R;

public class MoreFrag_ViewBinding implements Unbinder {
    private MoreFrag target;

    private View view7f09031c;

    public MoreFrag_ViewBinding(final MoreFrag target, View source) {
        this.target = target;

        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        target.tv_feed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tv_feed'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_selectevent, "field 'tv_selectevent' and method 'selectEvent'");
        target.tv_selectevent = Utils.castView(view, R.id.tv_selectevent, "field 'tv_selectevent'", TextView.class);
        view7f09031c = view;
        // The debouncing listener ignores a repeated tap that arrives before the previous one has
        // been handled, so a fast double tap does not run selectEvent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectEvent();
            }
        });
    }

    @Override
    public void unbind() {
        MoreFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_avatar = null;
        target.tv_feed = null;
        target.tv_selectevent = null;

        view7f09031c.setOnClickListener(null);
        view7f09031c = null;
    }
}
