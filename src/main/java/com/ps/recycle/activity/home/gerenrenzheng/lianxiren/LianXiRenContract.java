/*
 * Declares the MVP pair for a screen that fetches dictionary entries by type. The presenter's
 * loadDictionary(dictType) leads to the view's showDictionary, which gets the same dictType back
 * with the list so the view can tell which request a result answers.
 */
package com.ps.recycle.activity.home.gerenrenzheng.lianxiren;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.Dictionary;

import java.util.List;

public interface LianXiRenContract {

    /**
     *  View接口
     */
    interface LianXiRenView extends MvpView,BaseLoadingView,LoadingView{

        /**
         * 显示指定类型的字典数据
         */
        void showDictionary(String dictType, List<Dictionary> dictionary);
    }
    /**
     * Presenter接口
     */
    interface LianXiRenPresenter extends MvpPresenter<LianXiRenView> {

        /**
         * 按类型加载字典数据
         */
        void loadDictionary(String dictType);
    }
}
