/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget.base) BaseDialog: an android.app.Dialog whose
 * body the subclass builds in code (onCreateView) and styles before each showing
 * (setUiBeforShow); optional show / dismiss animations are played on that body.
 */
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    /** Body width as a share of the screen width (subclasses set it). */
    protected float widthScale = 1f;
    /** Where the body sits in the window. */
    protected int windowGravity = Gravity.CENTER;

    private View mBody;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds the dialog body. */
    public abstract View onCreateView();

    /** Applies texts, colours and listeners to the body; runs each time the dialog is shown. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        FrameLayout root = new FrameLayout(mContext);
        mBody = onCreateView();
        int width = widthScale >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (dm.widthPixels * widthScale);
        root.addView(mBody, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root, new ViewGroup.LayoutParams(
                widthScale >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT : width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(windowGravity);
            window.setLayout(widthScale >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT : width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDismissing = false;
        setUiBeforShow();
        if (mShowAnim != null && mBody != null) {
            mShowAnim.listener(null).playOn(mBody);
        }
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || mBody == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mDismissing) return;
        mDismissing = true;
        mDismissAnim.listener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                superDismiss();
            }
        }).playOn(mBody);
    }

    private void superDismiss() {
        super.dismiss();
        mDismissing = false;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
