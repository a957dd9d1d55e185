/*
 * Shows a web page inside an activity whose toolbar title follows the page. The URL, an optional
 * initial title and an optional status bar flag all come from the launching Intent. The page is
 * loaded with a session header taken from preferences. Back moves through the page history before
 * it closes the activity.
 */
package com.ps.recycle.web;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ps.mvp.base.BaseActivity;
import com.ps.mvp.base.domain.DomainHolder;
import com.ps.mvp.base.lce.ToolbarBuilder;
import com.ps.mvp.util.AppContext;
import com.ps.recycle.R;

import java.util.HashMap;
import java.util.Map;

public class CommonWebViewActivity extends BaseActivity {

  @BindView(R.id.common_webview)
  CommonWebView webView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Only whether this is null matters: it picks one of the two immersion bar styles, and its text
   * is never applied.
   */
  private String statusBarColor;

  @Override
  public MvpPresenter createPresenter() {
    return DomainHolder.EMPTY_PRESENTER;
  }
  /**
   * A null or empty title shows the app name instead, and nothing happens before the toolbar is
   * bound.
   */
  public void setToolbarTitle(String title){
    if (toolbar != null){
      if (TextUtils.isEmpty(title)){
        ((TextView) toolbar.findViewById(R.id.title_content_tv)).setText(getResources().getString(R.string.app_name));
      }else {
        ((TextView) toolbar.findViewById(R.id.title_content_tv)).setText(title);
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_web;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    // Without a stateBarColor extra the default style is kept; any value gives a transparent
    // status bar with dark font.
    if (statusBarColor == null){
      immersionBar.titleBar(toolbar).init();
    }else {
      immersionBar.titleBar(toolbar)
          .statusBarColor(R.color.transparent)
          .flymeOSStatusBarFontColor(R.color.black)
          .statusBarDarkFont(true,0.2f)
          .init();
    }
  }

  @Override
  public void onBackPressed() {
    // Example: after following two links, back steps twice through the page history, and a third
    // back finishes the activity.
    if (webView != null && webView.getWebClient().canGoBack()){
      webView.goBack();
    } else {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Read before super.onCreate so the field is already set if the base class sets up the
    // immersion bar during its own onCreate.
    statusBarColor = getIntent().getStringExtra("stateBarColor");
    super.onCreate(savedInstanceState);
    ToolbarBuilder.with(this)
        .setTitle(getResources().getString(R.string.app_name))
        .setTitleColor(AppContext.getColor2(R.color.white))
        .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    String url = getIntent().getStringExtra("data");
    LogUtils.d(url);
    String title = getIntent().getStringExtra("title");
    // Without a title extra the toolbar keeps the app name set above until the page reports its
    // own title.
    if (!TextUtils.isEmpty(title)){
      setToolbarTitle(title);
    }
    Map<String, String> header = new HashMap<>();
    // The stored SESSION_ID is sent with this first load under the header name
    // hx_validator_session.
    header.put("hx_validator_session", SPUtils.getInstance().getString("SESSION_ID"));
    webView.loadUrl(url,header);
    webView.setTitleChangeListener(new CommonWebView.TitleChangeListener() {
      @Override
      public void onTitleChanged(String currentTitle) {
        setToolbarTitle(currentTitle);
      }
    });
    webView.setGetContentListener(new CommonWebView.GetContentListener() {
    });
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
