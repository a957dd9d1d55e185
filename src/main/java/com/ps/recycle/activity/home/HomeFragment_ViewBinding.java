/*
 * Binds HomeFragment's fields to views found in the source layout and routes clicks on the xiaoxi
 * view to HomeFragment.xiaoxi(). unbind reverses this: it nulls the fields and drops the click
 * listener, and may run only once.
 */
package com.ps.recycle.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;
import com.ps.recycle.activity.home.banner.BaseBannerLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View xiaoxiView;

    /**
     * Each findRequired lookup throws IllegalStateException, naming the field in the given text,
     * if the view is absent or of the wrong type.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'xiaoxi'");
        target.xiaoxi = Utils.castView(view, R.id.xiaoxi, "field 'xiaoxi'", TextView.class);
        // Kept so that unbind can clear the click listener on the same view.
        xiaoxiView = view;
        // Butter Knife's debouncing listener drops clicks that follow too quickly after one
        // already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xiaoxi();
            }
        });
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", BaseBannerLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marqueeView = null;
        target.toolbar = null;
        target.xiaoxi = null;
        target.bannerLayout = null;

        xiaoxiView.setOnClickListener(null);
        xiaoxiView = null;
    }
}
