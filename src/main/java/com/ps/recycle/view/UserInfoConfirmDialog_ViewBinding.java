/*
 * Connects UserInfoConfirmDialog's annotated fields and click methods to views in a given layout,
 * and undoes that in unbind. The constructor looks up six text views and two buttons by id. It
 * keeps the buttons so their listeners can be removed later. unbind may run only once.
 */
package com.ps.recycle.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class UserInfoConfirmDialog_ViewBinding implements Unbinder {
  private UserInfoConfirmDialog target;

  private View cancelView;

  private View confirmView;

  public UserInfoConfirmDialog_ViewBinding(UserInfoConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_truth_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'num'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sex'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'birthday'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // cancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoConfirmDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.num = null;
    target.sex = null;
    target.birthday = null;
    target.address = null;
    target.date = null;

    // The listeners are cleared so the buttons no longer keep a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
