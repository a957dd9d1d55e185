/*
 * Connects IdAuthenticationActivity's fields to its layout views and its click handlers to the
 * views that trigger them. The constructor looks up each view by id and casts it to the field's
 * type. The two card areas are wired to onClick and the submit button to submit(), each through a
 * DebouncingOnClickListener. Those three views are also kept here so unbind can remove their
 * listeners after clearing every field on the activity.
 */
package com.ps.recycle.activity.idAuth;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class IdAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private IdAuthenticationActivity target;

  /**
   * These view fields are kept only so unbind can detach the click listeners from the views.
   */
  private View viewConstraintLayout1;

  private View viewConstraintLayout2;

  private View viewSubmit;

  public IdAuthenticationActivity_ViewBinding(final IdAuthenticationActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets a click listener.
    View view;
    target.ivPhotoFront = Utils.findRequiredViewAsType(source, R.id.iv_photo_front, "field 'ivPhotoFront'", ImageView.class);
    target.tvPhotoFront = Utils.findRequiredViewAsType(source, R.id.tv_photo_front, "field 'tvPhotoFront'", TextView.class);
    target.ivRealPhotoFront = Utils.findRequiredViewAsType(source, R.id.iv_real_photo_front, "field 'ivRealPhotoFront'", ImageView.class);
    // The description text is used in the error raised when the id is missing from the layout. It
    // names both the field and the handler that depend on that view.
    view = Utils.findRequiredView(source, R.id.constraint_layout1, "field 'constraintLayout1' and method 'onClick'");
    target.constraintLayout1 = Utils.castView(view, R.id.constraint_layout1, "field 'constraintLayout1'", ConstraintLayout.class);
    viewConstraintLayout1 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not open the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPhotoBackground = Utils.findRequiredViewAsType(source, R.id.iv_photo_background, "field 'ivPhotoBackground'", ImageView.class);
    target.tvPhotoBackground = Utils.findRequiredViewAsType(source, R.id.tv_photo_background, "field 'tvPhotoBackground'", TextView.class);
    target.ivRealPhotoBackground = Utils.findRequiredViewAsType(source, R.id.iv_real_photo_background, "field 'ivRealPhotoBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constraint_layout2, "field 'constraintLayout2' and method 'onClick'");
    target.constraintLayout2 = Utils.castView(view, R.id.constraint_layout2, "field 'constraintLayout2'", ConstraintLayout.class);
    viewConstraintLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPassportNum = Utils.findRequiredViewAsType(source, R.id.tv_passport_num, "field 'tvPassportNum'", TextView.class);
    // Unlike the card areas, the submit button is routed to submit() rather than onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    IdAuthenticationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhotoFront = null;
    target.tvPhotoFront = null;
    target.ivRealPhotoFront = null;
    target.constraintLayout1 = null;
    target.ivPhotoBackground = null;
    target.tvPhotoBackground = null;
    target.ivRealPhotoBackground = null;
    target.constraintLayout2 = null;
    target.tvName = null;
    target.tvPassportNum = null;
    target.submit = null;
    target.toolbar = null;

    // Removing the listeners drops their references to the activity, since each listener captures
    // target.
    viewConstraintLayout1.setOnClickListener(null);
    viewConstraintLayout1 = null;
    viewConstraintLayout2.setOnClickListener(null);
    viewConstraintLayout2 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
