/*
 * Stand-in for FlycoDialog (com.flyco.dialog.utils) CornerUtils: rounded backgrounds for dialog
 * bodies and buttons.
 */
package com.flyco.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public final class CornerUtils {

    private CornerUtils() {
    }

    /** A fill of bgColor with all four corners rounded by radius. */
    public static Drawable cornerDrawable(int bgColor, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(bgColor);
        d.setCornerRadius(radius);
        return d;
    }

    /**
     * A button background: normalColor, pressColor while pressed. postion picks the rounded
     * corners of a button in the bottom row: 0 bottom-left, 1 bottom-right, -1 both, others none.
     */
    public static StateListDrawable btnSelector(float radius, int normalColor, int pressColor, int postion) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, bottomCorners(pressColor, radius, postion));
        selector.addState(new int[]{}, bottomCorners(normalColor, radius, postion));
        return selector;
    }

    private static Drawable bottomCorners(int color, float radius, int postion) {
        float left = postion == 0 || postion == -1 ? radius : 0;
        float right = postion == 1 || postion == -1 ? radius : 0;
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // top-left, top-right, bottom-right, bottom-left (x, y pairs)
        d.setCornerRadii(new float[]{0, 0, 0, 0, right, right, left, left});
        return d;
    }
}
