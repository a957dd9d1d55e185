/*
 * Builds a flyco BaseAlertDialog whose body is an EditText instead of a content text, optionally
 * limited to decimals by DecimalInputFilter. onCreateView puts the title, top divider, edit text,
 * content divider and a row of up to three buttons into the base class's container. setUiBeforShow
 * then styles these views from layoutStyle and the base class's button count and colors. The
 * constructor sets the inherited text colors and sizes before either of these runs, and callers
 * read the entered text through getEditText().
 */
package com.ps.mvp.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseAlertDialog;
import com.ps.mvp.R;

public class InputDialog extends BaseAlertDialog<InputDialog>{
    /**
     * Created in onCreateView and null before it.
     */
    EditText editText;
    /**
     * 顶部分割线颜色
     */
    private int topDividerColor = Color.parseColor("#61AEDC");

    /**
     * 顶部分割线高度
     */
    private float topDividerHeight = 1f;
    /**
     * 内容分割线颜色
     */
    private int dividerColor = Color.parseColor("#DCDCDC");

    /**
     * 标题分割样式：0-标题和内容分割不是空隙，1-标题和内容分割有空隙
     */
    private int layoutStyle = 0;

    /**
     * When true, onCreateView switches the field to decimal number input and attaches
     * DecimalInputFilter.
     */
    boolean numericOnly;

    /**
     * Put into the field only when it is not empty.
     */
    String initialText;

    private View topDivider;
    private View firstButtonDivider;
    private View secondButtonDivider;
    private View contentDivider;

    public InputDialog(Context context,String initialText,boolean numericOnly) {
        super(context);
        this.numericOnly=numericOnly;
        this.initialText=initialText;
        // Sets inherited styling fields before the view is built, so the later styling uses these
        // colors and sizes.
        mTitleTextColor = context.getResources().getColor(R.color.colorPrimary);
        mTitleTextSize = 18;
        mContentTextColor = Color.parseColor("#383838");
        mContentTextSize = 17;
        mLeftBtnTextColor = Color.parseColor("#8a000000");
        mRightBtnTextColor = Color.parseColor("#8a000000");
        mMiddleBtnTextColor = Color.parseColor("#8a000000");
    }

    @Override
    public View onCreateView() {
        // Added first, so the title comes before the divider and the field.
        mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(mTvTitle);

        //顶部分割线
        topDivider = new View(mContext);
        // Has no size yet; setUiBeforShow gives it a height of topDividerHeight dp.
        mLlContainer.addView(topDivider);

        editText=new EditText(mContext);
        editText.setGravity(Gravity.CENTER);
        if(numericOnly){
            // Brings up a numeric keyboard with a decimal point; the filter below enforces the
            // format.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // setFilters replaces the field's filter array with this one filter.
            InputFilter[] filters = {new DecimalInputFilter()};
            editText.setFilters(filters);
        }
        if(!StringUtils.isEmpty(initialText)){
            editText.setText(initialText);
        }
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(editText);

        contentDivider = new View(mContext);
        // One pixel high, not one dp.
        contentDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mLlContainer.addView(contentDivider);

        // Width 0 with weight 1 lets the buttons split the row equally; they are added as
        // mTvBtnLeft, mTvBtnMiddle, mTvBtnRight, so mTvBtnMiddle sits in the middle between
        // 1-pixel dividers.
        mTvBtnLeft.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnLeft);

        firstButtonDivider = new View(mContext);
        firstButtonDivider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(firstButtonDivider);

        mTvBtnMiddle.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnMiddle);

        secondButtonDivider = new View(mContext);
        secondButtonDivider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(secondButtonDivider);

        mTvBtnRight.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnRight);

        // The button row goes last, below the content divider.
        mLlContainer.addView(mLlBtns);
        return mLlContainer;
    }
    /**
     * Only 0 and 1 are handled in setUiBeforShow(); any other value leaves mTvTitle and
     * mTvContent without the styling from setUiBeforShow().
     */
    public InputDialog setLayoutStyle(int layoutStyle){
        this.layoutStyle = layoutStyle;
        return this;
    }

    /**
     * Calls super first so the settings below win over the base class's styling. It needs the
     * dividers that onCreateView creates and would hit null without them.
     */
    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();


        if(layoutStyle == 0){
            mTvTitle.setMinHeight(dp2px(48));
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
            mTvTitle.setPadding(dp2px(15), dp2px(5), dp2px(0), dp2px(5));
            mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        }else if(layoutStyle == 1){
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setPadding(dp2px(0), dp2px(15), dp2px(0), dp2px(0));
        }

        topDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(topDividerHeight)));
        topDivider.setBackgroundColor(topDividerColor);
        // Example: a shown title with layoutStyle 1 still hides the divider.
        topDivider.setVisibility(mIsTitleShow&&layoutStyle == 0? View.VISIBLE : View.GONE);


        if(layoutStyle == 0){
            mTvContent.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));
            mTvContent.setMinHeight(dp2px(68));
            mTvContent.setGravity(mContentGravity);
        }else if(layoutStyle == 1){
            mTvContent.setPadding(dp2px(15), dp2px(7), dp2px(15), dp2px(20));
            mTvContent.setMinHeight(dp2px(56));
            mTvContent.setGravity(Gravity.CENTER);
        }


        contentDivider.setBackgroundColor(dividerColor);

        firstButtonDivider.setBackgroundColor(dividerColor);
        secondButtonDivider.setBackgroundColor(dividerColor);
        // With mBtnNum == 1 only mTvBtnMiddle stays visible; with mBtnNum == 2, mTvBtnLeft and
        // mTvBtnRight remain with the second divider between them.
        if (mBtnNum == 1) {
            mTvBtnLeft.setVisibility(View.GONE);
            mTvBtnRight.setVisibility(View.GONE);
            firstButtonDivider.setVisibility(View.GONE);
            secondButtonDivider.setVisibility(View.GONE);
        } else if (mBtnNum == 2) {
            mTvBtnMiddle.setVisibility(View.GONE);
            firstButtonDivider.setVisibility(View.GONE);
        }

        // mCornerRadius is read as dp and turned into pixels for the container and button
        // backgrounds.
        float cornerRadius = dp2px(mCornerRadius);

        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, cornerRadius));
        // Each button gets a selector made from mBgColor and mBtnPressColor; the left and right
        // buttons pass 0 and 1 as the last argument.
        mTvBtnLeft.setBackgroundDrawable(CornerUtils.btnSelector(cornerRadius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackgroundDrawable(CornerUtils.btnSelector(cornerRadius, mBgColor, mBtnPressColor, 1));
        // mTvBtnMiddle gets rounded corners only when it is the lone button; otherwise its corner
        // radius is 0.
        mTvBtnMiddle.setBackgroundDrawable(CornerUtils.btnSelector(mBtnNum == 1 ? cornerRadius : 0, mBgColor, mBtnPressColor, -1));
    }

    /**
     * Null until onCreateView() has built the view.
     */
    public EditText getEditText() {
        return editText;
    }
}
