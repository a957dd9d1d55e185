/*
 * Connects each of the activity's bound fields to a view in the inflated layout, and routes submit
 * clicks to the activity's submit method. The constructor does all lookups at once, and any
 * missing or wrongly typed view fails there with an exception that names the field. unbind nulls
 * every field and removes the click listener, and it may be called only once. The field list here
 * must stay in step with the @BindView fields in the activity.
 */
package com.ps.recycle.activity.home.shenqingchushou;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class ShenQingChuShouActivity_ViewBinding implements Unbinder {
  private ShenQingChuShouActivity target;

  private View viewSubmit;

  public ShenQingChuShouActivity_ViewBinding(final ShenQingChuShouActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the submit field and its click handler, so the description string
    // names both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    // castView checks that the found view is a Button before it is stored in the field.
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // The debouncing listener ignores a second click in the same frame, so submitRecycle is not
    // called twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.switch_compat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switch_compat'", SwitchCompat.class);
    target.shoujixinghao = Utils.findRequiredViewAsType(source, R.id.shoujixinghao, "field 'shoujixinghao'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.huishoujiage = Utils.findRequiredViewAsType(source, R.id.huishoujiage, "field 'huishoujiage'", TextView.class);
    target.display = Utils.findRequiredViewAsType(source, R.id.display, "field 'display'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShenQingChuShouActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running against null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.submit = null;
    target.switch_compat = null;
    target.shoujixinghao = null;
    target.amount = null;
    target.huishoujiage = null;
    target.display = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
