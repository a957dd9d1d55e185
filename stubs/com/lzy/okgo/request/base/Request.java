// Stand-in for OkGo 3 com.lzy.okgo.request.base.Request: collects url, params and headers (starting with
// OkGo's common ones), builds the okhttp3 request and runs it on OkGo's OkHttpClient.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        OkGo go = OkGo.getInstance();
        // Only OkGo's common params and headers are copied in; the library's constructor also adds
        // Accept-Language and User-Agent headers and takes OkGo's retry count and cache mode.
        if (go.getCommonParams() != null) params(go.getCommonParams());
        if (go.getCommonHeaders() != null) headers(go.getCommonHeaders());
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    /** Builds the okhttp3 request for this method from url, params and the given header-filled builder. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    public Call getRawCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder));
    }

    /** Runs the request synchronously on the calling thread. */
    public Response execute() throws IOException {
        return getRawCall().execute();
    }
}
