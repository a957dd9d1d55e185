/*
 * Combines the MVP view with the loading view contracts that the web presenter expects.
 */
package com.ps.recycle.web;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

public interface WebMvpView extends MvpView, BaseLoadingView, LoadingView{
}
