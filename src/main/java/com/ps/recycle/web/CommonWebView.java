/*
 * A WebView that installs its own WebViewClient and a WebChromeClient as it is built, and passes
 * every page title it receives to a listener that callers may set at any time afterwards. The
 * listener fields are read only when a callback fires, so a listener set or replaced after
 * construction gets the titles that arrive from then on. WebClient is exposed so that callers can
 * ask it about the view's back history.
 */
package com.ps.recycle.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView of the web screens: pages open inside the view, and page titles go to the
 * TitleChangeListener.
 */
public class CommonWebView extends WebView {
    private final WebClient webClient = new WebClient();
    private TitleChangeListener titleChangeListener;
    private GetContentListener getContentListener;

    /**
     * Passes null attributes on, so both ways of building the view install the same two clients.
     */
    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(webClient);
        // titleChangeListener is read when each title arrives, not when this client is made; while
        // it is null, titles are simply dropped.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleChangeListener != null) {
                    titleChangeListener.onTitleChanged(title);
                }
            }
        });
    }

    public WebClient getWebClient() {
        return webClient;
    }

    public void setTitleChangeListener(TitleChangeListener titleChangeListener) {
        this.titleChangeListener = titleChangeListener;
    }

    public void setGetContentListener(GetContentListener getContentListener) {
        this.getContentListener = getContentListener;
    }

    /**
     * Declared as a non-static inner class so that canGoBack can reach the enclosing view's own
     * back history.
     */
    public class WebClient extends WebViewClient {
        public boolean canGoBack() {
            return CommonWebView.this.canGoBack();
        }
    }

    public interface TitleChangeListener {
        void onTitleChanged(String title);
    }

    public interface GetContentListener {
    }
}
