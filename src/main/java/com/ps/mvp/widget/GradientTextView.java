/*
 * A TextView that sets a horizontal linear gradient as its paint's shader on every layout, so the
 * colors stretch across the current width. The three constructors only pass their arguments to
 * TextView, so the view can be built in code or inflated from XML.
 */
package com.ps.mvp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ps.mvp.R;

/**
 * Text painted with a left-to-right gradient, from the text color set on the view to the primary
 * color.
 */
@SuppressLint("AppCompatCustomView")
public class GradientTextView extends TextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The gradient spans the view's width, so it is rebuilt after every layout.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        // A zero width would make an empty gradient, so the shader is set only after the view has
        // a width.
        if (width > 0) {
            // CLAMP extends the end colors past the edges. The start color is read from the text
            // color at layout time, so after a later setTextColor the gradient keeps its old start
            // color until the next layout.
            getPaint().setShader(new LinearGradient(0, 0, width, 0,
                    getCurrentTextColor(), getResources().getColor(R.color.colorPrimary), Shader.TileMode.CLAMP));
        }
    }
}
