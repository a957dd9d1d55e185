/*
 * Shows identity details from a ConfirmIdModel in a dialog and reports the user's choice through
 * ConfirmListener. onCreateDialog inflates the layout, binds the views, then fills them from the
 * model passed to the constructor. The cancel and confirm buttons call back to the listener and
 * then close the dialog.
 */
package com.ps.recycle.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ps.recycle.R;
import com.ps.recycle.data.bean.ConfirmIdModel;

/**
 * Suppresses the lint check that objects to a fragment constructor taking arguments.
 */
@SuppressLint("ValidFragment")
public class UserInfoConfirmDialog extends DialogFragment {
  @BindView(R.id.tv_truth_name)
  TextView name;
  @BindView(R.id.tv_id_num)
  TextView num;
  @BindView(R.id.tv_sex)
  TextView sex;
  @BindView(R.id.tv_birthday)
  TextView birthday;
  @BindView(R.id.tv_address)
  TextView address;
  @BindView(R.id.tv_effective_date)
  TextView date;

  private ConfirmListener listener;
  private ConfirmIdModel confirmModel;

  public UserInfoConfirmDialog(ConfirmIdModel confirmModel, ConfirmListener listener) {
    this.confirmModel = confirmModel;
    this.listener = listener;
  }

  /**
   * Requires the views to be bound and confirmModel to be non-null, so it is called only after
   * ButterKnife.bind in onCreateDialog; before that point the fields are null.
   */
  private void fillUserInfo(){
    name.setText(confirmModel.realName);
    num.setText(confirmModel.idCard);
    sex.setText(confirmModel.sex);
    birthday.setText(confirmModel.birthday);
    address.setText(confirmModel.cardAddress);
    date.setText(confirmModel.validDate);
  }


  @OnClick(R.id.btn_cancel)
  public void cancel(){
    // With a null listener the click has no effect and the dialog stays open. Otherwise the
    // listener is told first, then the dialog is dismissed.
    if (listener != null){
      listener.onCancel();
      dismiss();
    }
  }

  @OnClick(R.id.btn_confirm)
  public void confirm(){
    if (listener != null){
      listener.onConfirm();
      dismiss();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View contentView = inflater.inflate(R.layout.dialog_user_info_confirm, null);
    // Binding must come before fillUserInfo, which reads the bound fields.
    ButterKnife.bind(this, contentView);
    builder.setView(contentView);
    fillUserInfo();
    return builder.create();
  }

  public interface ConfirmListener{
    void onConfirm();
    void onCancel();
  }
}
