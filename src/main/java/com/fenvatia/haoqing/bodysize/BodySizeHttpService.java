/*
 * Declares the Retrofit endpoints for body-circumference data: adding and deleting measurements,
 * setting targets, switching waist-hip ratio sync on and off, and reading lists and calendars.
 * Each call returns an RxJava `Observable` wrapped in `HttpResponse`. POST calls send form-encoded
 * `@Field` values, and GET calls send `@Query` parameters. Dates are passed as `int`. Repositories
 * such as `BodySizeRepository` subscribe to these observables to run the requests.
 */
package com.fenvatia.haoqing.bodysize;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.bodysize.bean.BodySizeListBean;
import com.fenvatia.haoqing.common.HttpResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation, and an RxJava-adapted `Observable` makes its request when
 * subscribed. Every method repeats the same `Domain-Name` header, so a change to it must be made
 * on each one. Several calls send a `versionCode` alongside their data. The paged history returns
 * a raw `JSONObject` that the caller must parse itself. `getBodySizeCalendar` and
 * `getBodySizeMonthList` share one path: the first sends type and month and expects a map, the
 * second sends no parameters and expects a list.
 */
public interface BodySizeHttpService {

    /**
     * 添加身体围度
     */
    @Headers("Domain-Name:https://restapi.example/")
    @FormUrlEncoded
    @POST("body-circum/android/add.d")
    Observable<HttpResponse<String>> addBodySize(@Field("type") int type,
                                                  @Field("date") int date,
                                                  @Field("size") float size
    );

    /**
     * 删除身体围度
     *
     * @param versionCode
     */
    @Headers("Domain-Name:https://restapi.example/")
    @FormUrlEncoded
    @POST("body-circum/android/del.d")
    Observable<HttpResponse<String>> delectBodySize(@Field("versionCode") int versionCode,
                                                     @Field("type") int type,
                                                     @Field("date") int date
    );

    /**
     * 添加/修改 围度目标
     */
    @Headers("Domain-Name:https://restapi.example/")
    @FormUrlEncoded
    @POST("body-circum/android/addTarget.d")
    Observable<HttpResponse<String>> addBodySizeTarget(@Field("type") int type,
                                                        @Field("versionCode") int versionCode,
                                                        @Field("size") float size
    );

    /**
     * 开启同步腰臀比
     *
     * @param versionCode
     */
    @Headers("Domain-Name:https://restapi.example/")
    @FormUrlEncoded
    @POST("body-circum/android/syncWaistHipRatio.d")
    Observable<HttpResponse<String>> syncWaistHipRatio(@Field("versionCode") int versionCode
    );

    /**
     * 关闭同步腰臀比
     *
     * @param versionCode
     */
    @Headers("Domain-Name:https://restapi.example/")
    @FormUrlEncoded
    @POST("body-circum/android/cancelSyncWaistHipRatio.d")
    Observable<HttpResponse<String>> cancelSyncWaistHipRatio(@Field("versionCode") int versionCode
    );

    /**
     * 获取同步腰臀比状态
     *
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("body-circum/android/checkSyncWaistHipRatio.json")
    Observable<HttpResponse<Integer>> checkSyncWaistHipRatio(@Query("versionCode") int versionCode
    );

    /**
     * 获取身体围度信息
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("body-circum/android/list.json")
    Observable<HttpResponse<BodySizeListBean>> getBodySizeList(@Query("type") int type,
                                                                @Query("startDate") int startDate,
                                                                @Query("endDate") int endDate
    );

    /**
     * 获取身体围度历史记录（分页）
     *
     * @param versionCode
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("body-circum/android/listByPage.json")
    Observable<HttpResponse<JSONObject>> bodySizeHistoryList(@Query("versionCode") int versionCode,
                                                              @Query("type") int type,
                                                              @Query("page") int page,
                                                              @Query("rows") int rows
    );

    /**
     * 获取日历格式的围度体重记录数据
     *
     * @param monthDate 月单位的时间戳
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("body-circum/android/listDatesHasRecord.json")
    Observable<HttpResponse<HashMap<String, List<Integer>>>> getBodySizeCalendar(
            @Query("type") int type, @Query("monthDate") int monthDate);

    /**
     * 获取日历格式的围度体重记录数据
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("body-circum/android/listDatesHasRecord.json")
    Observable<HttpResponse<List<Integer>>> getBodySizeMonthList();
}
