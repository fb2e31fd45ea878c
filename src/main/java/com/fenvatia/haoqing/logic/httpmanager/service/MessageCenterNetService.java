/*
 * Declares the Retrofit call that fetches message-center entries. It sends a start time and gets
 * back a list of MessageCenterTable rows in an HttpResponse.
 */
package com.fenvatia.haoqing.logic.httpmanager.service;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MessageCenterNetService {
    /**
     * The version code is fixed in the path as versionCode=3, so the query string carries it along
     * with the startTime parameter that Retrofit appends.
     */
    @GET("api/android/notify/list.json?versionCode=3")
    @Headers("Domain-Name:https://mq.service.example/")
    Observable<HttpResponse<List<MessageCenterTable>>> getMessage(@Query("startTime") String startTime);
}
