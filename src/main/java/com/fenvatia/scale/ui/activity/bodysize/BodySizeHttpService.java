/*
 * Retrofit interface for the body-measurement endpoints: listing by date range, paged history,
 * adding and deleting records, setting a target, month calendars of recorded dates, and checking,
 * turning on or off waist-hip ratio sync. Every call returns an RxJava Observable of HttpResponse;
 * GET calls send query parameters and POST calls send form fields. Each endpoint also sends a
 * Domain-Name header holding a base URL.
 */
package com.fenvatia.scale.ui.activity.bodysize;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.bodysize.bean.BodySizeListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BodySizeHttpService {

    //获取围度信息列表
    @GET("body-circum/android/list.json")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<BodySizeListBean>> getBodySizeList(@Query("type") int type, @Query("startDate") int startDate,@Query("endDate") int endDate);


    //获取围度信息列表
    @GET("body-circum/android/listByPage.json")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<JSONObject>> bodySizeHistoryList(@Query("versionCode") int versionCode, @Query("type") int type, @Query("page") int page, @Query("rows") int rows);

    //添加围度
    @FormUrlEncoded
    @POST("body-circum/android/add.d")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<String>> addBodySize(@Field("type") int type, @Field("date") int date, @Field("size") float size);

    //删除围度
    @FormUrlEncoded
    @POST("body-circum/android/del.d")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<String>> delectBodySize(@Field("versionCode") int versionCode, @Field("type") int type, @Field("date") int date);

    //添加围度目标
    @FormUrlEncoded
    @POST("body-circum/android/addTarget.d")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<String>> addBodySizeTarget(@Field("type") int type,@Field("versionCode") int versionCode, @Field("size") float size);

    //获取月历信息
    @GET("body-circum/android/listDatesHasRecord.json")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<HashMap<String, List<Integer>>>> getBodySizeCalendar(@Query("type") int type,@Query("monthDate") int monthDate);

    //获取月历信息
    @GET("body-circum/android/listDatesHasRecord.json")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<List<Integer>>> getBodySizeMonthList();

    //检查是否同步腰臀比
    @GET("body-circum/android/checkSyncWaistHipRatio.json")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<Integer>> checkSyncWaistHipRatio(@Query("versionCode") int versionCode);

    //同步腰臀比
    @FormUrlEncoded
    @POST("body-circum/android/syncWaistHipRatio.d")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<String>> syncWaistHipRatio(@Field("versionCode") int versionCode);

    //取消同步腰臀比
    @FormUrlEncoded
    @POST("body-circum/android/cancelSyncWaistHipRatio.d")
    @Headers("Domain-Name:https://restapi.vendor.example/")
    Observable<HttpResponse<String>> cancelSyncWaistHipRatio(@Field("versionCode") int versionCode);


}
