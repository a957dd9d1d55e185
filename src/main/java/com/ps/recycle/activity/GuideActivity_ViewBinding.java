/*
 * Connects GuideActivity's ultraViewPager field to the ultra_viewpager view inside a given root
 * view, and clears that field again on unbind.
 */
package com.ps.recycle.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps.recycle.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is not
    // an UltraViewPager.
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
  }
}
