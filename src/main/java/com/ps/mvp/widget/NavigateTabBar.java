/*
 * Each addTab builds a tab view in code and records a TabHolder. A tap goes through select, which
 * hands the holder to the OnTabSelectedListener if one is set and otherwise to showFragment.
 * showFragment runs one transaction that hides the fragments of the other tabs and adds or shows
 * the chosen one, then recolors every tab. The activity must forward onCreate before it adds tabs,
 * and must also forward onSaveInstanceState, because the current tag is kept in the Bundle and
 * compared with each title as tabs are added.
 */
package com.ps.mvp.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ps.mvp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one tab (icon above title) per added fragment class. The fragment of the
 * selected tab is shown in the view with id main_container of the hosting activity; the others
 * are hidden, so each keeps its state. A fragment's tag is its tab's title.
 */
public class NavigateTabBar extends LinearLayout {

    /**
     * Bundle key for the current tab's tag; it starts with the class name so it does not clash
     * with the activity's own keys.
     */
    private static final String KEY_CURRENT_TAG = "NavigateTabBar.currentTag";
    private static final int TEXT_COLOR = Color.parseColor("#999999");

    private final List<TabHolder> tabs = new ArrayList<>();
    /**
     * The tab last passed to showFragment. It stays null until the first tab is shown, and
     * onSaveInstanceState saves its tag.
     */
    private TabHolder currentTab;
    /**
     * Tag read from the saved state. While it is set, addTab shows the tab whose title equals it
     * instead of the first tab.
     */
    private String restoredTag;
    private OnTabSelectedListener tabSelectListener;

    public NavigateTabBar(Context context) {
        this(context, null);
    }

    public NavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Icons of a tab, unselected and selected, and its title (which is also the tab's tag).
     */
    public static class TabParam {
        int iconRes;
        int selectedIconRes;
        String title;

        public TabParam(int iconRes, int selectedIconRes, String title) {
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            this.title = title;
        }
    }

    /**
     * One tab; tag is its title.
     */
    public class TabHolder {
        /**
         * Fragments are looked up by tag.toString(), so the tag must stay equal to the tag the
         * fragment was added under.
         */
        public Object tag;
        final int index;
        final Class<? extends Fragment> fragmentClass;
        final TabParam param;
        final ImageView icon;
        final TextView title;

        TabHolder(int index, Class<? extends Fragment> fragmentClass, TabParam param, ImageView icon, TextView title) {
            this.tag = param.title;
            this.index = index;
            this.fragmentClass = fragmentClass;
            this.param = param;
            this.icon = icon;
            this.title = title;
        }
    }

    /**
     * Told about every tap on a tab instead of switching at once; it decides whether to call
     * showFragment.
     */
    public interface OnTabSelectedListener {
        void onTabSelect(TabHolder holder);
    }

    /**
     * Call from the activity's onCreate before adding tabs, so the tab shown before a restart is
     * shown again.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Only the tag is kept. The FragmentManager restores the fragments themselves, and
            // showFragment finds them again by this tag instead of creating new ones.
            restoredTag = savedInstanceState.getString(KEY_CURRENT_TAG);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved before a tab has been shown, so a restart then falls back to the first
        // tab.
        if (currentTab != null) {
            outState.putString(KEY_CURRENT_TAG, currentTab.tag.toString());
        }
    }

    /**
     * Adds a tab at the end. The first tab is shown at once, unless another tab was shown before
     * a restart; that one is shown when it is added.
     */
    public void addTab(Class<? extends Fragment> fragmentClass, TabParam param) {
        Context context = getContext();
        LinearLayout tabView = new LinearLayout(context);
        tabView.setOrientation(VERTICAL);
        tabView.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageResource(param.iconRes);
        TextView title = new TextView(context);
        title.setText(param.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setTextColor(TEXT_COLOR);
        tabView.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tabView.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 gives every tab an equal share of the bar's width.
        addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        final TabHolder holder = new TabHolder(tabs.size(), fragmentClass, param, icon, title);
        tabs.add(holder);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(holder);
            }
        });

        // Without a saved tag, only the first tab added is shown, because tabs.size() is 1 right
        // after it is added. With a saved tag, the tab whose title equals it is shown, and if no
        // title matches, no tab is shown.
        if (restoredTag == null ? tabs.size() == 1 : restoredTag.equals(param.title)) {
            showFragment(holder);
        }
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * Selects a tab as a tap would, so the listener still decides. The tab is found by tag, or by
     * index when no tab has the tag.
     */
    public void selectTab(String tag, int index) {
        // The holder's tag is compared with equals, so a null tag matches nothing and the method
        // falls back to the index; an index out of range does nothing.
        for (TabHolder holder : tabs) {
            if (holder.tag.equals(tag)) {
                select(holder);
                return;
            }
        }
        if (index >= 0 && index < tabs.size()) {
            select(tabs.get(index));
        }
    }

    private void select(TabHolder holder) {
        // With a listener set, no switch happens unless the listener calls showFragment itself.
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelect(holder);
        } else {
            showFragment(holder);
        }
    }

    /**
     * Marks the tab selected and shows its fragment, creating it on first use; the fragments of
     * the other tabs are hidden.
     */
    public void showFragment(TabHolder holder) {
        // Hiding the others, adding or showing the chosen fragment, and the commit all go into one
        // transaction, so the switch is applied as a single step.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (TabHolder other : tabs) {
            if (other != holder) {
                Fragment fragment = fm.findFragmentByTag(other.tag.toString());
                // A tab that was never shown has no fragment and is skipped; fragments that are
                // already hidden are not hidden again.
                if (fragment != null && !fragment.isHidden()) {
                    ft.hide(fragment);
                }
            }
        }
        String tag = holder.tag.toString();
        Fragment fragment = fm.findFragmentByTag(tag);
        // On the first visit to a tab, its fragment is created from the class name with no
        // arguments and added under the tab's tag, which later lookups use.
        if (fragment == null) {
            fragment = Fragment.instantiate(getContext(), holder.fragmentClass.getName());
            ft.add(R.id.main_container, fragment, tag);
        } else {
            ft.show(fragment);
        }
        // commitAllowingStateLoss does not throw even after the activity's state has been saved,
        // but a change committed then is not kept in that saved state.
        ft.commitAllowingStateLoss();

        currentTab = holder;
        // Every tab is recolored, not only the old and the new one, so the bar's look always
        // matches currentTab.
        for (TabHolder tab : tabs) {
            boolean selected = tab == holder;
            tab.icon.setImageResource(selected ? tab.param.selectedIconRes : tab.param.iconRes);
            tab.title.setTextColor(selected ? getResources().getColor(R.color.colorPrimary) : TEXT_COLOR);
        }
    }

    /**
     * Null until the tab with this tag has been shown once.
     */
    public Fragment getFragmentByTag(String tag) {
        return getFragmentManager().findFragmentByTag(tag);
    }

    private FragmentManager getFragmentManager() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until it reaches a FragmentActivity. If none is found, the
        // cast below throws ClassCastException, so the bar must sit inside a FragmentActivity.
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((FragmentActivity) context).getSupportFragmentManager();
    }
}
