/*
 * Use case that holds a UserApi and takes NoParams. MyPresenter receives it and disposes of it
 * when its view detaches.
 */
package com.ps.recycle.activity.my;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

import io.reactivex.Observable;

public class MyUseCase extends UseCase<NoParams> {
    UserApi userApi;


    public MyUseCase(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildObservable(NoParams params) {
        return null;
    }

}
