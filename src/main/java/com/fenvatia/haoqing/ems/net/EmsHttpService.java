package com.fenvatia.haoqing.ems.net;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Server calls of the EMS devices: training records, device settings and the bound devices.
 */
public interface EmsHttpService {

    String DOMAIN = "Domain-Name:https://restapi.api.example/ems/android/";

    /** The daily records of the product type. */
    @Headers(DOMAIN)
    @GET("daily/list.json")
    Observable<HttpResponse<List<EmsDailyBean>>> getDailyData(@Query("type") int type);

    /** The totals of every device type, one record per type. */
    @Headers(DOMAIN)
    @GET("daily/all.json")
    Observable<HttpResponse<List<EmsDailyBean>>> getAllDailyData();

    /** The week of the device sub type that holds weekDate (unix seconds). */
    @Headers(DOMAIN)
    @GET("daily/week.json")
    Observable<HttpResponse<EmsWeekBean>> getWeekDailyData(@Query("type") int type,
                                                           @Query("subType") int subType,
                                                           @Query("weekDate") int weekDate);

    @Headers(DOMAIN)
    @GET("config/list.json")
    Observable<HttpResponse<List<EmsConfigBean>>> getDevicesConfig(@Query("type") int type);

    @Headers(DOMAIN)
    @FormUrlEncoded
    @POST("config/save.d")
    Observable<HttpResponse> saveConfig(@Field("configId") int configId,
                                        @Field("type") int type,
                                        @Field("mode") int mode,
                                        @Field("strength") int strength,
                                        @Field("pulseTime") int pulseTime,
                                        @Field("pulseInterval") int pulseInterval,
                                        @Field("duration") int duration,
                                        @Field("isExact") int isExact,
                                        @Field("exactStrength") String exactStrengthJson,
                                        @Field("defaultStrength") int defaultStrength,
                                        @Field("isDefaultLastStrength") int isDefaultLastStrength);

    /** Uploads records as one JSON array. */
    @Headers(DOMAIN)
    @FormUrlEncoded
    @POST("daily/save.d")
    Observable<HttpResponse> saveData(@Field("json") String json);

    @Headers(DOMAIN)
    @GET("device/list.json")
    Observable<HttpResponse<List<YmDevicesBean>>> myDevices(@Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    @Headers(DOMAIN)
    @FormUrlEncoded
    @POST("device/unbind.d")
    Observable<HttpResponse> unBindDevices(@Field("deviceId") int deviceId, @Field("type") int type);

    @Headers(DOMAIN)
    @FormUrlEncoded
    @POST("device/update.d")
    Observable<HttpResponse> updateBindDevices(@Field("subType") int subType,
                                               @Field("macNo") String macNo,
                                               @Field("type") int type);

    /**
     * The firmware offered for a device newer than currentVer. The path is stated nowhere in the program: it
     * follows the grip trainer's firmware check (TaldalixHttpService.checkUpgradeMessage) under this domain.
     */
    @Headers(DOMAIN)
    @GET("device/update/check.json")
    Observable<HttpResponse<HardwareUpgradeBean>> checkUpgradeMessage(@Query("currentVer") int currentVer,
                                                                     @Query("macNo") String macNo,
                                                                     @Query("deviceName") String deviceName);
}
