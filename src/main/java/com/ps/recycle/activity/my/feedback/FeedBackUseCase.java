/*
 * Maps a FeedBackRequest's type, description and image onto UserApi.userFbPro, giving the
 * Observable that UseCase executes.
 */
package com.ps.recycle.activity.my.feedback;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class FeedBackUseCase extends UseCase<FeedBackRequest> {

    UserApi userApi;

    public FeedBackUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(FeedBackRequest params) {
        return userApi.userFbPro(params.getType(), params.getDescription(), params.getImage());
    }
}
