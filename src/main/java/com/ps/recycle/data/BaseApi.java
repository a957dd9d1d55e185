/*
 * Wraps every backend call in a cold Observable. requestPost or requestGet builds an OkGo request
 * from the base url plus the path, and request delays sending it until someone subscribes. parse
 * then checks the HTTP status, unwraps the DataResult envelope and turns its failure codes into
 * exceptions, so a subscriber sees either one payload or one error. Subclasses only choose the
 * path, the params and the payload type.
 */
package com.ps.recycle.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.ps.mvp.base.domain.CommonFailMsgException;
import com.ps.mvp.base.domain.NoLoginException;
import com.ps.recycle.data.bean.results.DataResult;
import com.ps.recycle.data.bean.results.DateDeserializer;

import java.lang.reflect.Type;
import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.Response;

/**
 * Base of the Api classes. A request is sent through OkGo (POST as form fields, GET as query, both with
 * OkGo's common params) each time the returned Observable is subscribed to. The reply is the envelope
 * {"code", "msg", "data"}: on success data is emitted, parsed as the given type (a JsonElement when the
 * type is null); code "N" fails with NoLoginException, any other failing code with
 * CommonFailMsgException(msg), and an HTTP status other than 2xx with HttpException.
 */
public class BaseApi {

    /**
     * Address of the backend: the one setting all Api users read. The system property "recycle.api"
     * overrides it (tests).
     */
    public static final String SERVER_URL = System.getProperty("recycle.api", "http://127.0.0.1:8089/");

    private final String serviceBaseUrl;

    public BaseApi(String serviceBaseUrl) {
        this.serviceBaseUrl = serviceBaseUrl;
    }

    protected <T> Observable<T> requestPost(String path, HttpParams params, Type type) {
        // The path is appended as it is, so serviceBaseUrl must end with a slash, as SERVER_URL
        // does, and the path, such as "user/info", must not start with one.
        return request(OkGo.<T>post(serviceBaseUrl + path).params(params), type);
    }

    protected <T> Observable<T> requestGet(String path, HttpParams params, Type type) {
        return request(OkGo.<T>get(serviceBaseUrl + path).params(params), type);
    }

    private <T> Observable<T> request(final Request<T, ?> request, final Type type) {
        // Nothing runs until subscribe is called. execute then blocks the subscribing thread, and
        // every new subscription sends the request again.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                // try-with-resources closes the response, and with it the body stream, both after
                // parsing and when any exception is thrown.
                try (Response response = request.execute()) {
                    T data = parse(response, type);
                    emitter.onNext(data);
                    emitter.onComplete();
                } catch (Exception e) {
                    // a request the screen has cancelled meanwhile has nobody left to tell
                    emitter.tryOnError(e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new HttpException(com.lzy.okgo.model.Response.error(false, null, response, null));
        }
        // A Gson with the date deserializer is built for each reply, so Date fields in any payload
        // are read through it.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create();
        // The payload type is wrapped as DataResult<type>, so UserModel becomes
        // DataResult<UserModel>. A null type reads data as a raw JsonElement. The body string can
        // be read only once.
        DataResult<T> result = gson.fromJson(response.body().string(),
                TypeToken.getParameterized(DataResult.class, type == null ? JsonElement.class : type).getType());
        // Gson returns null for an empty body, which is reported as a failure with an empty
        // message.
        if (result == null) {
            throw new CommonFailMsgException("");
        }
        // This is checked before isSuccess, so a not-signed-in reply always arrives as
        // NoLoginException and never as a generic failure.
        if (result.isNoLogin()) {
            throw new NoLoginException();
        }
        if (!result.isSuccess()) {
            throw new CommonFailMsgException(result.getMsg());
        }
        // RxJava 2 does not accept null values, so an untyped call that returns no data emits
        // JsonNull instead.
        if (type == null && result.getData() == null) {
            return (T) JsonNull.INSTANCE;
        }
        return result.getData();
    }
}
