/*
 * Presenter that holds the two web use cases passed in by the fragment. It starts neither of them
 * itself. On detach, it calls dispose on both after the base class has released the view.
 */
package com.ps.recycle.web;

import com.blankj.utilcode.util.LogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class WebPresenterImpl extends MvpBasePresenter<WebMvpView> implements WebPresenter {
  WebInfoUseCase infoUseCase;
  WebContentUseCase contentUseCase;

  public WebPresenterImpl(WebInfoUseCase infoUseCase, WebContentUseCase contentUseCase) {
    this.infoUseCase = infoUseCase;
    this.contentUseCase = contentUseCase;
  }

  @Override public void detachView() {
    super.detachView();
    infoUseCase.dispose();
    contentUseCase.dispose();
    LogUtils.d("detachView");
  }

}
