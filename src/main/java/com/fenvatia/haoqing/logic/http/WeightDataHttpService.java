/*
 * Declares the Retrofit endpoints for scale data: binding a device, saving, batch-uploading,
 * listing and deleting weight records, other users' weights, device alarm clocks and their ring
 * list, firmware update checks, and a blacklist. Each method describes one HTTP request and
 * returns an RxJava Observable of HttpResponse. Many payloads are left as String or fastjson
 * JSONObject, so parsing falls to the caller. The weight save calls and the chart and list queries
 * take a caller-built map plus a separate versionCode argument.
 */
package com.fenvatia.haoqing.logic.http;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Device, alarm-clock and firmware calls share one host prefix, weight and blacklist calls use
 * another, and the favorites list a third. Each prefix is repeated in a Domain-Name header, except
 * on deleteWeightObservable, which has none.
 */
public interface WeightDataHttpService {


    /**
     * versionCode is a String here, whereas the weight data calls take an int. The MAC and device
     * name travel as form fields.
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android//device/v2/bind.d")
    Observable<HttpResponse> bindDevice(@Field("macNo") String macNo,
                                         @Field("deviceName") String deviceName,
                                         @Field("versionCode") String versionCode);

    /**
     * Sends only the clock id and a status string, both as form fields, to the alarm-clock
     * update-status path.
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android/alarmClock/update-status.d")
    Observable<HttpResponse> delectWifiClock(
            @Field("id") String id, @Field("status") String status);

    /**
     * This is the only method here without a Domain-Name header, though its absolute URL still
     * fixes the host. The user id is posted as childUserId, and the records are picked by the
     * timestamplist string, whose format the caller builds.
     */
    @POST("https://data.healthscale.example/api/android//scale/update-weight.d")
    @FormUrlEncoded
    Observable<HttpResponse<String>> deleteWeightObservable(@Field("childUserId") int userId,
                                                             @Field("timestamplist") String time_List,
                                                             @Field("versionCode") int versionCode);

    /**
     * Paged favorites query: type, page and rows are appended as int query parameters, and the
     * payload is a JSONObject.
     */
    @Headers("Domain-Name:https://restapi.healthscale.example/")
    @GET("https://restapi.healthscale.example//behaviour/android/favorite/list.json")
    Observable<HttpResponse<JSONObject>> getBodyDetailCollectList(@Query("type") int type,
                                                                   @Query("page") int page,
                                                                   @Query("rows") int rows);
    /**
     * The map supplies the chart query parameters and versionCode is appended separately. If the
     * map also holds a versionCode key, the URL carries that name twice.
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @GET("https://data.healthscale.example/api/android//scale/chart-list.json")
    Observable<HttpResponse<String>> getEveryDayWeight(@QueryMap Map<String, String> paramMap, @Query("versionCode") int versionCode);


    /**
     * Uses the same map-plus-versionCode query scheme as getEveryDayWeight, against the list path.
     * The payload is a String for the caller to parse.
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @GET("https://data.healthscale.example/api/android//scale/list.json")
    Observable<HttpResponse<String>> getWeightChatList(@QueryMap Map<String, String> paramMap, @Query("versionCode") int versionCode);

    /**
     * 他人体重界面
     *
     * @param targetUserId
     * @param startTime
     * @param pageNum
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @GET("https://data.healthscale.example/api/android/scale/list-other.json")
    Observable<HttpResponse<String>> getFamliyWeightList(@Query("targetUserId") String targetUserId,
                                                          @Query("startTime") String startTime,
                                                          @Query("pageNum") String pageNum);

    /**
     * 获取设备wifi闹钟列表
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @GET("https://apisvr.healthscale.example/api/android/alarmClock/list.json")
    Observable<HttpResponse<String>> getMyWifiClock(@Query("duId") String duId);


    /**
     * 设备wifi闹钟的音乐
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @GET("https://apisvr.healthscale.example/api/android/alarmClock/music.json")
    Observable<HttpResponse<List<JSONObject>>> getMyWifiClockRingList(@Query("duId") String duId);


    /**
     * 保存提醒闹钟
     *
     * @param id
     * @param musicId
     * @param timeArryTag
     * @param repeatArryTag
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android/alarmClock/save.d")
    Observable<HttpResponse> saveWifiClock(
            @Field("duId") String id, @Field("musicId") String musicId,
            @Field("time") String timeArryTag, @Field("type") String repeatArryTag);

    /**
     * 是否拥有更新固件
     *
     * @param duId   设备id
     * @param userId 用户id
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @GET("https://apisvr.healthscale.example/api/android//update/check.json")
    Observable<HttpResponse<JSONObject>> isDeviceIsUpdate(@Query("duId") String duId, @Query("userId") String userId);

    /**
     * 设备相关的更新状态
     *
     * @param id
     * @param userId
     * @param status 升级状态
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android//update/update-status.d")
    Observable<HttpResponse<String>> updateFirmwareStatus(
            @Field("id") String id, @Field("userId") String userId,
            @Field("status") String status);


    /**
     * 黑名单
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @GET("https://data.healthscale.example/api/android/blacklist/listDeviceMacNo.json")
    Observable<HttpResponse<String>> getWeightBlackList();


    /**
     * 配置黑名单
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.healthscale.example/api/android/blacklist/batchSaveWeight.d")
    Observable<HttpResponse<String>> postWeightBlackList(@Field("jsonData") String jsonData);

    /**
     * Beyond the caller's map, macNo, the int syncMine flag and the version are posted as separate
     * form fields. Retrofit adds them after the map's entries, following parameter order.
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.healthscale.example/api/android//scale/save-err-weight.d")
    Observable<HttpResponse<String>> saveBatchErrorWeight(@FieldMap Map<String, String> paramMap, @Field("macNo") String macNo
            , @Field("syncMine") int mine, @Field("versionCode") int verCode);

    /**
     * The map supplies every field except versionCode, which is appended as its own form field.
     * The payload is a String.
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.healthscale.example/api/android//scale/batch-save-weight.d")
    Observable<HttpResponse<String>> saveBatchWeight(@FieldMap Map<String, String> paramMap, @Field("versionCode") int versionCode);

    /**
     * Uses the same form scheme as saveBatchWeight on the batch-import path, but the reply payload
     * is parsed as a JSONObject rather than a String.
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.healthscale.example/api/android//scale/batch-import-weight.d")
    Observable<HttpResponse<JSONObject>> saveBatchHealthWeight(@FieldMap Map<String, String> paramMap, @Field("versionCode") int versionCode);

    /**
     * Uses the same map-plus-versionCode form on the batch-save-others path, returning a String
     * payload.
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.healthscale.example/api/android//scale/batch-save-others.d")
    Observable<HttpResponse<String>> saveBatchOtherWeight(@FieldMap Map<String, String> paramMap, @Field("versionCode") int versionCode);

    /**
     * This single-record save uses the same map-plus-versionCode form, and its payload is parsed
     * as a JSONObject.
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.healthscale.example/api/android//scale/save-weight.d")
    Observable<HttpResponse<JSONObject>> saveWeightInfo(@FieldMap Map<String, String> paramMap, @Field("versionCode") int versionCode);


}
