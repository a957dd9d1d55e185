/*
 * Assigns the fragment's fields from views found by id in the inflated layout, and routes clicks
 * on the submit view to the fragment's submit method; unbind reverses both. Fields are valid only
 * between construction and unbind. unbind can run once only: it clears target, so a second call
 * throws.
 */
package com.ps.recycle.activity.home.lijishuhui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class LiJiShuHuiFragment_ViewBinding implements Unbinder {
  private LiJiShuHuiFragment target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View viewSubmit;

  public LiJiShuHuiFragment_ViewBinding(final LiJiShuHuiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than at first use.
    target.shuhuiqixian = Utils.findRequiredViewAsType(source, R.id.shuhuiqixian, "field 'shuhuiqixian'", TextView.class);
    target.huishoushijian = Utils.findRequiredViewAsType(source, R.id.huishoushijian, "field 'huishoushijian'", TextView.class);
    target.huishoujine = Utils.findRequiredViewAsType(source, R.id.huishoujine, "field 'huishoujine'", TextView.class);
    target.shuhuiriqi = Utils.findRequiredViewAsType(source, R.id.shuhuiriqi, "field 'shuhuiriqi'", TextView.class);
    target.shuhuijine = Utils.findRequiredViewAsType(source, R.id.shuhuijine, "field 'shuhuijine'", TextView.class);
    target.weiyuetianshu = Utils.findRequiredViewAsType(source, R.id.weiyuetianshu, "field 'weiyuetianshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener collapses taps that arrive in quick succession, so the fragment's
    // submit is reached once for such a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    LiJiShuHuiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind fail on the check
    // above.
    this.target = null;

    target.shuhuiqixian = null;
    target.huishoushijian = null;
    target.huishoujine = null;
    target.shuhuiriqi = null;
    target.shuhuijine = null;
    target.weiyuetianshu = null;
    target.submit = null;

    // Removing the listener drops the anonymous class, and with it the reference it holds to the
    // fragment through the view.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
