package com.ps.recycle.activity.home.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * Home banner: shows its slides one at a time and moves to the next every few seconds while started.
 * A layout that gives it no child slides gets plain coloured ones.
 */
public class BaseBannerLayout extends ViewFlipper {
    private static final int[] PLAIN_SLIDES = {Color.parseColor("#FFB74D"), Color.parseColor("#4FC3F7"), Color.parseColor("#81C784")};

    public BaseBannerLayout(Context context) {
        this(context, null);
    }

    public BaseBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void startBanner() {
        if (getChildCount() == 0) {
            for (int color : PLAIN_SLIDES) {
                View slide = new View(getContext());
                slide.setBackgroundColor(color);
                addView(slide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        startFlipping();
    }

    public void stopBanner() {
        stopFlipping();
    }
}
