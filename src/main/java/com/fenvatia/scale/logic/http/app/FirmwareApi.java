package com.fenvatia.scale.logic.http.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.logic.bean.UpdateInfoBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;

import java.io.IOException;
import java.lang.reflect.Type;

import app.util7.ApiManager2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The older version's WiFi scale firmware requests, written from the update screens that call them:
 * the update state of a device and the start of an update. The sources give no URL for them, so each
 * goes through the program's own HTTP client to the program's API base (ApiManager2.BASE_URL) with
 * its parameters as query parameters, and the reply is read in the program's envelope. Results come
 * on the main thread.
 */
public class FirmwareApi {

    public Observable<HttpResponse<UpdateInfoBean>> getUpdateInfo(String deviceId) {
        HttpUrl url = HttpUrl.get(ApiManager2.BASE_URL).newBuilder()
                .addQueryParameter("deviceId", deviceId)
                .build();
        return request(url, new TypeReference<HttpResponse<UpdateInfoBean>>() {
        }.getType());
    }

    public Observable<HttpResponse<String>> startUpdate(String firmwareId, String type) {
        HttpUrl url = HttpUrl.get(ApiManager2.BASE_URL).newBuilder()
                .addQueryParameter("firmwareId", firmwareId)
                .addQueryParameter("type", type)
                .build();
        return request(url, new TypeReference<HttpResponse<String>>() {
        }.getType());
    }

    private static <T> Observable<T> request(HttpUrl url, Type type) {
        return Observable.fromCallable(() -> {
            OkHttpClient client = AppOkHttpManager.getInstance().client();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                T parsed = JSON.parseObject(body.string(), type);
                if (parsed == null) {
                    throw new IOException("empty reply");
                }
                return parsed;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
