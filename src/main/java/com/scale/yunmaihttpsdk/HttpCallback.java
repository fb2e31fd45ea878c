package com.scale.yunmaihttpsdk;

import com.alibaba.fastjson.TypeReference;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Receives the outcome of one request. The request manager parses the body into the type given
 * here and calls {@link #deliver} or {@link #fail}; these pass it to every hook below, each of
 * which does nothing unless a caller overrides it.
 */
public abstract class HttpCallback<T> {
    private Type type;

    public HttpCallback() {
    }

    public HttpCallback(Class<T> cls) {
        type = cls;
    }

    public HttpCallback(TypeReference<T> ref) {
        type = ref.getType();
    }

    /** The type the body is parsed into, or null for the raw body. */
    public Type getType() {
        return type;
    }

    public void deliver(T data, HttpResponse2 response) {
        onResponse(data, response);
        onResponse(data, (HttpResponse) response);
        onSuccess(data, response);
        onResult(data, response);
        onCallback(data, response);
        onDataLoaded(data, response);
        onSuccess(response);
        onSuccess(response.getActionId(), response, data);
        onSuccess(new BaseResult<>(response.getResultCode(), response.getMessage(), data));
        onResult(data, new HttpResult(response.getResultCode(), response.getMessage()));
    }

    public void fail(int code, String message, IOException e, HttpResponse response) {
        onFailure(e);
        onError(e);
        onFailure(code, message);
        onFailure(String.valueOf(code), message);
        onError(response);
    }

    protected void onResponse(T data, HttpResponse2 response) {
    }

    protected void onResponse(T data, HttpResponse response) {
    }

    protected void onSuccess(T data, HttpResponse2 response) {
    }

    protected void onResult(T data, HttpResponse2 response) {
    }

    protected void onCallback(T data, HttpResponse2 response) {
    }

    protected void onDataLoaded(T data, HttpResponse2 response) {
    }

    protected void onSuccess(HttpResponse response) {
    }

    protected void onSuccess(int actionId, HttpResponse response, T data) {
    }

    protected void onSuccess(BaseResult<T> result) {
    }

    protected void onResult(T data, HttpResult result) {
    }

    protected void onFailure(IOException e) {
    }

    protected void onError(IOException e) {
    }

    protected void onFailure(int code, String message) {
    }

    protected void onFailure(String code, String message) {
    }

    protected void onError(HttpResponse response) {
    }
}
