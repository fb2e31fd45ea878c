/*
 * Declares one Retrofit GET that fetches the notification message list, sending startTime as a
 * query parameter alongside a fixed versionCode. It returns the result as an RxJava Observable of
 * an HttpResponse wrapping a list of MessageCenterTable.
 */
package com.fenvatia.scale.ui.activity.main.wifimessage.model;
import com.fenvatia.haoqing.ui.activity.main.wifimessage.model.MessageCenterTable;

import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface MessageCenterNetService {

    /**
     * 获取消息列表
     */
    @Headers("Domain-Name:https://mq.vendor.example/")
    @GET("api/android/notify/list.json?versionCode=1")
    Observable<HttpResponse<List<MessageCenterTable>>> getMessage(@Query("startTime") String startTime);
}
