/*
 * Attaches ZhiFuFangShiActivity's toolbar and image view fields to the layout and wires the image
 * view's click to select_image(). unbind() reverses this and can run only once.
 */
package com.ps.recycle.activity.my.shuhuiqueren.zhifufangshi;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class ZhiFuFangShiActivity_ViewBinding implements Unbinder {
  private ZhiFuFangShiActivity target;

  private View selectImageView;

  public ZhiFuFangShiActivity_ViewBinding(final ZhiFuFangShiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched once and then cast, so the same reference is assigned to the field, kept
    // for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.select_image, "field 'select_image' and method 'select_image'");
    target.select_image = Utils.castView(view, R.id.select_image, "field 'select_image'", ImageView.class);
    selectImageView = view;
    // DebouncingOnClickListener filters rapid repeat taps so one tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select_image();
      }
    });
  }

  @Override
  public void unbind() {
    ZhiFuFangShiActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.select_image = null;

    // The listener is removed from the kept view so it no longer holds the activity after
    // unbinding.
    selectImageView.setOnClickListener(null);
    selectImageView = null;
  }
}
