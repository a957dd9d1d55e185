/*
 * Binds MyMainFragment's annotated fields and click handlers to the inflated view. The constructor
 * looks up content, phonenumber and four clickable views, throwing if any id is missing, and
 * routes each click to the matching fragment method. unbind reverses this by nulling the
 * fragment's fields and detaching every listener, so the fragment must not touch content or
 * phonenumber afterwards.
 */
package com.ps.recycle.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ps.recycle.R;

public class MyMainFragment_ViewBinding implements Unbinder {
  private MyMainFragment target;

  /**
   * The four click views are kept so that unbind can clear the listeners set on them.
   */
  private View shezhiView;
  private View bankCardView;
  private View recycleView;
  private View avatarView;

  public MyMainFragment_ViewBinding(final MyMainFragment target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    shezhiView = Utils.findRequiredView(source, R.id.shezhi, "method 'shezhi'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one is
    // finished, so a double tap opens one screen.
    shezhiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shezhi();
      }
    });
    bankCardView = Utils.findRequiredView(source, R.id.tv_mybankcard, "method 'mybankcard'");
    bankCardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mybankcard();
      }
    });
    recycleView = Utils.findRequiredView(source, R.id.tv_myrecycle, "method 'myrecycle'");
    recycleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myrecycle();
      }
    });
    avatarView = Utils.findRequiredView(source, R.id.profile_image, "method 'modify'");
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modify();
      }
    });
  }

  @Override
  public void unbind() {
    MyMainFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.phonenumber = null;

    shezhiView.setOnClickListener(null);
    shezhiView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    recycleView.setOnClickListener(null);
    recycleView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
