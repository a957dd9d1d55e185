/*
 * Shows two full-window dialogs built from layouts, one for an app update and one for calling
 * customer service, through one static AlertDialog field that both methods share. Each call
 * cancels whatever dialog the field still holds before building a new one, so this helper keeps at
 * most one of its dialogs open. Both methods show the dialog first and only then set the window's
 * content view, size and gravity. Any exception during setup cancels the dialog and is swallowed
 * rather than passed to the caller.
 */
package com.ps.mvp.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.ps.mvp.R;

public class AppDialogHelper {
    /**
     * Written by both show methods and read by the commit button's listener; it still points at
     * the last created dialog after that dialog is cancelled.
     */
    public static AlertDialog dialog;

    public static void showUpdateDialog(final Context context, boolean cancelable,
                                        CharSequence title, CharSequence message,
                                        final View.OnClickListener listener
                                        ){
        try {
            // Cancelling the previous dialog keeps a second call from stacking a new dialog over
            // an older one.
            if(dialog!=null){
                dialog.cancel();
            }

            dialog=new AlertDialog.Builder(context,R.style.transDialog)
                    .create();

            View view= View.inflate(context, R.layout.dialog_app_update,null);

            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            // show() runs before the window is used, so the content view set below replaces what
            // the dialog installed while being shown.
            dialog.show();
            Window window = dialog.getWindow();
            //设置内容view，必须在show之后
            window.setContentView(view);
            //设置布局宽高
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //设置居中，默认为居中，可以不用设置
            window.setGravity(Gravity.CENTER);

            ImageView checkImage = view.findViewById(R.id.iv_check_new_app);
            // With a null listener the check image gets no click handler here.
            if(listener!=null) {
                checkImage.setOnClickListener(listener);
            }
        }catch (Exception e){
            if(dialog!=null){
                dialog.cancel();
            }
        }
    }


    /**
     * Same window setup as showUpdateDialog, but its layout has two phone texts that each dial a
     * number from string resources and a commit button that closes the dialog.
     */
    public static void showCallServerDialog(final Context context, boolean cancelable,
                                        CharSequence title, CharSequence message,
                                        final View.OnClickListener listener
    ){
        try {
            if(dialog!=null){
                dialog.cancel();
            }

            dialog=new AlertDialog.Builder(context,R.style.transDialog)
                    .create();

            View view= View.inflate(context, R.layout.dialog_call_server,null);

            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            dialog.show();
            Window window = dialog.getWindow();
            //设置内容view，必须在show之后
            window.setContentView(view);
            //设置布局宽高
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //设置居中，默认为居中，可以不用设置
            window.setGravity(Gravity.CENTER);

            ImageView checkImage = view.findViewById(R.id.iv_check_new_app);
            TextView t_phone1 = view.findViewById(R.id.tv_phone1);
            TextView t_phone2 = view.findViewById(R.id.tv_phone2);
            Button btn = view.findViewById(R.id.btn_commit);
            t_phone1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number is looked up when the text is clicked, through the clicked view's
                    // context rather than the context passed in.
                    PhoneUtils.dial(view.getContext().getResources().getString(R.string.kefudianhua1));
                }
            });
            t_phone2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhoneUtils.dial(view.getContext().getResources().getString(R.string.kefudianhua2));
                }
            });
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the static field at click time, so it cancels whichever dialog the
                    // field holds at that moment.
                    if(dialog!=null){
                        dialog.cancel();
                    }
                }
            });
            if(listener!=null) {
                checkImage.setOnClickListener(listener);
            }
        }catch (Exception e){
            if(dialog!=null){
                dialog.cancel();
            }
        }
    }
}
