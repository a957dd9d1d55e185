/*
 * Connects GeRenXinXiFragment's annotated fields and click methods to views in its layout, and
 * undoes that on unbind. The constructor looks up every id in the source view, casts it to the
 * field's type and assigns it; the three picker views also get click listeners that call the
 * fragment's matching method. Those three views are held here so unbind can remove their
 * listeners.
 */
package com.ps.recycle.activity.home.gerenrenzheng.gerenxinxi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class GeRenXinXiFragment_ViewBinding implements Unbinder {
  private GeRenXinXiFragment target;

  /**
   * Stored only so unbind can clear the listener after the fragment's fields are nulled.
   */
  private View xueliView;
  private View hunyinView;
  private View zinvView;

  public GeRenXinXiFragment_ViewBinding(final GeRenXinXiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", EditText.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", EditText.class);
    target.changyongdizhi = Utils.findRequiredViewAsType(source, R.id.changyongdizhi, "field 'changyongdizhi'", EditText.class);
    // The view is looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.xueli, "field 'xueli' and method 'xueli'");
    target.xueli = Utils.castView(view, R.id.xueli, "field 'xueli'", TextView.class);
    xueliView = view;
    // A debouncing listener ignores a click that follows another too quickly, so a double tap
    // opens at most one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xueli();
      }
    });
    view = Utils.findRequiredView(source, R.id.hunyin, "field 'hunyin' and method 'hunyin'");
    target.hunyin = Utils.castView(view, R.id.hunyin, "field 'hunyin'", TextView.class);
    hunyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hunyin();
      }
    });
    view = Utils.findRequiredView(source, R.id.zinv, "field 'zinv' and method 'zinv'");
    target.zinv = Utils.castView(view, R.id.zinv, "field 'zinv'", TextView.class);
    zinvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zinv();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before nulling so the fields can still be cleared.
    GeRenXinXiFragment target = this.target;
    // A second unbind call fails here instead of touching the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qq = null;
    target.youxiang = null;
    target.changyongdizhi = null;
    target.xueli = null;
    target.hunyin = null;
    target.zinv = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // fragment.
    xueliView.setOnClickListener(null);
    xueliView = null;
    hunyinView.setOnClickListener(null);
    hunyinView = null;
    zinvView.setOnClickListener(null);
    zinvView = null;
  }
}
