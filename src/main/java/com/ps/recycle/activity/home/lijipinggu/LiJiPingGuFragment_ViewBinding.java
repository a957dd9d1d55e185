/*
 * Connects the layout views of LiJiPingGuFragment to its fields and routes debounced clicks on the
 * submit button to submit, and unbind releases them again.
 */
package com.ps.recycle.activity.home.lijipinggu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class LiJiPingGuFragment_ViewBinding implements Unbinder {
  private LiJiPingGuFragment target;

  private View submitView;

  public LiJiPingGuFragment_ViewBinding(final LiJiPingGuFragment target, View source) {
    this.target = target;

    View view;
    target.type_text = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'type_text'", TextView.class);
    // The submit view is looked up once and used both for the field and as the click source.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // The debouncing listener drops a tap that follows another too closely, so one quick double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    LiJiPingGuFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_text = null;
    target.submit = null;

    // The listener is removed so that the view no longer holds a reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
