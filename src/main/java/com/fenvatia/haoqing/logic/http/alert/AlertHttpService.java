/*
 * Retrofit declarations for the push-message endpoints; each method returns a cold RxJava
 * Observable, so no request is sent until a caller subscribes.
 */
package com.fenvatia.haoqing.logic.http.alert;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 推送消息
 *
 */
public interface AlertHttpService {

    @Headers("Domain-Name:https://api.example/api/android/")
    @FormUrlEncoded
    @POST("https://api.example/api/android//push/save-message.d")
    Observable<HttpResponse> saveAlertInfo(@Field("") String userId, @Field("startNum") String days, @Field("isOpen") String isOpen);

    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("https://api.example/api/android//push/get-message-list.json")
    Observable<HttpResponse<JSONObject>> getAlertList();

}
