// Stand-in for OkGo 3 com.lzy.okgo.interceptor.HttpLoggingInterceptor: its print level starts at NONE and
// the app never raises it, so it passes each request on unchanged and logs nothing.
package com.lzy.okgo.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    private String tag;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
