/*
 * Binds AddBankCardActivity's annotated fields to views found in the given root and wires three
 * click handlers, then undoes both in unbind. Each lookup throws if the id is missing or the view
 * has the wrong type, naming the field or method in the message. The click handlers are
 * DebouncingOnClickListener instances, which drop rapid repeat clicks. unbind may run only once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.ps.recycle.activity.home.gerenrenzheng.addbankcard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View verifycodeBtnView;

  private View submitView;

  private View chakankaihuhangView;

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.chikarenxingming = Utils.findRequiredViewAsType(source, R.id.chikarenxingming, "field 'chikarenxingming'", EditText.class);
    target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", EditText.class);
    target.yinhangkahao = Utils.findRequiredViewAsType(source, R.id.yinhangkahao, "field 'yinhangkahao'", EditText.class);
    target.kaihuhang = Utils.findRequiredViewAsType(source, R.id.kaihuhang, "field 'kaihuhang'", TextView.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
    // verifycode_btn is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.verifycode_btn, "field 'verifycode_btn' and method 'verifycodeClick'");
    target.verifycode_btn = Utils.castView(view, R.id.verifycode_btn, "field 'verifycode_btn'", TextView.class);
    verifycodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifycodeClick();
      }
    });
    // submit and chakankaihuhang are click targets only; their views are kept just so unbind can
    // clear the listeners.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.chakankaihuhang, "method 'chakankaihuhang'");
    chakankaihuhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chakankaihuhang();
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.chikarenxingming = null;
    target.shenfenzheng = null;
    target.yinhangkahao = null;
    target.kaihuhang = null;
    target.phonenumber = null;
    target.verifycode = null;
    target.verifycode_btn = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    verifycodeBtnView.setOnClickListener(null);
    verifycodeBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    chakankaihuhangView.setOnClickListener(null);
    chakankaihuhangView = null;
  }
}
