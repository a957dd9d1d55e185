/*
 * Builds the user info request for the web presenter; webParams is ignored, and each run calls
 * getUserInfo on the supplied API.
 */
package com.ps.recycle.web;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;
import io.reactivex.Observable;

public class WebInfoUseCase extends UseCase<WebParams> {
  UserApi userApi;

  public WebInfoUseCase(UserApi userApi) {
    this.userApi = userApi;
  }

  @Override
  protected Observable buildObservable(WebParams webParams) {
    return userApi.getUserInfo();
  }

}
