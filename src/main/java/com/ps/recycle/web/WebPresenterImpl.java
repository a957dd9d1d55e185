package com.ps.recycle.web;

public class WebPresenterImpl extends com.hannesdorfmann.mosby3.mvp.c<WebMvpView> implements WebPresenter {
  WebInfoUseCase infoUseCase;
  WebContentUseCase contentUseCase;

  public WebPresenterImpl() {
    this.infoUseCase = infoUseCase;
    this.contentUseCase = contentUseCase;
  }

  @Override public void a() {
    super.a();
    infoUseCase.execute("");
    contentUseCase.execute("");
    com.blankj.utilcode.util.d.a("detachView");
  }

}
