/*
 * Runs the message screen's two requests and reports each outcome to the view. loadMessages
 * cancels any earlier list request. On success it stops the refresh indicators and then calls
 * showMessages; on error it reports through ErrorConsumer, stops the indicators and shows the
 * empty state. markAllRead shows a loading dialog, and on success hides it and calls
 * onAllMarkedRead. detachView disposes both use cases.
 */
package com.ps.recycle.activity.home.message;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Message;

import io.reactivex.functions.Consumer;

public class MessagePresenterImpl extends MvpBasePresenter<MessageContract.MessageView>
        implements MessageContract.MessagePresenter {
    private MessageListUseCase messageListUseCase;
    MessageReadUseCase messageReadUseCase;

    public MessagePresenterImpl(MessageListUseCase messageListUseCase,
                                MessageReadUseCase messageReadUseCase) {
        this.messageListUseCase = messageListUseCase;
        this.messageReadUseCase = messageReadUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        messageListUseCase.dispose();
        messageReadUseCase.dispose();
    }

    @Override
    public void loadMessages(String page, String pageSize) {
        // Disposing first means refresh and load-more are never both pending here; the newer
        // request replaces the older.
        messageListUseCase.dispose();
        MessageListRequest request = new MessageListRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        messageListUseCase.execute(new Consumer<CommonListModel<Message>>() {
            @Override
            public void accept(CommonListModel<Message> messageCommonListModel) {
                // hideRefreshing stops both the refresh and the load-more animation, whichever one
                // triggered this page.
                getView().hideRefreshing();
                getView().showMessages(messageCommonListModel);
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideRefreshing();
                // An error on any page, not only the first, ends in the empty layout.
                getView().showEmpty();
            }
        }, request);
    }

    @Override
    public void markAllRead() {
        messageReadUseCase.dispose();
        // The loading dialog appears before the request starts, and both the success path and the
        // error path hide it.
        getView().showLoading(R.string.loading);
        messageReadUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object result) {
                getView().hideLoading();
                getView().onAllMarkedRead();
            }
        }, new ErrorConsumer(getView().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                getView().hideLoading();
            }
        }, null);
    }
}
