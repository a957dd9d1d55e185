/*
 * Running the returned action is what shows an error to the user.
 */
package com.ps.mvp.base.lce;

/**
 * How an error is shown to the user: running the action shows it.
 */
public interface ErrorView {
    Runnable getAction();
}
