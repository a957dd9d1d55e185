/*
 * Callback through which a selected value is passed to a listener as a String.
 */
package com.ps.mvp.widget.multilistview.callback;

public interface StringCallback {
	void onSelected(String index);
}
