/*
 * Fetches notification messages newer than startTime. The relative path already fixes
 * versionCode=3 in its query string, and Retrofit appends startTime after it. The path is resolved
 * against the client's base URL.
 */
package com.fenvatia.scale.logic.httpmanager.service;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MessageCenterNetService {

    /**
     * 获取消息列表
     */
    @GET("api/android/notify/list.json?versionCode=3")
    @Headers("Domain-Name:https://mq.scale.example/")
    Observable<HttpResponse<List<MessageCenterTable>>> getMessage(@Query("startTime") String time);
}
