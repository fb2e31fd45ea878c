package com.fenvatia.scale.logic.http;

import com.alibaba.fastjson.TypeReference;
import com.fenvatia.scale.framework.net.Response;
import com.fenvatia.scale.logic.bean.bbs.Comment;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse;
import com.scale.yunmaihttpsdk.HttpResponse2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The older request framework's callback (older-version helper, written from the card detail screens, which hand
 * themselves to AppOkHttpManager.send as a RequestCallback): the answer comes as a Response, its data parsed per
 * action as the program's own screens parse the same requests (504 the card, 508 a page of its comments; the rest
 * carry no data the callers read).
 */
public final class HttpCallbacks {

    /** Told of a request's answer (ownerId, actionId, the answer) and of its progress (not reported). */
    public interface RequestCallback {
        void onResult(int ownerId, int actionId, Response response);

        void onStateChange(int ownerId, int actionId, int state, long current, long total);
    }

    private HttpCallbacks() {
    }

    /** The HttpCallback that hands the answer of the action to callback as a Response. */
    public static HttpCallback<Object> forRequest(final int ownerId, final int actionId, final RequestCallback callback) {
        final Type type = dataType(actionId);
        return new HttpCallback<Object>() {
            @Override
            public Type getType() {
                return type;
            }

            @Override
            protected void onResponse(Object data, HttpResponse2 response) {
                callback.onResult(ownerId, actionId, new Response(Response.ResponseStatus.Succeed, actionId,
                        response.getResultCode(), response.getMessage(), data));
            }

            @Override
            public void fail(int code, String message, IOException e, HttpResponse response) {
                callback.onResult(ownerId, actionId, new Response(Response.ResponseStatus.Failed, actionId, code,
                        message, null));
            }
        };
    }

    private static Type dataType(int actionId) {
        switch (actionId) {
            case 504:
                return CardsDetailBean.class;
            case 508:
                return new TypeReference<ArrayList<Comment>>() {
                }.getType();
            default:
                return null;
        }
    }
}
