/*
 * Binds LianXiRenFragment's six TextView fields to its layout and wires four click listeners, for
 * both names and both relation fields, to the fragment's methods of the same name. The four
 * clickable views are held so unbind can remove their listeners after nulling the fields. The
 * phone-number fields are bound without click handling.
 */
package com.ps.recycle.activity.home.gerenrenzheng.lianxiren;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class LianXiRenFragment_ViewBinding implements Unbinder {
  private LianXiRenFragment target;

  private View name1View;
  private View relation1View;
  private View name2View;
  private View relation2View;

  public LianXiRenFragment_ViewBinding(final LianXiRenFragment target, View source) {
    this.target = target;

    View view;
    // Found once and used both for the field and as the click source for name1.
    view = Utils.findRequiredView(source, R.id.name1, "field 'name1' and method 'name1'");
    target.name1 = Utils.castView(view, R.id.name1, "field 'name1'", TextView.class);
    name1View = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // starts at most one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name1();
      }
    });
    // Phone-number fields only display the picked number; they get no listener.
    target.phoneNumber1 = Utils.findRequiredViewAsType(source, R.id.phoneNumber1, "field 'phoneNumber1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relation1, "field 'relation1' and method 'relation1'");
    target.relation1 = Utils.castView(view, R.id.relation1, "field 'relation1'", TextView.class);
    relation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relation1();
      }
    });
    view = Utils.findRequiredView(source, R.id.name2, "field 'name2' and method 'name2'");
    target.name2 = Utils.castView(view, R.id.name2, "field 'name2'", TextView.class);
    name2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name2();
      }
    });
    target.phoneNumber2 = Utils.findRequiredViewAsType(source, R.id.phoneNumber2, "field 'phoneNumber2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relation2, "field 'relation2' and method 'relation2'");
    target.relation2 = Utils.castView(view, R.id.relation2, "field 'relation2'", TextView.class);
    relation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relation2();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared after the instance reference is nulled.
    LianXiRenFragment target = this.target;
    // Rejects a second unbind before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name1 = null;
    target.phoneNumber1 = null;
    target.relation1 = null;
    target.name2 = null;
    target.phoneNumber2 = null;
    target.relation2 = null;

    // Each listener is detached before its view reference is dropped so the views no longer keep
    // the listener that calls into the fragment.
    name1View.setOnClickListener(null);
    name1View = null;
    relation1View.setOnClickListener(null);
    relation1View = null;
    name2View.setOnClickListener(null);
    name2View = null;
    relation2View.setOnClickListener(null);
    relation2View = null;
  }
}
