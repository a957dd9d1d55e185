/*
 * Limits an EditText to non-negative decimals with at most one point and two decimal places, no
 * leading point, no digit after a lone "0", and a value no higher than Integer.MAX_VALUE. Each
 * edit is accepted by returning the source text, or refused by returning "" or the replaced span
 * of dest, which leaves the text as it was.
 */
package com.ps.mvp.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    //只允许数字和小数点
    Pattern pattern=Pattern.compile("[0-9]*\\.?[0-9]*");


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText=source.toString();
        String destText=dest.toString();
        // A deletion has an empty source, so returning "" inserts nothing and the deletion still
        // goes through.
        if(TextUtils.isEmpty(sourceText)){
            return "";
        }
        Matcher matcher=pattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if(destText.contains(".")){
            //如果不是数字
            if(!matcher.matches()){
                return "";
            }else {
                //已经存在小数点的情况下，不能重复输入小数点
                if(source.toString().contains(".")){
                    return "";
                }else {
                    //只允许保留两位小数
                    if(dend-destText.indexOf(".")>2){
                        return dest.subSequence(dstart,dend);
                    }
                }
            }
        }else {

            if(!matcher.matches()){
                return "";
            }else {
                //第一个字母为"."
                if(".".equals(source.toString()) && TextUtils.isEmpty(destText)){
                    return "";
                }else {
                    //第一个字母为"0"
                    if(!".".equals(source.toString()) && "0".equals(destText)){
                        return "";
                    }
                }
            }
        }
        //数值不能超过int最大值
        if(Double.parseDouble(destText+sourceText) > Integer.MAX_VALUE){
            return dest.subSequence(dstart,dend);
        }else {
            // Accepts the input, which replaces the selection dstart..dend, if any.
            return sourceText;
        }
    }
}
