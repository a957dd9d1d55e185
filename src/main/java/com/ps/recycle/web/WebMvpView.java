package com.ps.recycle.web;

import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;

public interface WebMvpView extends com.hannesdorfmann.mosby3.mvp.MvpView, BaseLoadingView, LoadingView{
}
