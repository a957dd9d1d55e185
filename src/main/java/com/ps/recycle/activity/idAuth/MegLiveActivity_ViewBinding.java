/*
 * Connects MegLiveActivity's fields to its layout views and routes clicks on the face area and the
 * submit button to onViewClicked, which tells them apart by view id. Each lookup checks that the
 * view exists and has the field's type. The two clickable views are also kept here so unbind can
 * detach their DebouncingOnClickListener after clearing every field on the activity.
 */
package com.ps.recycle.activity.idAuth;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class MegLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind then throws IllegalStateException.
   */
  private MegLiveActivity target;

  /**
   * These view fields are held only so unbind can remove the click listeners.
   */
  private View viewConstraintLayout1;

  private View viewSubmit;

  public MegLiveActivity_ViewBinding(final MegLiveActivity target, View source) {
    this.target = target;

    View view;
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    target.ivFaceReal = Utils.findRequiredViewAsType(source, R.id.iv_face_real, "field 'ivFaceReal'", ImageView.class);
    // The description names both the field and onViewClicked, and it appears in the error if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.constraint_layout1, "field 'constraintLayout1' and method 'onViewClicked'");
    target.constraintLayout1 = Utils.castView(view, R.id.constraint_layout1, "field 'constraintLayout1'", ConstraintLayout.class);
    viewConstraintLayout1 = view;
    // The debouncing listener ignores a repeat click arriving before the previous one is handled,
    // so a double tap starts detection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvPassportNum = Utils.findRequiredViewAsType(source, R.id.tv_passport_num, "field 'tvPassportNum'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    // Submit shares onViewClicked with the face area, and the handler switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MegLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContentTv = null;
    target.toolbar = null;
    target.ivFace = null;
    target.tvFace = null;
    target.ivFaceReal = null;
    target.constraintLayout1 = null;
    target.tvName = null;
    target.rl1 = null;
    target.tvPassportNum = null;
    target.rl2 = null;
    target.btnSubmit = null;

    // Removing the listeners drops their captured reference to the activity.
    viewConstraintLayout1.setOnClickListener(null);
    viewConstraintLayout1 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
