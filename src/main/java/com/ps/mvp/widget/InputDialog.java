package com.ps.mvp.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.h;
import com.ps.mvp.R;

/**
 * Text-entry dialog with up to three buttons in one row; the entered text is reached through
 * getEditText().
 */
public class InputDialog extends com.flyco.dialog.d.b.a_2<InputDialog>{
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

    boolean numericOnly;

    String initialText;

    private View topDivider;
    private View firstButtonDivider;
    private View secondButtonDivider;
    private View contentDivider;

    public InputDialog(Context context,String initialText,boolean numericOnly) {
        super(context);
        this.numericOnly=numericOnly;
        this.initialText=initialText;
        m = context.getResources().getColor(R.color.colorPrimary);
        n = 18;
        s = Color.parseColor("#383838");
        t = 17;
        C = Color.parseColor("#8a000000");
        D = Color.parseColor("#8a000000");
        E = Color.parseColor("#8a000000");
    }

    @Override
    public View a() {
        k.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        j.addView(k);

        //顶部分割线
        topDivider = new View(b_3);
        j.addView(topDivider);

        editText=new EditText(b_3);
        editText.setGravity(Gravity.CENTER);
        if(numericOnly){
            // setFilters replaces any earlier filters, so DecimalInputFilter is the only one in
            // numeric mode.
            editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter[] filters = {new DecimalInputFilter()};
            editText.setFilters(filters);
        }
        if(!h.a(initialText)){
            editText.setText(initialText);
        }
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, here and below.
        editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        j.addView(editText);

        contentDivider = new View(b_3);
        contentDivider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
        j.addView(contentDivider);

        // Width 0 with weight 1 lets the buttons split the row equally; they are added as w, y, x,
        // so y sits in the middle between 1-pixel dividers.
        w.setLayoutParams(new LinearLayout.LayoutParams(0, c(45), 1));
        v.addView(w);

        firstButtonDivider = new View(b_3);
        firstButtonDivider.setLayoutParams(new LinearLayout.LayoutParams(1, -1));
        v.addView(firstButtonDivider);

        y.setLayoutParams(new LinearLayout.LayoutParams(0, c(45), 1));
        v.addView(y);

        secondButtonDivider = new View(b_3);
        secondButtonDivider.setLayoutParams(new LinearLayout.LayoutParams(1, -1));
        v.addView(secondButtonDivider);

        x.setLayoutParams(new LinearLayout.LayoutParams(0, c(45), 1));
        v.addView(x);

        // The button row is added last so it sits below the content divider.
        j.addView(v);
        return j;
    }
    /**
     * Only 0 and 1 are handled in b(); any other value leaves k and p without the styling from
     * b().
     */
    public InputDialog setLayoutStyle(int layoutStyle){
        this.layoutStyle = layoutStyle;
        return this;
    }

    @Override
    public void b() {
        super.b();


        if(layoutStyle == 0){
            k.setMinHeight(c(48));
            k.setGravity(Gravity.CENTER_VERTICAL);
            k.setPadding(c(15), c(5), c(0), c(5));
            k.setVisibility(o ? View.VISIBLE : View.GONE);
        }else if(layoutStyle == 1){
            k.setGravity(Gravity.CENTER);
            k.setPadding(c(0), c(15), c(0), c(0));
        }

        topDivider.setLayoutParams(new LinearLayout.LayoutParams(-1, c(topDividerHeight)));
        topDivider.setBackgroundColor(topDividerColor);
        topDivider.setVisibility(o&&layoutStyle == 0? View.VISIBLE : View.GONE);


        if(layoutStyle == 0){
            p.setPadding(c(15), c(10), c(15), c(10));
            p.setMinHeight(c(68));
            p.setGravity(r);
        }else if(layoutStyle == 1){
            p.setPadding(c(15), c(7), c(15), c(20));
            p.setMinHeight(c(56));
            p.setGravity(Gravity.CENTER);
        }


        contentDivider.setBackgroundColor(dividerColor);

        firstButtonDivider.setBackgroundColor(dividerColor);
        secondButtonDivider.setBackgroundColor(dividerColor);
        // With u == 1 only y stays visible; with u == 2, w and x remain with the second divider
        // between them.
        if (u == 1) {
            w.setVisibility(View.GONE);
            x.setVisibility(View.GONE);
            firstButtonDivider.setVisibility(View.GONE);
            secondButtonDivider.setVisibility(View.GONE);
        } else if (u == 2) {
            y.setVisibility(View.GONE);
            firstButtonDivider.setVisibility(View.GONE);
        }

        float cornerRadius = c(M);

        j.setBackgroundDrawable(com.flyco.dialog.c.a_2.a(N, cornerRadius));
        w.setBackgroundDrawable(com.flyco.dialog.c.a_2.a(cornerRadius, N, I, 0));
        x.setBackgroundDrawable(com.flyco.dialog.c.a_2.a(cornerRadius, N, I, 1));
        // y gets rounded corners only when it is the lone button; otherwise its corner radius is
        // 0.
        y.setBackgroundDrawable(com.flyco.dialog.c.a_2.a(u == 1 ? cornerRadius : 0, N, I, -1));
    }

    /**
     * Null until a() has built the view.
     */
    public EditText getEditText() {
        return editText;
    }
}
