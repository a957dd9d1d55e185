/*
 * Wires the HuiShouQueRenActivity layout to the activity: the constructor looks up each view in
 * source by its resource id, stores it in the matching target field, and attaches click listeners
 * that call target's daozhangyinhangka, verifycode_btn, submit and xieyi handlers. unbind reverses
 * this by nulling the target's view fields and detaching the four listeners, and it can succeed
 * only once per binding. The four clickable views are also kept in private fields, because unbind
 * needs them after the target fields are cleared.
 */
package com.ps.recycle.activity.home.huishouqueren;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class HuiShouQueRenActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private HuiShouQueRenActivity target;

  /**
   * Kept so unbind can remove the daozhangyinhangka listener. The same view also sits in
   * target.daozhangyinhangka, which unbind clears first.
   */
  private View viewDaozhangyinhangka;

  private View viewVerifycodeBtn;

  private View viewSubmit;

  private View viewXieyi;

  /**
   * Every lookup is a required one, so a missing id or a view of the wrong class makes Butter
   * Knife throw here, before the activity gets a partly bound layout. The description strings name
   * the field or method for that error.
   */
  public HuiShouQueRenActivity_ViewBinding(final HuiShouQueRenActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.huishoujine = Utils.findRequiredViewAsType(source, R.id.huishoujine, "field 'huishoujine'", TextView.class);
    target.daozhangjine = Utils.findRequiredViewAsType(source, R.id.daozhangjine, "field 'daozhangjine'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.shuhuijine = Utils.findRequiredViewAsType(source, R.id.shuhuijine, "field 'shuhuijine'", TextView.class);
    target.shuhuiqixian = Utils.findRequiredViewAsType(source, R.id.shuhuiqixian, "field 'shuhuiqixian'", TextView.class);
    target.shuhuiriqi = Utils.findRequiredViewAsType(source, R.id.shuhuiriqi, "field 'shuhuiriqi'", TextView.class);
    // This view is both a field and a click target. It is fetched once as a plain View, then cast
    // to TextView for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.daozhangyinhangka, "field 'daozhangyinhangka' and method 'daozhangyinhangka'");
    target.daozhangyinhangka = Utils.castView(view, R.id.daozhangyinhangka, "field 'daozhangyinhangka'", TextView.class);
    viewDaozhangyinhangka = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until the next
    // frame, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.daozhangyinhangka();
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.VerifCode = Utils.findRequiredViewAsType(source, R.id.Verif_code, "field 'VerifCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifycode_btn, "field 'verifycode_btn' and method 'verifycode_btn'");
    target.verifycode_btn = Utils.castView(view, R.id.verifycode_btn, "field 'verifycode_btn'", TextView.class);
    viewVerifycodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifycode_btn();
      }
    });
    target.youhuiquan = Utils.findRequiredViewAsType(source, R.id.youhuiquan, "field 'youhuiquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.shuhui_display = Utils.findRequiredViewAsType(source, R.id.shuhui_display, "field 'shuhui_display'", LinearLayout.class);
    target.shuhui_linear_display = Utils.findRequiredViewAsType(source, R.id.shuhui_linear_display, "field 'shuhui_linear_display'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.daozhangyinhangkatishi = Utils.findRequiredViewAsType(source, R.id.daozhangyinhangkatishi, "field 'daozhangyinhangkatishi'", TextView.class);
    // Only a click handler is bound for xieyi, with no field, so unbind has nothing to clear on
    // target for this view.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'xieyi'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xieyi();
      }
    });
  }

  @Override
  public void unbind() {
    HuiShouQueRenActivity target = this.target;
    // A second unbind fails here, because the first one set this.target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.huishoujine = null;
    target.daozhangjine = null;
    target.service = null;
    target.shuhuijine = null;
    target.shuhuiqixian = null;
    target.shuhuiriqi = null;
    target.daozhangyinhangka = null;
    target.phoneNumber = null;
    target.VerifCode = null;
    target.verifycode_btn = null;
    target.youhuiquan = null;
    target.submit = null;
    target.shuhui_display = null;
    target.shuhui_linear_display = null;
    target.checkBox = null;
    target.daozhangyinhangkatishi = null;

    // Listeners are detached after the fields are nulled. Each anonymous listener holds the
    // activity, so leaving them on the views would keep it reachable from the view tree.
    viewDaozhangyinhangka.setOnClickListener(null);
    viewDaozhangyinhangka = null;
    viewVerifycodeBtn.setOnClickListener(null);
    viewVerifycodeBtn = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
  }
}
