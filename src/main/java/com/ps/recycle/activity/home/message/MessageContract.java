/*
 * Defines the message screen's presenter calls and the view callbacks that answer them. The
 * presenter loads one page of messages, with page and size passed as strings, and marks all
 * messages read. The view has separate hooks for stopping the refresh, showing the empty state,
 * showing a page and reacting to mark-all-read.
 */
package com.ps.recycle.activity.home.message;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ps.mvp.base.BaseLoadingView;
import com.ps.mvp.base.LoadingView;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Message;

public interface MessageContract {

    interface MessagePresenter extends MvpPresenter<MessageView> {
        void loadMessages(String page, String pageSize);

        void markAllRead();
    }

    interface MessageView extends MvpView, BaseLoadingView, LoadingView {

        void hideRefreshing();

        void showEmpty();

        void showMessages(CommonListModel<Message> messageCommonListModel);

        void onAllMarkedRead();
    }
}
