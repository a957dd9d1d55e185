package com.ps.recycle.activity.my.guanyu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ps.recycle.R;
import com.ps.recycle.data.bean.OnResultListener;

/**
 * Dialog built from the update layout. Tapping the check image reports an empty string to
 * resultListener, if one is set.
 */
public class AppUpdateDialog extends DialogFragment {

    private OnResultListener resultListener;
    @BindView(R.id.iv_check_new_app)
    ImageView ivCheckNewApp;
    Unbinder unbinder;

    private void setupDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.dialog_app_update, null);
        // Binding targets the inflated layout, since the dialog's content is this view rather than
        // a fragment view from onCreateView.
        unbinder = ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);
        setupDialog();
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateDialog, so the null check covers destruction without it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.iv_check_new_app)
    public void onViewClicked() {
        // With no listener set, the tap does nothing.
        if (resultListener != null) {
            resultListener.onSuccess("");
        }
    }
}
