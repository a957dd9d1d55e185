/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget) ActionSheetDialog: a sheet at the bottom of the
 * screen with an optional title, the list of items and a cancel button. Tapping an item only
 * reports it to the OnOperItemClickL (the caller dismisses); cancel dismisses.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {

    private final String[] items;
    private final View animateView;
    private boolean titleShow = true;
    /**
     * There is no setter here, so a shown title always reads this default, unlike FlycoDialog's
     * ActionSheetDialog, which takes it through title(String).
     */
    private String title = "提示";
    private float titleTextSizeSp = 14.5f;
    private float itemTextSizeSp = 17.5f;
    private String cancelText = "取消";
    private LayoutAnimationController layoutAnimation;
    private OnOperItemClickL onOperItemClickL;

    private TextView tvTitle;
    private ListView lvItems;
    private TextView tvCancel;

    /** animateView: a view of the screen behind the sheet (kept; this stand-in does not animate it). */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items == null ? new String[0] : items;
        this.animateView = animateView;
        windowGravity = Gravity.BOTTOM;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        this.titleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSizeSp) {
        this.titleTextSizeSp = titleTextSizeSp;
        return this;
    }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        this.layoutAnimation = animation;
        return this;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp2px(10);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ddffffff"), dp2px(5)));

        tvTitle = new TextView(mContext);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        tvTitle.setPadding(dp2px(10), dp2px(5), dp2px(10), dp2px(5));
        sheet.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48)));

        lvItems = new ListView(mContext);
        lvItems.setCacheColorHint(Color.TRANSPARENT);
        lvItems.setDividerHeight(1);
        sheet.addView(lvItems, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvCancel = new TextView(mContext);
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setTextColor(Color.parseColor("#44A2FF"));
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSizeSp);
        tvCancel.setBackgroundDrawable(CornerUtils.btnSelector(dp2px(5), Color.WHITE, Color.parseColor("#E3E3E3"), -1));
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48));
        cancelLp.topMargin = margin;
        root.addView(tvCancel, cancelLp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        tvTitle.setVisibility(titleShow ? View.VISIBLE : View.GONE);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        tvCancel.setText(cancelText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The list shows all items, up to two thirds of the screen height (then it scrolls).
        int rowHeight = dp2px(48);
        int maxHeight = mContext.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        ViewGroup.LayoutParams lp = lvItems.getLayoutParams();
        lp.height = Math.min(maxHeight, rowHeight * items.length + items.length);
        lvItems.setLayoutParams(lp);
        lvItems.setLayoutAnimation(layoutAnimation);
        lvItems.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#303030"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSizeSp);
                tv.setMinHeight(dp2px(48));
                tv.setText(items[position]);
                return tv;
            }
        });
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
    }
}
