/*
 * Contract for the personal-information form: the view asks for one dictionary type at a time, and
 * the presenter returns the entries tagged with the requested type, so one callback can serve
 * several lists.
 */
package com.ps.recycle.activity.home.gerenrenzheng.gerenxinxi;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.Dictionary;

import java.util.List;

/**
 * 个人信息-表单
 */
public interface GeRenXinXiContract {

    interface GeRenXinXiView extends MvpView,BaseLoadingView,LoadingView{

        /**
         * 字典列表载入完成
         */
        void onDictionaryLoaded(String dictType,List<Dictionary> list);
    }

    interface GeRenXinXiPresenter extends MvpPresenter<GeRenXinXiView>{

        /**
         * Each call requests a single type; its result comes back through onDictionaryLoaded
         * carrying the same dictType string.
         */
        void loadDictionary(String dictType);
    }
}
