package com.fenvatia.scale.logic.httpmanager;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util7.ApiManager2;
import app.util7.HttpClientHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The older version's request manager, written from its callers: a request is named by a numeric
 * action id and sent for an owner id (the screen or module that sent it), and clear(owner) drops
 * that owner's requests. The sources give no URL for any action id, so each request keeps its id
 * and goes through the program's own HTTP client (HttpClientHolder's OkHttp client) to the
 * program's API base (ApiManager2.BASE_URL), with the action id and the parameters as query
 * parameters; the reply is read in the program's envelope ({"result":{"code","msgcn"},"data"}).
 * Callbacks run on the main thread.
 */
public class AppOkHttpManager {

    private static AppOkHttpManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, List<Call>> calls = new HashMap<>();
    private OkHttpClient fallbackClient;

    public static synchronized AppOkHttpManager getInstance() {
        if (instance == null) {
            instance = new AppOkHttpManager();
        }
        return instance;
    }

    public void send(int ownerId, HttpCallback callback, int actionId) {
        send(ownerId, callback, actionId, null, CacheType.normal);
    }

    public void send(int ownerId, HttpCallback callback, int actionId, CacheType cacheType) {
        send(ownerId, callback, actionId, null, cacheType);
    }

    public void send(int ownerId, HttpCallback callback, int actionId, Object params) {
        send(ownerId, callback, actionId, params, CacheType.normal);
    }

    /**
     * forcecache answers from the client's cache only, forcenetwork from the network only, and
     * fromcached_network gives a cached answer first (when there is one), then the network's.
     */
    public void send(int ownerId, HttpCallback callback, int actionId, Object params, CacheType cacheType) {
        HttpUrl.Builder url = HttpUrl.get(ApiManager2.BASE_URL).newBuilder()
                .addQueryParameter("actionId", String.valueOf(actionId));
        addParams(url, params);
        Request.Builder request = new Request.Builder().url(url.build()).tag(Integer.class, actionId);
        CacheType type = cacheType == null ? CacheType.normal : cacheType;
        if (type == CacheType.forcecache || type == CacheType.fromcached_network) {
            enqueue(ownerId, callback, actionId, request.cacheControl(CacheControl.FORCE_CACHE).build(),
                    type == CacheType.forcecache);
        }
        if (type == CacheType.forcenetwork || type == CacheType.fromcached_network) {
            enqueue(ownerId, callback, actionId, request.cacheControl(CacheControl.FORCE_NETWORK).build(), true);
        } else if (type == CacheType.normal) {
            enqueue(ownerId, callback, actionId, request.build(), true);
        }
    }

    /** Cancels the owner's requests still running; their callbacks are not called. */
    public void clear(int ownerId) {
        List<Call> owned;
        synchronized (calls) {
            owned = calls.remove(ownerId);
        }
        if (owned != null) {
            for (Call call : owned) {
                call.cancel();
            }
        }
    }

    private static void addParams(HttpUrl.Builder url, Object params) {
        if (params == null) {
            return;
        }
        if (params instanceof Object[]) {
            for (Object value : (Object[]) params) {
                url.addQueryParameter("params", String.valueOf(value));
            }
        } else if (params instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                url.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        } else {
            url.addQueryParameter("params", String.valueOf(params));
        }
    }

    /** The program's HTTP client, or one plain client kept here until the program sets its own. */
    public OkHttpClient client() {
        OkHttpClient client = HttpClientHolder.getHttpClient();
        if (client != null) {
            return client;
        }
        synchronized (this) {
            if (fallbackClient == null) {
                fallbackClient = new OkHttpClient();
            }
            return fallbackClient;
        }
    }

    /** reportFailure false: a failed cache lookup of fromcached_network stays silent. */
    private void enqueue(int ownerId, HttpCallback callback, int actionId, Request request, boolean reportFailure) {
        Call call = client().newCall(request);
        synchronized (calls) {
            List<Call> owned = calls.get(ownerId);
            if (owned == null) {
                owned = new ArrayList<>();
                calls.put(ownerId, owned);
            }
            owned.add(call);
        }
        call.enqueue(new Callback() {
            /** Posts the failure; it reaches the callback only if the owner still holds the call. */
            private void failIfLive(Call c, int code, String message, IOException e, HttpResponse2 response) {
                handler.post(() -> {
                    if (live(ownerId, c)) {
                        fail(callback, code, message, e, response);
                    }
                });
            }

            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && reportFailure) {
                    HttpResponse2 response = new HttpResponse2(actionId, -1, -1, e.getMessage(), null, null);
                    failIfLive(c, -1, e.getMessage(), e, response);
                } else {
                    finished(ownerId, c);
                }
            }

            @Override
            public void onResponse(Call c, Response r) {
                String body;
                try (ResponseBody rb = r.body()) {
                    body = rb == null ? null : rb.string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                }
                if (c.isCanceled()) {
                    finished(ownerId, c);
                    return;
                }
                if (!r.isSuccessful()) {
                    if (reportFailure) {
                        HttpResponse2 response = new HttpResponse2(actionId, r.code(), -1, r.message(), body, null);
                        failIfLive(c, r.code(), r.message(), null, response);
                    } else {
                        finished(ownerId, c);
                    }
                    return;
                }
                HttpResponse2 response;
                try {
                    response = parse(actionId, body, callback);
                } catch (RuntimeException e) {
                    if (reportFailure) {
                        HttpResponse2 bad = new HttpResponse2(actionId, -1, -1, e.getMessage(), body, null);
                        failIfLive(c, -1, e.getMessage(), new IOException(e), bad);
                    } else {
                        finished(ownerId, c);
                    }
                    return;
                }
                handler.post(() -> {
                    if (live(ownerId, c) && callback != null) {
                        callback.deliver(response.getData(), response);
                    }
                });
            }
        });
    }

    /** Whether the call is still held for its owner (not cleared); it is no longer held after this. */
    private boolean live(int ownerId, Call call) {
        synchronized (calls) {
            List<Call> owned = calls.get(ownerId);
            boolean live = owned != null && owned.contains(call);
            finished(ownerId, call);
            return live;
        }
    }

    private void finished(int ownerId, Call call) {
        synchronized (calls) {
            List<Call> owned = calls.get(ownerId);
            if (owned != null) {
                owned.remove(call);
                if (owned.isEmpty()) {
                    calls.remove(ownerId);
                }
            }
        }
    }

    private static void fail(HttpCallback callback, int code, String message, IOException e, HttpResponse2 response) {
        if (callback != null) {
            callback.fail(code, message, e, response);
        }
    }

    /** A result without a code counts as failed (-1), as in the program's own HttpResponse. */
    private static HttpResponse2 parse(int actionId, String body, HttpCallback callback) {
        JSONObject json = body == null || body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        JSONObject result = json.getJSONObject("result");
        int resultCode = result != null && result.containsKey("code") ? result.getIntValue("code") : -1;
        String message = result == null ? null : result.getString("msgcn");
        Object data = json.get("data");
        Type type = dataType(callback);
        if (data != null && type != null) {
            data = JSON.parseObject(JSON.toJSONString(data), type);
        }
        return new HttpResponse2(actionId, ResponseCode.Succeed, resultCode, message, body, data);
    }

    /** The type the callback names, or the type argument its anonymous class gives HttpCallback. */
    private static Type dataType(HttpCallback callback) {
        if (callback == null) {
            return null;
        }
        if (callback.getType() != null) {
            return callback.getType();
        }
        Type superType = callback.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return null;
    }
}
