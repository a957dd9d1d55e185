/*
 * Binds the registration fragment's views by id onto its fields and routes taps on six views to
 * its handlers; unbind undoes both. The constructor looks each view up in source, casts it where
 * the field has a concrete type, and keeps each clickable view in a field so unbind can remove its
 * listener. unbind clears the target first, so a second call throws IllegalStateException. It then
 * nulls the fragment's bound fields and the kept listeners.
 */
package com.ps.recycle.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class VerifyCodeRegistFragment_ViewBinding implements Unbinder {
  private VerifyCodeRegistFragment target;

  /**
   * One field per clicked view, with names used as they stand. Each is held only so unbind() can
   * detach its listener.
   */
  private View view2131755206;

  private View view2131755487;

  private View view2131755244;

  private View view2131755483;

  private View view2131755205;

  private View view2131755477;

  public VerifyCodeRegistFragment_ViewBinding(final VerifyCodeRegistFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id isn't in
    // source, and castView throws on a wrong type, so the layout must contain every bound view
    // with a matching type.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.username_view = Utils.findRequiredView(source, R.id.username_view, "field 'username_view'");
    target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
    target.verifycode_view = Utils.findRequiredView(source, R.id.verifycode_view, "field 'verifycode_view'");
    view = Utils.findRequiredView(source, R.id.verifycode_btn, "field 'verifycode_btn' and method 'verifycodeClick'");
    target.verifycode_btn = Utils.castView(view, R.id.verifycode_btn, "field 'verifycode_btn'", TextView.class);
    view2131755205 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifycodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'denglu'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131755206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denglu();
      }
    });
    target.verifyImg = Utils.findRequiredViewAsType(source, R.id.verify_img, "field 'verifyImg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_img_btn, "field 'verifyImgBtn' and method 'getCode'");
    target.verifyImgBtn = Utils.castView(view, R.id.verify_img_btn, "field 'verifyImgBtn'", ImageView.class);
    view2131755487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.verifyImgView = Utils.findRequiredView(source, R.id.verify_img_view, "field 'verifyImgView'");
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'xieyi'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    view2131755244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'regist'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", LinearLayout.class);
    view2131755483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    // The back view has no fragment field; only its listener is bound, and the view is kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131755477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeRegistFragment target = this.target;
    // Guards against a second unbind: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's focus listeners find null underline views and skip recoloring.
    target.username = null;
    target.username_view = null;
    target.verifycode = null;
    target.verifycode_view = null;
    target.verifycode_btn = null;
    target.submit = null;
    target.verifyImg = null;
    target.verifyImgBtn = null;
    target.verifyImgView = null;
    target.xieyi = null;
    target.registBtn = null;

    // Removes each listener from its kept view, then drops the reference; this relies on the
    // constructor having set all six.
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
    view2131755206.setOnClickListener(null);
    view2131755206 = null;
    view2131755487.setOnClickListener(null);
    view2131755487 = null;
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
    view2131755483.setOnClickListener(null);
    view2131755483 = null;
    view2131755477.setOnClickListener(null);
    view2131755477 = null;
  }
}
