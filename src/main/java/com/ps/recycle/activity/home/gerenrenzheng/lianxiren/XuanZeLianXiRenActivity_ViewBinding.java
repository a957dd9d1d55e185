/*
 * Binds the activity's toolbar field from the given source view in the constructor and clears it
 * in unbind, keeping the target only between those two calls.
 */
package com.ps.recycle.activity.home.gerenrenzheng.lianxiren;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class XuanZeLianXiRenActivity_ViewBinding implements Unbinder {
  private XuanZeLianXiRenActivity target;

  public XuanZeLianXiRenActivity_ViewBinding(XuanZeLianXiRenActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    XuanZeLianXiRenActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
