/*
 * An OkHttp interceptor that passes each request through unchanged, then reads the response to
 * keep session and login state in SPUtils and Aapplication. Session cookies are saved from
 * Set-Cookie headers. A 200 from a login, user-info or register URL stores the parsed user and
 * binds the push alias. A 200 from a logout URL, or any 401, wipes the stored values and unbinds
 * the alias. The response is always returned as received.
 */
package com.ps.recycle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ps.recycle.data.bean.UserModel;
import com.ps.recycle.data.bean.results.DataResult;
import com.ps.recycle.data.bean.results.DateDeserializer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The request is sent first; everything below only inspects the response that comes back.
        Response response = chain.proceed(request);
        Headers headers = response.headers();
        try {
            // Every matching cookie overwrites the same keys, so the last hx_validator_session
            // header wins.
            for (String cookie : headers.values("Set-Cookie")) {
                if (!StringUtils.isEmpty(cookie) && cookie.startsWith("hx_validator_session")) {
                    // cookie format: hx_validator_session=<value>;path=/
                    int index = cookie.indexOf(';');
                    // With no ';' in the cookie, indexOf gives -1 and substring throws. The catch
                    // below logs it, and the login checks are skipped as well.
                    String content = cookie.substring(0, index);
                    String[] split = content.split("=");
                    String sessionValue = split[1];
                    SPUtils.getInstance().put("SESSION_ID", sessionValue);//可能有多个，有问题
                    SPUtils.getInstance().put("Set-Cookie", cookie);//可能有多个，有问题
                }
            }
            //简单的判断某个接口是登录接口并且是返回200的，可以记录用户信息。
            if ((request.url().toString().contains("account/login") ||
                    request.url().toString().contains("user/info") ||
                    request.url().toString().contains("account/register")) && response.code() == 200) {
                // Reading ahead fills the buffer; without it the clone below is empty and no user is stored.
                response.body().source().request(Long.MAX_VALUE);
                // Reading a clone of the buffer leaves the body unread for the caller. The charset
                // falls back to UTF-8 when the content type names none.
                String bodyString = response.body().source().buffer().clone().readString(response.body().contentType().charset(Charset.forName("UTF-8")));
                GsonBuilder gsonb = new GsonBuilder();
                gsonb.registerTypeAdapter(Date.class, new DateDeserializer());
                Gson gson = gsonb.create();
                DataResult<UserModel> result = gson.fromJson(bodyString, new TypeToken<DataResult<UserModel>>() {
                }.getType());
                // Only a successful DataResult updates the user; a 200 response carrying a failed
                // result changes nothing.
                if (result != null && result.isSuccess()) {
                    Aapplication.currentUser = result.getData();
                    SPUtils.getInstance().put("LOGIN", new Gson().toJson(result.getData()));
                    //上传推送id
                    Aapplication.bindPushAlias();
                }
            } else if ((request.url().toString().contains("account/logout") && response.code() == 200) ||
                    response.code() == 401) { //没登陆的时候
                // Reached for a 200 from a logout URL or a 401 from any URL. A 401 from
                // account/login also lands here, because the first branch needs code 200.
                SPUtils.getInstance().remove("LOGIN");
                SPUtils.getInstance().remove("SESSION_ID");
                SPUtils.getInstance().remove("Set-Cookie");
                //解绑推送id
                Aapplication.unbindPushAlias();
                Aapplication.currentUser = null;
            }

        } catch (Exception e) {
            // An exception here is only logged, so session bookkeeping does not stop the response
            // from reaching the caller.
            LogUtils.d(e);
        }

        return response;
    }
}
