/*
 * Builds the request behind the presenter's markAllRead by calling HomeApi's userMessageRead with
 * no arguments; the MessageListRequest it receives is ignored, so a null one works.
 */
package com.ps.recycle.activity.home.message;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.home.HomeApi;

import io.reactivex.Observable;

public class MessageReadUseCase extends UseCase<MessageListRequest> {
    HomeApi homeApi;

    public MessageReadUseCase(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    protected Observable buildObservable(MessageListRequest request) {
        return homeApi.userMessageRead();
    }
}
