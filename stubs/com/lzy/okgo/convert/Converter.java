// Stand-in for OkGo 3 com.lzy.okgo.convert.Converter: turns a raw okhttp3 response into a result.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
