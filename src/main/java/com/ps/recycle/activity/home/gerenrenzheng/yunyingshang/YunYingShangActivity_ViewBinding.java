/*
 * Wires the carrier-auth activity to its layout. The constructor looks up each required view in
 * source, stores it in the matching activity field and attaches click listeners that call the
 * activity's handlers. It keeps each clicked view so unbind can detach that view's listener.
 * unbind nulls the fields, removes the listeners and drops the target, and can run only once.
 */
package com.ps.recycle.activity.home.gerenrenzheng.yunyingshang;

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

public class YunYingShangActivity_ViewBinding implements Unbinder {
  private YunYingShangActivity target;

  /**
   * These views are kept only so unbind can clear their listeners; forgotPasswordView has no
   * matching activity field.
   */
  private View fuwumimaView;

  private View verifCodeView;

  private View mainVerifyCodeView;

  private View submitView;

  private View forgotPasswordView;

  public YunYingShangActivity_ViewBinding(final YunYingShangActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.work_telephone = Utils.findRequiredViewAsType(source, R.id.work_telephone, "field 'work_telephone'", EditText.class);
    // fuwumima is both a field and a click target, so one lookup serves both, and castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.fuwumima, "field 'fuwumima' and method 'fuwumima'");
    target.fuwumima = Utils.castView(view, R.id.fuwumima, "field 'fuwumima'", TextView.class);
    fuwumimaView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuwumima();
      }
    });
    // No cast is needed here because the field is a plain View.
    target.view_verify = Utils.findRequiredView(source, R.id.view_verify, "field 'view_verify'");
    target.linear_verify = Utils.findRequiredViewAsType(source, R.id.linear_verify, "field 'linear_verify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.verif_code, "field 'verif_code' and method 'Verif_code'");
    target.verif_code = Utils.castView(view, R.id.verif_code, "field 'verif_code'", TextView.class);
    verifCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Verif_code();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_verifycode_btn, "field 'main_verifycode_btn' and method 'main_verifycode_btn'");
    target.main_verifycode_btn = Utils.castView(view, R.id.main_verifycode_btn, "field 'main_verifycode_btn'", TextView.class);
    mainVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.main_verifycode_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The forgot-password view is bound for its click only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.wangjimima, "method 'wangjimima'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wangjimima();
      }
    });
  }

  @Override
  public void unbind() {
    YunYingShangActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds no view from this layout.
    target.toolbar = null;
    target.work_telephone = null;
    target.fuwumima = null;
    target.view_verify = null;
    target.linear_verify = null;
    target.verif_code = null;
    target.main_verifycode_btn = null;
    target.submit = null;

    // Each stored view loses its listener, so a click that arrives after unbind no longer reaches
    // the activity.
    fuwumimaView.setOnClickListener(null);
    fuwumimaView = null;
    verifCodeView.setOnClickListener(null);
    verifCodeView = null;
    mainVerifyCodeView.setOnClickListener(null);
    mainVerifyCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
