/*
 * Connects VerifyCodeLoginFragment's annotated fields and click methods to the views in its
 * layout. The constructor looks up each view by id and stores it in the fragment's fields. It also
 * attaches click listeners that call the fragment's handlers, and unbind reverses both steps. The
 * views that hold listeners are kept in fields here so unbind can detach them.
 */
package com.ps.recycle.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class VerifyCodeLoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which marks the binding as cleared.
   */
  private VerifyCodeLoginFragment target;

  private View viewVerifycodeBtn;

  private View viewSubmit;

  private View viewBack;

  private View viewRegist;

  public VerifyCodeLoginFragment_ViewBinding(final VerifyCodeLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field or method from the description string; castView throws when the view has the wrong
    // type.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.username_view = Utils.findRequiredView(source, R.id.username_view, "field 'username_view'");
    target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
    target.verifycode_view = Utils.findRequiredView(source, R.id.verifycode_view, "field 'verifycode_view'");
    view = Utils.findRequiredView(source, R.id.verifycode_btn, "field 'verifycode_btn' and method 'verifycodeClick'");
    target.verifycode_btn = Utils.castView(view, R.id.verifycode_btn, "field 'verifycode_btn'", TextView.class);
    viewVerifycodeBtn = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifycodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'denglu'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.denglu();
      }
    });
    // regist_btn and back have no field, only a listener, so just the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.regist_btn, "method 'regist'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeLoginFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references so that it holds no views after unbind.
    target.username = null;
    target.username_view = null;
    target.verifycode = null;
    target.verifycode_view = null;
    target.verifycode_btn = null;
    target.submit = null;

    viewVerifycodeBtn.setOnClickListener(null);
    viewVerifycodeBtn = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
