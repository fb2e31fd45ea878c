/*
 * Retrofit declarations for scale calls: reading Wi-Fi alarm clocks and their ring list, saving a
 * clock, changing a clock's status, switching the scale in use, and updating a scale's unit and
 * config. Each method returns an RxJava Observable of HttpResponse, so a request is made only when
 * it is subscribed. Every endpoint is an absolute URL, and each request carries the same
 * Domain-Name header.
 */
package com.fenvatia.haoqing.scale.api;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ScaleHttpService {

    /**
     * An absolute URL in the annotation is used in place of any base URL. duId is sent as a query
     * parameter and is dropped from the URL when it is null.
     */
    @Headers({"Domain-Name:https://service.example/api/android/"})
    @GET("https://service.example/api/android/alarmClock/list.json")
    Observable<HttpResponse<String>> getMyWifiClock(@Query("duId") String duId);

    @Headers({"Domain-Name:https://service.example/api/android/"})
    @GET("https://service.example/api/android/alarmClock/music.json")
    Observable<HttpResponse<List<JSONObject>>> getMyWifiClockRingList(@Query("duId") String duId);

    /**
     * Form-encoded POST, in which the four strings go as body fields and any that is null is left
     * out.
     */
    @Headers({"Domain-Name:https://service.example/api/android/"})
    @FormUrlEncoded
    @POST("https://service.example/api/android/alarmClock/save.d")
    Observable<HttpResponse> saveWifiClock(@Field("duId") String duId,
                                          @Field("musicId") String musicId,
                                          @Field("time") String time,
                                          @Field("type") String type);

    /**
     * The long and int fields are sent as their decimal text.
     */
    @Headers({"Domain-Name:https://service.example/api/android/"})
    @FormUrlEncoded
    @POST("https://service.example/api/android/device/switchUse.d")
    Observable<HttpResponse<String>> switchScale(@Field("bindId") long bindId,
                                                  @Field("deviceGroup") long deviceGroup,
                                                  @Field("versionCode") int versionCode);

    /**
     * 修改秤的单位的回调
     */
    @Headers({"Domain-Name:https://service.example/api/android/"})
    @FormUrlEncoded
    @POST("https://service.example/api/android//device/update.d")
    Observable<HttpResponse> changeScaleUnit(@Field("id") long id,
                                            @Field("weightUnit") int weightUnit,
                                            @Field("versionCode") int versionCode,
                                            @Field("smallItemMode") int smallItemMode,
                                            @Field("config") String config);


    /**
     * Wi-Fi清单删除闹钟
     */
    @Headers({"Domain-Name:https://service.example/api/android/"})
    @FormUrlEncoded
    @POST("https://service.example/api/android/alarmClock/update-status.d")
    Observable<HttpResponse> delectWifiClock(@Field("id") String id, @Field("status") String status);
}
