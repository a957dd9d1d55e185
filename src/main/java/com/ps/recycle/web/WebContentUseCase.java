/*
 * Builds the content request for the web presenter. It ignores webParams and always calls
 * activityList with the same fixed arguments, so every run sends an identical query.
 */
package com.ps.recycle.web;

import com.ps.mvp.base.domain.UseCase;
import com.ps.recycle.data.user.UserApi;
import io.reactivex.Observable;

public class WebContentUseCase extends UseCase<WebParams> {
  UserApi userApi;

  public WebContentUseCase(UserApi userApi) {
    this.userApi = userApi;
  }

  @Override
  protected Observable buildObservable(WebParams webParams) {
    return userApi.activityList("", "1", "10");
  }

}
