/*
 * Connects ZhiYeXinXiFragment to its inflated layout. Each field is looked up by id in the source
 * view, cast to its declared type and assigned on the target. The three clickable views also get
 * debounced listeners that call the fragment's methods of the same name. Those views are kept in
 * fields so unbind can remove the listeners, and unbind may run only once.
 */
package com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class ZhiYeXinXiFragment_ViewBinding implements Unbinder {
  private ZhiYeXinXiFragment target;

  /**
   * Views holding click listeners, kept only so unbind can detach them.
   */
  private View jobLevelView;
  private View incomeView;
  private View addressView;

  public ZhiYeXinXiFragment_ViewBinding(final ZhiYeXinXiFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife includes the description string in the error it throws when the id is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.zhiyejibie, "field 'zhiyejibie' and method 'zhiyejibie'");
    target.zhiyejibie = Utils.castView(view, R.id.zhiyejibie, "field 'zhiyejibie'", TextView.class);
    jobLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhiyejibie();
      }
    });
    view = Utils.findRequiredView(source, R.id.yueshouru, "field 'yueshouru' and method 'yueshouru'");
    target.yueshouru = Utils.castView(view, R.id.yueshouru, "field 'yueshouru'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yueshouru();
      }
    });
    target.danweimingcheng = Utils.findRequiredViewAsType(source, R.id.danweimingcheng, "field 'danweimingcheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.danweisuozaidi, "field 'danweisuozaidi' and method 'danweisuozaidi'");
    target.danweisuozaidi = Utils.castView(view, R.id.danweisuozaidi, "field 'danweisuozaidi'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danweisuozaidi();
      }
    });
    target.danweixiangxidizhi = Utils.findRequiredViewAsType(source, R.id.danweixiangxidizhi, "field 'danweixiangxidizhi'", EditText.class);
    target.danweidianhua = Utils.findRequiredViewAsType(source, R.id.danweidianhua, "field 'danweidianhua'", EditText.class);
  }

  @Override
  public void unbind() {
    ZhiYeXinXiFragment target = this.target;
    // A second call finds target already null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiyejibie = null;
    target.yueshouru = null;
    target.danweimingcheng = null;
    target.danweisuozaidi = null;
    target.danweixiangxidizhi = null;
    target.danweidianhua = null;

    // Removing the listeners drops the anonymous classes that captured target, so they no longer
    // reach the fragment.
    jobLevelView.setOnClickListener(null);
    jobLevelView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
