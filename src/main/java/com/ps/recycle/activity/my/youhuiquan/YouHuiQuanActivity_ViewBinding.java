/*
 * Looks up the tab strip, view pager and toolbar by id in the inflated layout and assigns them to
 * the activity's fields, throwing if any is missing or has another type. unbind nulls all three
 * and may run only once; a second call finds no target and throws IllegalStateException.
 */
package com.ps.recycle.activity.my.youhuiquan;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps.mvp.widget.bar.NavitationLayout;
import com.ps.recycle.R;

public class YouHuiQuanActivity_ViewBinding implements Unbinder {
  private YouHuiQuanActivity target;

  public YouHuiQuanActivity_ViewBinding(YouHuiQuanActivity target, View source) {
    this.target = target;

    target.navitationLayout = Utils.findRequiredViewAsType(source, R.id.navitationlayout, "field 'navitationLayout'", NavitationLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    YouHuiQuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navitationLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
