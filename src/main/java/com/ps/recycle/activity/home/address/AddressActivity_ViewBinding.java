/*
 * Connects AddressActivity's annotated fields and its submit handler to views from the inflated
 * layout, and undoes this in unbind. A missing required view makes the constructor throw, and
 * unbind may be called only once.
 */
package com.ps.recycle.activity.home.address;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View submitView;

  /**
   * Each lookup throws, naming the quoted field or method, if the view is missing or has the wrong
   * type.
   */
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // The debouncing listener ignores a second tap that comes right after the first, so submit is
    // not run twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.toolbar = null;
    target.province = null;
    target.city = null;

    // The click listener holds a reference to the activity, so removing it drops that reference.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
