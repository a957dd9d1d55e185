/*
 * Stand-in for FlycoAnimation (com.flyco.animation) BaseAnimatorSet: an AnimatorSet built by a
 * subclass for one view, with a duration, played by the Flyco dialog stand-ins.
 */
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();
    private Animator.AnimatorListener listener;

    /** Fills animatorSet with the animators for view. */
    public abstract void setAnimation(View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseAnimatorSet listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) animatorSet.addListener(listener);
        animatorSet.start();
    }
}
