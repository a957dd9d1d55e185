/*
 * Binds HuiShouXiangDanActivity's view fields by id and wires the xieyi, submit and zhanqi views
 * to the activity methods of the same name. On unbind it nulls every field and detaches those
 * three click listeners. The three views are kept in fields of their own because unbind still
 * needs them after the activity's fields are cleared.
 */
package com.ps.recycle.activity.my.huishoudan.huishouxiangdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class HuiShouXiangDanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private HuiShouXiangDanActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View xieyiView;

  private View submitView;

  private View zhanqiView;

  @UiThread
  public HuiShouXiangDanActivity_ViewBinding(final HuiShouXiangDanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first looked up untyped so the same instance can
    // be cast into the field and given a listener.
    View view;
    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.huishoujine = Utils.findRequiredViewAsType(source, R.id.huishoujine, "field 'huishoujine'", TextView.class);
    target.daozhangdingjin = Utils.findRequiredViewAsType(source, R.id.daozhangdingjin, "field 'daozhangdingjin'", TextView.class);
    target.daozhangyufukuan = Utils.findRequiredViewAsType(source, R.id.daozhangyufukuan, "field 'daozhangyufukuan'", TextView.class);
    target.daozhangyinhangka = Utils.findRequiredViewAsType(source, R.id.daozhangyinhangka, "field 'daozhangyinhangka'", TextView.class);
    target.zhanghuxingming = Utils.findRequiredViewAsType(source, R.id.zhanghuxingming, "field 'zhanghuxingming'", TextView.class);
    target.yingshujine = Utils.findRequiredViewAsType(source, R.id.yingshujine, "field 'yingshujine'", TextView.class);
    target.shuhuishijian = Utils.findRequiredViewAsType(source, R.id.shuhuishijian, "field 'shuhuishijian'", TextView.class);
    target.weiyuetianshu = Utils.findRequiredViewAsType(source, R.id.weiyuetianshu, "field 'weiyuetianshu'", TextView.class);
    target.weiyuejine = Utils.findRequiredViewAsType(source, R.id.weiyuejine, "field 'weiyuejine'", TextView.class);
    target.daishuhuijine = Utils.findRequiredViewAsType(source, R.id.daishuhuijine, "field 'daishuhuijine'", TextView.class);
    target.huishoushijian = Utils.findRequiredViewAsType(source, R.id.huishoushijian, "field 'huishoushijian'", TextView.class);
    target.huishoudanhao = Utils.findRequiredViewAsType(source, R.id.huishoudanhao, "field 'huishoudanhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'xieyi'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // double tap does not open the agreement page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, so clearing
        // this.target alone would not stop the call; unbind removes the listener instead.
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhanqi, "field 'zhanqi' and method 'zhanqi'");
    target.zhanqi = Utils.castView(view, R.id.zhanqi, "field 'zhanqi'", Button.class);
    zhanqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhanqi();
      }
    });
    target.linearShuhui = Utils.findRequiredViewAsType(source, R.id.cl_shuhui, "field 'linearShuhui'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiShouXiangDanActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the bound views.
    target.toolbar = null;
    target.huishoujine = null;
    target.daozhangdingjin = null;
    target.daozhangyufukuan = null;
    target.daozhangyinhangka = null;
    target.zhanghuxingming = null;
    target.yingshujine = null;
    target.shuhuishijian = null;
    target.weiyuetianshu = null;
    target.weiyuejine = null;
    target.daishuhuijine = null;
    target.huishoushijian = null;
    target.huishoudanhao = null;
    target.xieyi = null;
    target.submit = null;
    target.zhanqi = null;
    target.linearShuhui = null;

    // Listeners come off the saved views, and then the views themselves are released.
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    zhanqiView.setOnClickListener(null);
    zhanqiView = null;
  }
}
