/*
 * Attaches TiXianActivity's toolbar, amount label, method label, two input fields and submit
 * button to the layout. Clicks on the method label and the submit button go to shoukuanfangshi()
 * and submit(). unbind() clears every field and both listeners, and can run only once.
 */
package com.ps.recycle.activity.my.tixian;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * Kept so unbind can remove the listener from the method label.
   */
  private View payMethodView;

  /**
   * Kept so unbind can remove the listener from the submit button.
   */
  private View submitView;

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.kelingjine = Utils.findRequiredViewAsType(source, R.id.kelingjine, "field 'kelingjine'", TextView.class);
    // Fetched as a plain view first, so the same reference serves the field, the stored reference
    // and the listener.
    view = Utils.findRequiredView(source, R.id.shoukuanfangshi, "field 'shoukuanfangshi' and method 'shoukuanfangshi'");
    target.shoukuanfangshi = Utils.castView(view, R.id.shoukuanfangshi, "field 'shoukuanfangshi'", TextView.class);
    payMethodView = view;
    // Debouncing filters rapid repeat taps, so one tap opens the action sheet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shoukuanfangshi();
      }
    });
    // These fields have no click handler, so they are looked up and cast in one step.
    target.shoukuanzhanghao = Utils.findRequiredViewAsType(source, R.id.shoukuanzhanghao, "field 'shoukuanzhanghao'", EditText.class);
    target.shoukuanxingming = Utils.findRequiredViewAsType(source, R.id.shoukuanxingming, "field 'shoukuanxingming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Debouncing here keeps one tap from sending submitWithdraw twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.kelingjine = null;
    target.shoukuanfangshi = null;
    target.shoukuanzhanghao = null;
    target.shoukuanxingming = null;
    target.submit = null;

    // The listeners are cleared so neither kept view holds the activity after unbinding.
    payMethodView.setOnClickListener(null);
    payMethodView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
