/*
 * Butter Knife binding for FeedBackActivity. The constructor looks up four required views by id,
 * stores them in the activity's fields, and sends clicks on the submit view to submit() through a
 * debouncing listener. unbind() clears those fields and the listener and works only once.
 */
package com.ps.recycle.activity.my.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.ps.recycle.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewSubmit;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_view, "field 'gridView'", RecyclerView.class);
    target.autoFlowLayout = Utils.findRequiredViewAsType(source, R.id.autoflow, "field 'autoFlowLayout'", AutoFlowLayout.class);
    target.miaoshu = Utils.findRequiredViewAsType(source, R.id.miaoshu, "field 'miaoshu'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    // DebouncingOnClickListener drops repeat taps that arrive too quickly, so submit does not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.autoFlowLayout = null;
    target.miaoshu = null;
    target.count = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
