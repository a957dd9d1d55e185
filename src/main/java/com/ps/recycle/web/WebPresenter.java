package com.ps.recycle.web;

public interface WebPresenter extends com.hannesdorfmann.mosby3.mvp.MvpPresenter<WebMvpView> {
}
