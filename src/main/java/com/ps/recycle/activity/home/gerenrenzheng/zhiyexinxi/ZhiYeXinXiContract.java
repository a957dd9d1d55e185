/*
 * Pairs a view that receives a list of Dictionary entries tagged with a type string with a
 * presenter that requests such a list by type. The type requested comes back unchanged alongside
 * its result.
 */
package com.ps.recycle.activity.home.gerenrenzheng.zhiyexinxi;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.Dictionary;

import java.util.List;

public interface ZhiYeXinXiContract {
    interface ZhiYeXinXiView extends MvpView, BaseLoadingView, LoadingView {
        void showDictionaries(String dictType, List<Dictionary> basicList);
    }

    interface ZhiYeXinXiPresenter extends MvpPresenter<ZhiYeXinXiView> {
        void loadDictionaries(String dictType);
    }
}
