/*
 * Binds the withdrawal-record screen's view fields by id: the constructor looks up each required
 * view in source and assigns it to the activity, and unbind clears those fields and the target
 * reference. A second unbind throws IllegalStateException, so unbind must run at most once per
 * binding.
 */
package com.ps.recycle.activity.my.tixian.tixianjilu;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps.recycle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TiXianJiLuActivity_ViewBinding implements Unbinder {
  private TiXianJiLuActivity target;

  public TiXianJiLuActivity_ViewBinding(TiXianJiLuActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the layout lacks that id or the
    // view there has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TiXianJiLuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty = null;
    target.toolbar = null;
  }
}
