/*
 * Presenter contract typed to WebMvpView that adds no methods of its own.
 */
package com.ps.recycle.web;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public interface WebPresenter extends MvpPresenter<WebMvpView> {
}
