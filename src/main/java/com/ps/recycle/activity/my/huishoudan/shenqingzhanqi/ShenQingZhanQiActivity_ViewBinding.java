/*
 * Binds the apply screen's views and clicks. The constructor looks up each view by id in source
 * and assigns it to the activity's field. xieyi and submit also get debouncing click listeners
 * that forward the clicked view to the single onViewClicked(View), which switches on its id.
 * unbind reverses this once: it drops the activity reference, nulls every field and removes both
 * listeners.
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

public class ShenQingZhanQiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private ShenQingZhanQiActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View xieyiView;

  private View submitView;

  public ShenQingZhanQiActivity_ViewBinding(final ShenQingZhanQiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the quoted field description in the message, so the layout must
    // contain every bound view.
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.huishoujine = Utils.findRequiredViewAsType(source, R.id.huishoujine, "field 'huishoujine'", TextView.class);
    target.zhanqifuwufeiTag = Utils.findRequiredViewAsType(source, R.id.zhanqifuwufei_tag, "field 'zhanqifuwufeiTag'", TextView.class);
    target.zhanqifuwufei = Utils.findRequiredViewAsType(source, R.id.zhanqifuwufei, "field 'zhanqifuwufei'", TextView.class);
    target.zhinajin = Utils.findRequiredViewAsType(source, R.id.zhinajin, "field 'zhinajin'", TextView.class);
    target.zhanqidingdanhao = Utils.findRequiredViewAsType(source, R.id.zhanqidingdanhao, "field 'zhanqidingdanhao'", TextView.class);
    target.zhanqishenqingshijian = Utils.findRequiredViewAsType(source, R.id.zhanqishenqingshijian, "field 'zhanqishenqingshijian'", TextView.class);
    target.zhanqidaoqiri = Utils.findRequiredViewAsType(source, R.id.zhanqidaoqiri, "field 'zhanqidaoqiri'", TextView.class);
    target.huishoushijian = Utils.findRequiredViewAsType(source, R.id.huishoushijian, "field 'huishoushijian'", TextView.class);
    target.huishoudanhao = Utils.findRequiredViewAsType(source, R.id.huishoudanhao, "field 'huishoudanhao'", TextView.class);
    // One lookup serves both the field, through castView's type check, and the click listener.
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, not the field, so it still reaches the
        // activity until unbind removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShenQingZhanQiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContentTv = null;
    target.toolbar = null;
    target.huishoujine = null;
    target.zhanqifuwufeiTag = null;
    target.zhanqifuwufei = null;
    target.zhinajin = null;
    target.zhanqidingdanhao = null;
    target.zhanqishenqingshijian = null;
    target.zhanqidaoqiri = null;
    target.huishoushijian = null;
    target.huishoudanhao = null;
    target.xieyi = null;
    target.submit = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
