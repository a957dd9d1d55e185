/*
 * Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): a builder for one Activity's status bar.
 * init() lets the content draw under the status bar, gives the bar its colour (transparent by
 * default) and icon shade, pads the title bar view by the status bar height (once per view) and,
 * with keyboardEnable(true), keeps the content above the soft keyboard. destroy() undoes the
 * keyboard handling.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    private static final String STATUS_BAR_VIEW_TAG = "ImmersionBar.statusBarView";
    // Title bar views already padded, with the padding added.
    private static final Map<View, Integer> PADDED_TITLE_BARS = new WeakHashMap<>();

    private final Activity activity;
    private final Window window;
    private View titleBar;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean flymeFontColorSet;
    private int flymeFontColor;
    private boolean keyboardEnable;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    private View keyboardPaddedView;
    private int keyboardPaddedViewBottom;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("the fragment is not attached to an activity");
        }
        return new ImmersionBar(fragment.getActivity());
    }

    /** The view at the top of the screen that must stay clear of the status bar. */
    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColorRes);
        return this;
    }

    /** Icon colour on Flyme OS (Meizu); elsewhere it has no effect. */
    public ImmersionBar flymeOSStatusBarFontColor(int flymeFontColorRes) {
        this.flymeFontColor = ContextCompat.getColor(activity, flymeFontColorRes);
        this.flymeFontColorSet = true;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * Dark status bar icons; where the system cannot draw them (before Android 6.0) the bar colour
     * is darkened by statusAlpha instead, so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.darkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        // On Flyme the chosen colour here only decides between dark and light icons, while
        // ImmersionBar sets that exact icon colour on Flyme.
        boolean dark = darkFont || (flymeFontColorSet && isFlyme()
                && ColorUtils.calculateLuminance(flymeFontColor) < 0.5);
        View decor = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            int color = statusBarColor;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (dark) {
                color = ColorUtils.blendARGB(color, Color.BLACK, darkFontAlpha);
            }
            decor.setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        } else {
            // 4.4: translucent bar with a coloured view of its height behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int color = dark ? ColorUtils.blendARGB(statusBarColor, Color.BLACK, darkFontAlpha) : statusBarColor;
            View bar = decor.findViewWithTag(STATUS_BAR_VIEW_TAG);
            if (bar == null && decor instanceof ViewGroup) {
                bar = new View(activity);
                bar.setTag(STATUS_BAR_VIEW_TAG);
                ((ViewGroup) decor).addView(bar, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(), Gravity.TOP));
            }
            if (bar != null) bar.setBackgroundColor(color);
        }
        padTitleBar();
        if (keyboardEnable) enableKeyboardPatch();
        else disableKeyboardPatch();
    }

    public void destroy() {
        disableKeyboardPatch();
    }

    private void padTitleBar() {
        if (titleBar == null || PADDED_TITLE_BARS.containsKey(titleBar)) return;
        int height = statusBarHeight();
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            titleBar.setLayoutParams(lp);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        PADDED_TITLE_BARS.put(titleBar, height);
    }

    private void enableKeyboardPatch() {
        if (keyboardListener != null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final View decor = window.getDecorView();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        keyboardPaddedView = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : content;
        if (keyboardPaddedView == null) return;
        keyboardPaddedViewBottom = keyboardPaddedView.getPaddingBottom();
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With the content laid out under the status bar the window is not resized for the
                // keyboard, so the covered height is added as bottom padding.
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int covered = decor.getHeight() - visible.bottom;
                int keyboard = covered > decor.getHeight() / 5 ? covered : 0;
                int bottom = keyboardPaddedViewBottom + keyboard;
                if (keyboardPaddedView.getPaddingBottom() != bottom) {
                    keyboardPaddedView.setPadding(keyboardPaddedView.getPaddingLeft(), keyboardPaddedView.getPaddingTop(),
                            keyboardPaddedView.getPaddingRight(), bottom);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    private void disableKeyboardPatch() {
        if (keyboardListener == null) return;
        window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        keyboardListener = null;
        keyboardPaddedView.setPadding(keyboardPaddedView.getPaddingLeft(), keyboardPaddedView.getPaddingTop(),
                keyboardPaddedView.getPaddingRight(), keyboardPaddedViewBottom);
        keyboardPaddedView = null;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static boolean isFlyme() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase(Locale.US).contains("flyme");
    }
}
