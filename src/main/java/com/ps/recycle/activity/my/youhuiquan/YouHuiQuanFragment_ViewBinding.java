/*
 * Finds the refresh layout, recycler view and empty-state container by id in the fragment's view
 * and stores them in its fields, throwing if any is missing or has the wrong type. unbind sets all
 * three back to null and works once; calling it again throws IllegalStateException because the
 * target was cleared.
 */
package com.ps.recycle.activity.my.youhuiquan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps.recycle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YouHuiQuanFragment_ViewBinding implements Unbinder {
  private YouHuiQuanFragment target;

  public YouHuiQuanFragment_ViewBinding(YouHuiQuanFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YouHuiQuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.empty = null;
  }
}
