package com.ps.recycle.web;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;

public class WebInfoUseCase extends UseCase<WebParams> {
  UserApi userApi;

  public WebInfoUseCase(UserApi userApi) {
    this.userApi = userApi;
  }

  @Override
  protected io.reactivex.Observable buildObservable(WebParams webParams) {
    return userApi.getUserInfo();
  }

}
