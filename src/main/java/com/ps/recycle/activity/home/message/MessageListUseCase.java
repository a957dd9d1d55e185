/*
 * Turns a MessageListRequest into HomeApi's userMessageList call with its page and page size;
 * presenters run the resulting Observable through the base UseCase's execute and dispose.
 */
package com.ps.recycle.activity.home.message;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class MessageListUseCase extends UseCase<MessageListRequest> {
    HomeApi homeApi;

    public MessageListUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(MessageListRequest request) {
        return homeApi.userMessageList(request.getPage(), request.getPageSize());
    }
}
