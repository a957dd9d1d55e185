/*
 * Wraps AuthApi.submitUserAuth as a use case. The parameter is never read, so any NoParams value,
 * null included, builds the same request.
 */
package com.ps.recycle.activity.home.gerenrenzheng;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.activity.home.NoParams;
import com.ps.recycle.data.Auth.AuthApi;

import io.reactivex.Observable;

/**
 * 授信业务提交 (user/submit); takes no input, so callers pass null.
 */
public class SubmitAuthUseCase extends UseCase<NoParams> {
    AuthApi authApi;

    public SubmitAuthUseCase(AuthApi authApi) {
        this.authApi = authApi;
    }

    @Override
    protected Observable buildObservable(NoParams params) {
        return authApi.submitUserAuth();
    }
}
