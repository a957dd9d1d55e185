/*
 * Shows and hides a blocking loading indicator whose text is a string resource.
 */
package com.ps.mvp.base;

/**
 * A view that can show a blocking loading indicator.
 */
public interface BaseLoadingView {

    void showLoading(int messageRes);

    void hideLoading();
}
