/*
 * Connects the layout views of LiJiHuiShouFragment to its fields and routes clicks on the
 * lijihuishou button to submit, and unbind clears those fields and the listener again.
 */
package com.ps.recycle.activity.home.lijihuishou;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.mvp.widget.GradientTextView;
import com.ps.recycle.R;

public class LiJiHuiShouFragment_ViewBinding implements Unbinder {
  private LiJiHuiShouFragment target;

  private View lijihuishouView;

  /**
   * Each lookup fails with an error naming the field if the view is missing from the layout or has
   * a different type.
   */
  public LiJiHuiShouFragment_ViewBinding(final LiJiHuiShouFragment target, View source) {
    this.target = target;

    View view;
    target.huishouqixianTag = Utils.findRequiredViewAsType(source, R.id.huishouqixian_tag, "field 'huishouqixianTag'", TextView.class);
    target.huishoujine = Utils.findRequiredViewAsType(source, R.id.huishoujine, "field 'huishoujine'", GradientTextView.class);
    target.huishouqixian = Utils.findRequiredViewAsType(source, R.id.huishouqixian, "field 'huishouqixian'", GradientTextView.class);
    target.shuhuiriqi = Utils.findRequiredViewAsType(source, R.id.shuhuiriqi, "field 'shuhuiriqi'", TextView.class);
    target.lijidaozhangValue = Utils.findRequiredViewAsType(source, R.id.lijidaozhang_value, "field 'lijidaozhangValue'", TextView.class);
    // This view serves both as the button field and as the click source for submit.
    view = Utils.findRequiredView(source, R.id.lijihuishou, "field 'lijihuishou' and method 'submit'");
    target.lijihuishou = Utils.castView(view, R.id.lijihuishou, "field 'lijihuishou'", Button.class);
    lijihuishouView = view;
    // The debouncing listener drops a tap that follows another too closely, so one quick double
    // tap starts HuiShouQueRenActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    LiJiHuiShouFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huishouqixianTag = null;
    target.huishoujine = null;
    target.huishouqixian = null;
    target.shuhuiriqi = null;
    target.lijidaozhangValue = null;
    target.lijihuishou = null;

    // The listener is removed so that the view no longer holds a reference back to the fragment.
    lijihuishouView.setOnClickListener(null);
    lijihuishouView = null;
  }
}
