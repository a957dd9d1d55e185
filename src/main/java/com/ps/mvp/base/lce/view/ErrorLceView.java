package com.ps.mvp.base.lce.view;

import com.ps.mvp.base.lce.ErrorView;

/**
 * An error view that takes the user somewhere else (for example to the login screen) instead of
 * only showing a message.
 */
public interface ErrorLceView extends ErrorView {
}
