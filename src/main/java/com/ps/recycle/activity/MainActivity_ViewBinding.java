/*
 * Binds MainActivity's mNavigateTabBar to the mainTabBar view in a root and releases it on unbind.
 * unbind may run only once: a second call throws, because target is already null.
 */
package com.ps.recycle.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps.mvp.widget.NavigateTabBar;
import com.ps.recycle.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mNavigateTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mNavigateTabBar'", NavigateTabBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigateTabBar = null;
  }
}
