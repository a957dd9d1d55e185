/*
 * Binds the activity's toolbar field and its submit click handler to views in the inflated layout.
 * unbind reverses this, and it may only be called once.
 */
package com.ps.recycle.activity.home.shenhezhong;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class ShenHeZhongActivity_ViewBinding implements Unbinder {
  private ShenHeZhongActivity target;

  private View viewSubmit;

  public ShenHeZhongActivity_ViewBinding(final ShenHeZhongActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // The DebouncingOnClickListener drops a second click that arrives in the same frame, so submit
    // cannot start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ShenHeZhongActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
