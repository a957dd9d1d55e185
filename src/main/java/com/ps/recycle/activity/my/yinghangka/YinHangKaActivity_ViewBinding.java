/*
 * Binds the recycler view and toolbar, found by id in the inflated layout, to the activity's
 * fields, and fails if either is missing or has the wrong type. unbind clears both fields and
 * works only once; a second call finds no target and throws IllegalStateException.
 */
package com.ps.recycle.activity.my.yinghangka;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps.recycle.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class YinHangKaActivity_ViewBinding implements Unbinder {
  private YinHangKaActivity target;

  public YinHangKaActivity_ViewBinding(YinHangKaActivity target, View source) {
    this.target = target;

    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'swipeRecyclerView'", SwipeMenuRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    YinHangKaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecyclerView = null;
    target.toolbar = null;
  }
}
