/*
 * Queries the server for the current measurement standard and the current scoring regulation, each
 * passing a time string. Both calls return a raw HttpResponse with no declared body type.
 */
package com.fenvatia.scale.logic.httpmanager.service.standard;

import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Both paths are relative and carry a Domain-Name header for the apisvr API root.
 */
public interface StandardService {

    /**
     * 获取当前标准版本
     *
     * @param time
     */
    @GET("standard/get-standard.json")
    @Headers("Domain-Name:https://apisvr.scale.example/api/android/")
    Observable<HttpResponse> getStandard(@Query("time") String time);

    /**
     * 获取当前评分标准版本
     *
     * @param time
     */
    @GET("score/get-scoreregulation.json")
    @Headers("Domain-Name:https://apisvr.scale.example/api/android/")
    Observable<HttpResponse> getScore(@Query("time") String time);
}
