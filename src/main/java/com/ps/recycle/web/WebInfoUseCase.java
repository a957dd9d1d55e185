package com.ps.recycle.web;

import com.ps.mvp.base.domain.UseCase;

public class WebInfoUseCase extends UseCase<WebParams> {

  @Override
  protected io.reactivex.Observable buildObservable(WebParams webParams) {
    return null;
  }

}
