package com.fenvatia.haoqing.logic.httpmanager.service.standard;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 标准接口
 */

public interface StandardService {
    /**
     * 获取标准
     */
    @GET("standard/get-standard.json")
    @Headers("Domain-Name:https://apisvr.service.example/api/android/")
    Observable<HttpResponse> getStandard(@Query("time") String time);

    /**
     * 获取分数标准
     */
    @GET("score/get-scoreregulation.json")
    @Headers("Domain-Name:https://apisvr.service.example/api/android/")
    Observable<HttpResponse> getScore(@Query("time") String time);
}
