/*
 * Changes the title, title color and navigation button of an activity's toolbar. The toolbar and
 * its title TextView are looked up once in the constructor, and every setter acts on those saved
 * views right away. The title goes to title_content_tv if it is a TextView, else to a v7 Toolbar,
 * else to the activity title.
 */
package com.ps.mvp.base.lce;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ps.mvp.R;

/**
 * Sets up the activity's toolbar (the view with id toolbar). Each setter acts at once and returns
 * the builder, so no build call is needed. The title goes to the TextView title_content_tv inside
 * the toolbar when there is one, otherwise to the Toolbar's own title.
 */
public class ToolbarBuilder {

    private final Activity activity;
    private final View toolbar;
    private final TextView titleView;

    private ToolbarBuilder(Activity activity) {
        this.activity = activity;
        // Looked up when the builder is made, so it must be created after the activity's layout is
        // set.
        this.toolbar = activity.findViewById(R.id.toolbar);
        View title = toolbar != null ? toolbar.findViewById(R.id.title_content_tv) : null;
        // A title_content_tv that is not a TextView is ignored, and the Toolbar's own title is
        // used instead.
        this.titleView = title instanceof TextView ? (TextView) title : null;
    }

    public static ToolbarBuilder with(Activity activity) {
        return new ToolbarBuilder(activity);
    }

    public ToolbarBuilder setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        } else if (toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setTitle(title);
        } else {
            // With no toolbar view at all, the activity's own title is set.
            activity.setTitle(title);
        }
        return this;
    }

    /**
     * Takes a color value, not a resource id.
     */
    public ToolbarBuilder setTitleColor(int color) {
        // With neither a title TextView nor a Toolbar, the color is not applied anywhere.
        if (titleView != null) {
            titleView.setTextColor(color);
        } else if (toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setTitleTextColor(color);
        }
        return this;
    }

    /**
     * Shows the icon as the toolbar's navigation button; a tap runs the listener. Without a
     * Toolbar this does nothing.
     */
    public ToolbarBuilder setNavigationIcon(int iconRes, View.OnClickListener listener) {
        if (toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setNavigationIcon(iconRes);
            ((Toolbar) toolbar).setNavigationOnClickListener(listener);
        }
        return this;
    }
}
