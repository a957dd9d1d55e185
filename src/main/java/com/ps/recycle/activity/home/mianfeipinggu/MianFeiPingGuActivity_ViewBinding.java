/*
 * Connects MianFeiPingGuActivity to its inflated layout: it looks up the content, phone model and
 * toolbar views by id and assigns them to the activity's fields. It also attaches a click handler
 * on the submit button that calls submit(). unbind reverses this by clearing the fields and the
 * listener. Binding must finish before onCreate uses these fields.
 */
package com.ps.recycle.activity.home.mianfeipinggu;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class MianFeiPingGuActivity_ViewBinding implements Unbinder {
  private MianFeiPingGuActivity target;

  private View viewSubmit;

  public MianFeiPingGuActivity_ViewBinding(final MianFeiPingGuActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is absent or the view
    // is of another type.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.phone_type = Utils.findRequiredViewAsType(source, R.id.phone_type, "field 'phone_type'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // The debouncing listener ignores repeated taps that arrive too close together, which limits
    // duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    MianFeiPingGuActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.phone_type = null;
    target.toolbar = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
