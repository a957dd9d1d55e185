/*
 * Looks up SuccessActivity's toolbar, submit button and five result panels in a root view and
 * assigns them to its fields. Clicks on submit are routed to target.submit(). unbind nulls those
 * fields, detaches the click listener and may be called only once.
 */
package com.ps.recycle.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View submitClickListenerView;

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // submit is fetched once as a plain View, so the same instance can be cast to Button for the
    // field and also kept for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickListenerView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap does not call
    // submit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.huishouchenggong = Utils.findRequiredViewAsType(source, R.id.huishouchenggong, "field 'huishouchenggong'", LinearLayout.class);
    target.shuhuichenggong = Utils.findRequiredViewAsType(source, R.id.shuhuichenggong, "field 'shuhuichenggong'", LinearLayout.class);
    target.bangkachenggong = Utils.findRequiredViewAsType(source, R.id.bangkachenggong, "field 'bangkachenggong'", LinearLayout.class);
    target.tijiaochenggong = Utils.findRequiredViewAsType(source, R.id.tijiaochenggong, "field 'tijiaochenggong'", LinearLayout.class);
    target.shenqingtixianchenggong = Utils.findRequiredViewAsType(source, R.id.shenqingtixianchenggong, "field 'shenqingtixianchenggong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.submit = null;
    target.huishouchenggong = null;
    target.shuhuichenggong = null;
    target.bangkachenggong = null;
    target.tijiaochenggong = null;
    target.shenqingtixianchenggong = null;

    // The listener captures target, so clearing it on the saved view keeps the activity from
    // staying reachable through that view.
    submitClickListenerView.setOnClickListener(null);
    submitClickListenerView = null;
  }
}
