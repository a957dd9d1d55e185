/*
 * Connects the activity's view fields and its two click handlers to a view hierarchy. The
 * constructor looks each id up in the source view, assigns the matching field and, for the code
 * and submit buttons, installs listeners that call verifycode_btn() and submit(); those two views
 * are kept so unbind() can remove the listeners again. unbind() nulls every field and may run only
 * once.
 */
package com.ps.recycle.activity.my.shuhuiqueren;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class ShuHuiQueRenActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is how a second unbind() is detected.
   */
  private ShuHuiQueRenActivity target;

  private View verifycodeBtnView;

  private View submitView;

  public ShuHuiQueRenActivity_ViewBinding(final ShuHuiQueRenActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, naming the field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.yingshujine = Utils.findRequiredViewAsType(source, R.id.yingshujine, "field 'yingshujine'", TextView.class);
    target.youhuiquan = Utils.findRequiredViewAsType(source, R.id.youhuiquan, "field 'youhuiquan'", TextView.class);
    target.shuhuiyinghangkahao = Utils.findRequiredViewAsType(source, R.id.shuhuiyinghangkahao, "field 'shuhuiyinghangkahao'", TextView.class);
    target.kaihuhang = Utils.findRequiredViewAsType(source, R.id.kaihuhang, "field 'kaihuhang'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", TextView.class);
    target.reservedTelephone = Utils.findRequiredViewAsType(source, R.id.reserved_telephone, "field 'reservedTelephone'", EditText.class);
    target.VerifCode = Utils.findRequiredViewAsType(source, R.id.Verif_code, "field 'VerifCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifycode_btn, "field 'verifycode_btn' and method 'verifycode_btn'");
    target.verifycode_btn = Utils.castView(view, R.id.verifycode_btn, "field 'verifycode_btn'", TextView.class);
    verifycodeBtnView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap sends one SMS request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifycode_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // Submit gets the same debouncing, so one double tap does not send two repay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.linearShuhui = Utils.findRequiredViewAsType(source, R.id.linear_shuhui, "field 'linearShuhui'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShuHuiQueRenActivity target = this.target;
    // Calling unbind() twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.yingshujine = null;
    target.youhuiquan = null;
    target.shuhuiyinghangkahao = null;
    target.kaihuhang = null;
    target.xingming = null;
    target.shenfenzheng = null;
    target.reservedTelephone = null;
    target.VerifCode = null;
    target.verifycode_btn = null;
    target.submit = null;
    target.linearShuhui = null;

    // Clearing the listeners drops the anonymous classes' references to the activity that the kept
    // views would otherwise hold.
    verifycodeBtnView.setOnClickListener(null);
    verifycodeBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
