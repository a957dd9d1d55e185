/*
 * Builds the guide pages in code: one FrameLayout per colour in PAGE_COLORS, with a start button
 * added only to the last page. The page count follows the colour table, so adding a colour adds a
 * page and moves the button to the new last page. The click listener is read when each page is
 * created, so setOnClickListener must be called before the pager asks for pages.
 */
package com.ps.recycle.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Guide pages: plain coloured pages; a tap on a page, or on the start button of the last one, goes to
 * the listener set by setOnClickListener.
 */
public class UltraPagerAdapter extends PagerAdapter {
    private static final int[] PAGE_COLORS = {0xFF3F51B5, 0xFF009688, 0xFFFF9800};

    private boolean isMultiScr;
    private View.OnClickListener onClickListener;

    public UltraPagerAdapter(boolean isMultiScr) {
        this.isMultiScr = isMultiScr;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return PAGE_COLORS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is returned from instantiateItem as its own key object, so an identity
        // check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        page.setBackgroundColor(PAGE_COLORS[position]);
        // The page and the button share one listener. Pages created before a later
        // setOnClickListener call keep the listener they were given.
        page.setOnClickListener(onClickListener);
        if (position == getCount() - 1) {
            Button start = new Button(container.getContext());
            start.setText("立即体验");
            start.setTextColor(Color.WHITE);
            start.setOnClickListener(onClickListener);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Converts 48 dp to pixels and truncates the result: density 1.5 gives 72 px and
            // density 2.75 gives 132 px.
            params.bottomMargin = (int) (48 * container.getResources().getDisplayMetrics().density);
            page.addView(start, params);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that was created for this position. The pager calls instantiateItem
        // again if the position comes back.
        container.removeView((View) object);
    }
}
