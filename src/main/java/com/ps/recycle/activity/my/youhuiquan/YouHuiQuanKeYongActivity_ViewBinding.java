/*
 * Binds the toolbar, found by id in the inflated layout, to the activity's toolbar field and
 * throws if it is missing. unbind clears the field and throws IllegalStateException if called
 * twice.
 */
package com.ps.recycle.activity.my.youhuiquan;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class YouHuiQuanKeYongActivity_ViewBinding implements Unbinder {
  private YouHuiQuanKeYongActivity target;

  public YouHuiQuanKeYongActivity_ViewBinding(YouHuiQuanKeYongActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    YouHuiQuanKeYongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
