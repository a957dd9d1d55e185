/*
 * Binds the invite screen's view fields and click handlers by id. The constructor assigns each
 * required view to the activity and, for the share, withdraw and rules buttons, keeps the view and
 * sets a debouncing listener that calls the matching activity method. unbind clears the fields,
 * removes those three listeners and drops the target; calling it twice throws
 * IllegalStateException.
 */
package com.ps.recycle.activity.my.yaoqing;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class YaoQingActivity_ViewBinding implements Unbinder {
  private YaoQingActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View fenxiangView;

  private View shenqingtixianView;

  private View huodongguizeView;

  public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field or method if the layout lacks that
    // id or, for typed lookups, the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.leijijiangjin = Utils.findRequiredViewAsType(source, R.id.leijijiangjin, "field 'leijijiangjin'", TextView.class);
    target.wodeyaoqingma = Utils.findRequiredViewAsType(source, R.id.wodeyaoqingma, "field 'wodeyaoqingma'", TextView.class);
    target.kelingjiangjin = Utils.findRequiredViewAsType(source, R.id.kelingjiangjin, "field 'kelingjiangjin'", TextView.class);
    // Lookup and type check are split here so the same view serves as both a typed field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'fenxiang'");
    target.fenxiang = Utils.castView(view, R.id.fenxiang, "field 'fenxiang'", Button.class);
    fenxiangView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not call
    // fenxiang twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fenxiang();
      }
    });
    view = Utils.findRequiredView(source, R.id.shenqingtixian, "field 'shenqingtixian' and method 'shenqingtixian'");
    target.shenqingtixian = Utils.castView(view, R.id.shenqingtixian, "field 'shenqingtixian'", Button.class);
    shenqingtixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shenqingtixian();
      }
    });
    // The rules button has no field, only a click method, so just the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.huodongguize, "method 'huodongguize'");
    huodongguizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huodongguize();
      }
    });
  }

  @Override
  public void unbind() {
    YaoQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.leijijiangjin = null;
    target.wodeyaoqingma = null;
    target.kelingjiangjin = null;
    target.fenxiang = null;
    target.shenqingtixian = null;

    // Listeners are removed before the views are dropped, so a later click does not call into the
    // unbound activity.
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
    shenqingtixianView.setOnClickListener(null);
    shenqingtixianView = null;
    huodongguizeView.setOnClickListener(null);
    huodongguizeView = null;
  }
}
