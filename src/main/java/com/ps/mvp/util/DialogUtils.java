/*
 * Builds the common alert dialog and a text-input dialog. Builder stores texts, resource ids and
 * listeners. create inflates dialog_common, shows the dialog and only then fills its views, so
 * every setter must be called before create. showDialog sets up an InputDialog with enter and exit
 * animations and button handlers.
 */
package com.ps.mvp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.ps.mvp.R;
import com.ps.mvp.widget.InputDialog;

public class DialogUtils {

    /**
     * Only message, confirm text and confirm listener are set, so the cancel button is hidden and
     * the title gets the unset titleText.
     */
    public static Dialog createConfirmDialog(Context context, String message, View.OnClickListener confirmListener) {
        return new Builder(context)
                .setMessage(message)
                .setConfirmText(R.string.confirm)
                .setConfirmListener(confirmListener)
                .create();
    }

    /**
     * A resource id of 0 means not set. Fields with no setter here keep 0 or null, so create uses
     * their fallbacks.
     */
    public static class Builder {
        private Context context;
        private String messageText;
        private int messageResId;
        private int imageResId;
        private int confirmResId;
        private int cancelResId;
        private int titleResId;
        private String titleText;
        private View.OnClickListener confirmListener;
        private View.OnClickListener cancelListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog create() {
            // The layout is inflated with a null parent and handed to the builder. The local
            // reference lets its views be filled after show().
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog_AppCompat_TranslucentWindow);
            View layout = View.inflate(context, R.layout.dialog_common, null);
            builder.setView(layout);
            if (dismissListener != null) {
                builder.setOnDismissListener(dismissListener);
            }
            // show() creates and displays the dialog, so the dialog returned by create is already
            // on screen.
            final Dialog dialog = builder.show();

            if (imageResId != 0) {
                ((ImageView) layout.findViewById(R.id.image)).setImageResource(imageResId);
            }
            // A message resource id wins over messageText. An empty messageText leaves the
            // inflated message text as it is.
            if (messageResId != 0) {
                ((TextView) layout.findViewById(R.id.message)).setText(messageResId);
            } else if (!TextUtils.isEmpty(messageText)) {
                ((TextView) layout.findViewById(R.id.message)).setText(messageText);
            }
            // Without a text resource id the confirm button is hidden even when a confirm listener
            // is set. The cancel button follows the same rule.
            if (confirmResId != 0) {
                ((TextView) layout.findViewById(R.id.confirm)).setText(confirmResId);
            } else {
                layout.findViewById(R.id.confirm).setVisibility(View.GONE);
            }
            if (cancelResId != 0) {
                ((TextView) layout.findViewById(R.id.cancel)).setText(cancelResId);
            } else {
                layout.findViewById(R.id.cancel).setVisibility(View.GONE);
            }
            // Falls back to titleText, which is set even when null.
            if (titleResId != 0) {
                ((TextView) layout.findViewById(R.id.title)).setText(titleResId);
            } else {
                ((TextView) layout.findViewById(R.id.title)).setText(titleText);
            }
            layout.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() also dismisses the dialog, so any dismiss listener runs, and the
                    // click listener is called after the dialog starts closing.
                    dialog.cancel();
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }
                }
            });
            layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });
            return dialog;
        }

        public Builder setConfirmText(int confirmResId) {
            this.confirmResId = confirmResId;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setMessage(String message) {
            this.messageText = message;
            return this;
        }
    }


    public static void showDialog(String title, String initialText, boolean numericOnly, Context context, View
            .OnClickListener onClickListener) {
        final InputDialog dialog = new InputDialog(context, initialText, numericOnly);
        // Tapping outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        BaseAnimatorSet bas_in = new BounceTopEnter();
        bas_in.duration(300L);
        BaseAnimatorSet bas_out = new SlideBottomExit();
        bas_out.duration(300L);
        // Both animations last 300 ms. The dialog is shown before its button listeners are
        // attached.
        dialog
                .title(title)
                .setLayoutStyle(1)
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The second button hands the dialog's EditText to the listener as the clicked
                // View and then dismisses. The first button only dismisses.
                if (onClickListener != null) {
                    onClickListener.onClick(dialog.getEditText());
                }
                dialog.dismiss();
            }
        });
    }
}
