/*
 * Adds changeable loading text and cancelability to a view that shows messages.
 */
package com.ps.mvp.base;

/**
 * A view with messages and a loading indicator whose text and cancelability can be set.
 */
public interface LoadingView extends BaseView {

    void showLoadingMessage(String message);

    void setLoadingCancelable(boolean cancelable);
}
