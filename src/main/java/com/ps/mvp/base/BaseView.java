/*
 * Lets presenters reach a Context and show toasts, long messages or errors by text or resource.
 */
package com.ps.mvp.base;

import android.content.Context;

/**
 * Messages a presenter can show through its view.
 */
public interface BaseView {

    Context getContext();

    void showToast(String message);

    void showToast(int messageRes);

    void showMessage(String message);

    void showMessage(int messageRes);

    void showError(int messageRes);
}
