package com.ps.recycle.activity.home.message;

import com.hannesdorfmann.mosby3.mvp.c;
import com.ps.recycle.ErrorConsumer;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.CommonListModel;
import com.ps.recycle.data.bean.Message;

import io.reactivex.functions.Consumer;

/**
 * Drives message paging and mark-all-read, each through its own use case.
 */
public class MessagePresenterImpl extends c<MessageContract.MessageView>
        implements MessageContract.MessagePresenter {
    private MessageListUseCase messageListUseCase;
    MessageReadUseCase messageReadUseCase;

    public MessagePresenterImpl(MessageListUseCase messageListUseCase,
                                MessageReadUseCase messageReadUseCase) {
        this.messageListUseCase = messageListUseCase;
        this.messageReadUseCase = messageReadUseCase;
    }

    @Override
    public void a() {
        super.a();
        messageListUseCase.dispose();
        messageReadUseCase.dispose();
    }

    @Override
    public void loadMessages(String page, String pageSize) {
        // Disposed first, so a refresh and a next-page request are not both left running.
        messageListUseCase.dispose();
        MessageListRequest request = new MessageListRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        messageListUseCase.execute(new Consumer<CommonListModel<Message>>() {
            @Override
            public void accept(CommonListModel<Message> orderCommonListModel) {
                q_().hideRefreshing();
                q_().showMessages(orderCommonListModel);
            }
        }, new ErrorConsumer(q_().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                q_().hideRefreshing();
                // A failed load shows the empty state, even when earlier pages were displayed.
                q_().showEmpty();
            }
        }, request);
    }

    @Override
    public void markAllRead() {
        messageReadUseCase.dispose();
        // The loading indicator is hidden on both success and error, so it cannot stay visible
        // after a failure.
        q_().showLoading(R.string.loading);
        // Null params are passed; MessageReadUseCase does not read them.
        messageReadUseCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object commonListModel) {
                q_().hideLoading();
                q_().onAllMarkedRead();
            }
        }, new ErrorConsumer(q_().getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                q_().hideLoading();
            }
        }, null);
    }
}
