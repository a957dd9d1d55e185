/*
 * Butter Knife binding for AppUpdateDialog. It finds the required image view, stores it in
 * ivCheckNewApp, and sends its clicks to onViewClicked through a debouncing listener. unbind
 * clears the field and the listener and works only once.
 */
package com.ps.recycle.activity.my.guanyu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  private View viewCheckNewApp;

  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; findRequiredView throws if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_check_new_app, "field 'ivCheckNewApp' and method 'onViewClicked'");
    target.ivCheckNewApp = Utils.castView(view, R.id.iv_check_new_app, "field 'ivCheckNewApp'", ImageView.class);
    viewCheckNewApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppUpdateDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckNewApp = null;

    viewCheckNewApp.setOnClickListener(null);
    viewCheckNewApp = null;
  }
}
