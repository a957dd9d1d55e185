package com.ps.recycle.web;

public class WebPresenterImpl extends com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<WebMvpView> implements WebPresenter {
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
    com.blankj.utilcode.util.LogUtils.d("detachView");
  }

}
