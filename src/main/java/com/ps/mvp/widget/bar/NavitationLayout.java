/*
 * setViewPager builds the titles in an evenly weighted row and registers a page listener on the
 * pager. Scroll callbacks update currentPosition and currentOffset and move the indicator, and
 * page selection restyles the titles. setBgLine and setNavLine create their line views on the
 * first call and only restyle them on later calls. The indicator's width and position come from
 * this view's width divided by the number of titles, so the indicator is placed again after every
 * size change and every scroll.
 */
package com.ps.mvp.widget.bar;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row of titles above a ViewPager, one per page, with a background line along the bottom and an
 * indicator line under the current title that follows the pages as they scroll.
 */
public class NavitationLayout extends RelativeLayout {

    /**
     * Holds the title views and fills the whole layout; the line views are added after it, so they
     * are drawn on top.
     */
    private final LinearLayout titleLayout;
    /**
     * Empty until setViewPager runs, so placeNavLine and selectTitle do nothing before that.
     */
    private TextView[] titleViews = new TextView[0];
    private View bgLine;
    private View navLine;
    private ViewPager viewPager;

    private int unselectedColor;
    private int selectedColor;
    private int unselectedTextSize;
    private int selectedTextSize;
    /**
     * Gap in px between the indicator and each side of its title's slot.
     */
    private int widOffset;
    /**
     * The page the indicator sits under, and how far (0 to 1) it has moved toward the next page;
     * placeNavLine reads both.
     */
    private int currentPosition;
    private float currentOffset;

    public NavitationLayout(Context context) {
        this(context, null);
    }

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one title per page and binds them to the pager: a tap on a title turns to its page
     * (scrolling when smoothScroll), and the current title gets the selected color and size.
     *
     * @param unselectedColorRes color resource of the other titles
     * @param selectedColorRes   color resource of the current title
     * @param unselectedSizeSp   text size of the other titles, in sp
     * @param selectedSizeSp     text size of the current title, in sp
     * @param marginDp           left and right margin of each title, in dp
     * @param widOffsetPx        gap between the indicator and each side of its title's slot, in px
     */
    public void setViewPager(Activity activity, String[] titles, ViewPager viewPager,
                             int unselectedColorRes, int selectedColorRes,
                             int unselectedSizeSp, int selectedSizeSp, int marginDp,
                             int widOffsetPx, final boolean smoothScroll) {
        this.viewPager = viewPager;
        this.unselectedColor = activity.getResources().getColor(unselectedColorRes);
        this.selectedColor = activity.getResources().getColor(selectedColorRes);
        this.unselectedTextSize = unselectedSizeSp;
        this.selectedTextSize = selectedSizeSp;
        this.widOffset = widOffsetPx;

        // Earlier titles are removed, so calling this method again replaces the whole row.
        titleLayout.removeAllViews();
        titleViews = new TextView[titles.length];
        int margin = dp2px(marginDp);
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(activity);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            final int page = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only changes the pager; the title styles and the indicator then follow
                    // from the page listener's callbacks.
                    NavitationLayout.this.viewPager.setCurrentItem(page, smoothScroll);
                }
            });
            // A width of 0 with weight 1 splits the row evenly, which placeNavLine relies on when
            // it divides the width by the number of titles.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = margin;
            params.rightMargin = margin;
            titleLayout.addView(title, params);
            titleViews[i] = title;
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While swiping from page 2 toward page 3, position stays 2 and positionOffset
                // climbs from 0 to 1, so the indicator slides smoothly between the two titles.
                currentPosition = position;
                currentOffset = positionOffset;
                placeNavLine();
            }

            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }
        });
        // Styles the current page's title now, because onPageSelected fires only on later page
        // changes.
        currentPosition = viewPager.getCurrentItem();
        currentOffset = 0;
        selectTitle(currentPosition);
    }

    /**
     * Line along the whole bottom edge.
     *
     * @param heightDp height in dp
     * @param colorRes color resource
     */
    public void setBgLine(Activity activity, int heightDp, int colorRes) {
        if (bgLine == null) {
            bgLine = new View(activity);
            addView(bgLine);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(heightDp));
        params.addRule(ALIGN_PARENT_BOTTOM);
        bgLine.setLayoutParams(params);
        bgLine.setBackgroundColor(activity.getResources().getColor(colorRes));
    }

    /**
     * Indicator line under the title of the current page, drawn above the background line.
     *
     * @param heightDp        height in dp
     * @param colorRes        color resource
     * @param currentPosition page the indicator starts under
     */
    public void setNavLine(Activity activity, int heightDp, int colorRes, int currentPosition) {
        if (navLine == null) {
            navLine = new View(activity);
            addView(navLine);
        }
        // The width starts at 0; placeNavLine sets the real width once this layout has a width.
        LayoutParams params = new LayoutParams(0, dp2px(heightDp));
        params.addRule(ALIGN_PARENT_BOTTOM);
        navLine.setLayoutParams(params);
        navLine.setBackgroundColor(activity.getResources().getColor(colorRes));
        // Lets the indicator start under a chosen page before any scroll event; setViewPager and
        // scrolling overwrite this value.
        this.currentPosition = currentPosition;
        this.currentOffset = 0;
        placeNavLine();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the indicator is resized after the current layout pass ends, rather than a new
        // layout being requested from inside that pass.
        post(new Runnable() {
            @Override
            public void run() {
                placeNavLine();
            }
        });
    }

    private void selectTitle(int position) {
        for (int i = 0; i < titleViews.length; i++) {
            boolean selected = i == position;
            titleViews[i].setTextColor(selected ? selectedColor : unselectedColor);
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : unselectedTextSize);
        }
    }

    /**
     * Puts the indicator under the slot of currentPosition, moved on by currentOffset of a slot.
     */
    private void placeNavLine() {
        // Nothing is placed before the indicator exists, the titles are set and the view has a
        // width; onSizeChanged runs this again once the width is known.
        if (navLine == null || titleViews.length == 0 || getWidth() == 0) {
            return;
        }
        // Integer division: 1080 px over 4 titles gives 270-px slots; with widOffset 30, the line
        // is 210 px wide and at position 1, offset 0.5, it sits at 1.5 * 270 + 30 = 435 px.
        int slotWidth = getWidth() / titleViews.length;
        // A gap wider than half a slot would give a negative width, so the width is clamped at 0.
        int lineWidth = Math.max(slotWidth - 2 * widOffset, 0);
        LayoutParams params = (LayoutParams) navLine.getLayoutParams();
        // setLayoutParams requests a new layout, so it is called only when the width changes;
        // scroll events only move the translation.
        if (params.width != lineWidth) {
            params.width = lineWidth;
            navLine.setLayoutParams(params);
        }
        navLine.setTranslationX((currentPosition + currentOffset) * slotWidth + widOffset);
    }

    private int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 1 dp at density 2.75 gives 3.25,
        // which becomes 3 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
