/*
 * Hosts the shared web view layout in a fragment with its toolbar hidden, and loads a fixed page
 * only when a logged-in user is stored. Its presenter combines a user-info use case and a content
 * use case, both built on the same user API. The title and content callbacks are registered but do
 * nothing here.
 */
package com.ps.recycle.web;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseFragment;
import com.ps.recycle.ProviderFactory;
import com.ps.recycle.R;
import com.ps.recycle.data.bean.UserModel;

public class CommonWebViewFragment extends BaseFragment implements WebMvpView {


  @BindView(R.id.common_webview)
  CommonWebView webView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Returns the host activity, so the result is null while the fragment is detached.
   */
  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public MvpPresenter createPresenter() {
    return newPresenter(); // 重要，返回你创建的 Presenter
  }

  @Override
  protected boolean isImmersionBarEnabled() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_web;
  }

  public WebPresenterImpl newPresenter() {
      return new WebPresenterImpl(new WebInfoUseCase(ProviderFactory.getUserApi()), new WebContentUseCase(ProviderFactory.getUserApi()));
  }
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolbar.setVisibility(View.GONE);
    // The LOGIN preference holds the user as JSON. When it does not parse to a user with a
    // non-empty id, no page is loaded and the view stays blank.
    UserModel model = new Gson().fromJson(SPUtils.getInstance().getString("LOGIN"),UserModel.class);
    if (model != null && !StringUtils.isEmpty(model.getUserId())){
      webView.loadUrl("http://soft.imtt.qq.com/browser/tes/feedback.html");
    }
    webView.setTitleChangeListener(new CommonWebView.TitleChangeListener() {
      @Override
      public void onTitleChanged(String currentTitle) {
      }
    });
    webView.setGetContentListener(new CommonWebView.GetContentListener() {
    });
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    // The hidden toolbar still serves as the title bar for the immersion bar, which uses dark
    // status bar text.
    immersionBar.titleBar(toolbar)
        .statusBarDarkFont(true)
        .flymeOSStatusBarFontColor(R.color.black)
        .init();
  }
}
