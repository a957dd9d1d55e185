/*
 * Binds the toolbar field and the submit button's click to GeRenRenZhengActivity.submit. The
 * constructor throws when the layout lacks either view, and unbind clears both references so the
 * activity is no longer held after it.
 */
package com.ps.recycle.activity.home.gerenrenzheng;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class GeRenRenZhengActivity_ViewBinding implements Unbinder {
  private GeRenRenZhengActivity target;

  private View submitView;

  public GeRenRenZhengActivity_ViewBinding(final GeRenRenZhengActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    GeRenRenZhengActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
