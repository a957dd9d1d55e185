/*
 * Binds ContactsIndexFragment's single IndexableLayout field to its view and clears it on unbind;
 * there are no click bindings here.
 */
package com.ps.recycle.activity.home.gerenrenzheng.lianxiren;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ps.recycle.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ContactsIndexFragment_ViewBinding implements Unbinder {
  private ContactsIndexFragment target;

  public ContactsIndexFragment_ViewBinding(ContactsIndexFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an IndexableLayout.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    ContactsIndexFragment target = this.target;
    // Calling unbind twice fails here rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
  }
}
