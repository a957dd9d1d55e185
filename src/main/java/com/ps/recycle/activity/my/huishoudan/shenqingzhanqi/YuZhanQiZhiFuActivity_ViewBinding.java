/*
 * Binds the payment screen's labels, toolbar and submit button from source by id, and routes
 * submit clicks through a debouncing listener to the no-argument onViewClicked(). unbind may run
 * once: it clears the activity reference, nulls each field and removes the submit listener.
 */
package com.ps.recycle.activity.my.huishoudan.shenqingzhanqi;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class YuZhanQiZhiFuActivity_ViewBinding implements Unbinder {
  private YuZhanQiZhiFuActivity target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View submitView;

  public YuZhanQiZhiFuActivity_ViewBinding(final YuZhanQiZhiFuActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // field in the message.
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.yingfujine = Utils.findRequiredViewAsType(source, R.id.yingfujine, "field 'yingfujine'", TextView.class);
    target.zhifuyinhangka = Utils.findRequiredViewAsType(source, R.id.zhifuyinhangka, "field 'zhifuyinhangka'", TextView.class);
    target.kaihuhang = Utils.findRequiredViewAsType(source, R.id.kaihuhang, "field 'kaihuhang'", TextView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed because the target method takes none; submit is the only click this
        // screen binds.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YuZhanQiZhiFuActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContentTv = null;
    target.toolbar = null;
    target.yingfujine = null;
    target.zhifuyinhangka = null;
    target.kaihuhang = null;
    target.xingming = null;
    target.shenfenzheng = null;
    target.submit = null;

    // Detaching the listener drops the view's path back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
