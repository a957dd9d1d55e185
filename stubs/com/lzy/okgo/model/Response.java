// Stand-in for OkGo 3 com.lzy.okgo.model.Response: wraps the raw okhttp3 response of a failed call.
package com.lzy.okgo.model;

import okhttp3.Call;

public final class Response<T> {

    private okhttp3.Response rawResponse;

    public static <T> Response<T> error(boolean isFromCache, Call rawCall, okhttp3.Response rawResponse, Throwable throwable) {
        // Only rawResponse is kept; the library's Response also stores the throwable, call and
        // cache flag.
        Response<T> response = new Response<>();
        response.rawResponse = rawResponse;
        return response;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }
}
