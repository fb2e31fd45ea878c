/*
 * Declares the Retrofit endpoints for uploading grip data and training summaries, fetching
 * summaries and reports by type, checking for and downloading firmware, and reporting upgrade
 * status. Each call returns an RxJava Observable, so nothing is sent until it is subscribed to.
 * The upload calls send a single form field named "json" that holds an already serialized payload.
 * saveCollect both uploads and returns the new TaldalixCollectBean summary. Most calls carry a
 * Domain-Name header naming the same base address.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.db;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.taldalix.upgrade.TaldalixUpgradeBean;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TaldalixHttpService {

    // 上传力量值
    @Headers({"Domain-Name:https://restapi.example/gripapi/android/"})
    @FormUrlEncoded
    @POST("data/saveGripData.d")
    Observable<HttpResponse<String>> saveGripData(@Field("json") String json);


    // 上传训练类型数据 以及 获取汇总数据
    @Headers({"Domain-Name:https://restapi.example/gripapi/android/"})
    @FormUrlEncoded
    @POST("data/saveCollect.d")
    Observable<HttpResponse<TaldalixCollectBean>> saveCollect(@Field("json") String json);

    // 获取汇总数据
    @Headers({"Domain-Name:https://restapi.example/gripapi/android/"})
    @GET("data/getCollect")
    Observable<HttpResponse<TaldalixCollectBean>> getCollect(@Query("type") int type);

    // 获取报告数据
    @Headers({"Domain-Name:https://restapi.example/gripapi/android/"})
    @GET("data/getReport")
    Observable<HttpResponse<TaldalixReportBean>> getReport(
            @Query("type") int type);


    // =========================固件相关===========================


    // 检测设备 是否有新版本
    @Headers({"Domain-Name:https://restapi.example/gripapi/android/"})
    @GET("device/update/check.json")
    Observable<HttpResponse<TaldalixUpgradeBean>> checkUpgradeMessage(
            @Query("currentVer") String currentVer,
            @Query("macNo") String macNo,
            @Query("deviceName") String deviceName);


    @Headers("Request:Not_Default_Request")
    @GET
    Observable<ResponseBody> downloadWatchpackage(@Url String url);


    // 上报当前升级信息
    @Headers({"Domain-Name:https://restapi.example/gripapi/android/"})
    @FormUrlEncoded
    @POST("device/update/save.d")
    Observable<HttpResponse> reportUpgradeData(@Field("upgradeId") int upgradeId,
                                                @Field("updateVer") int updateVer,
                                                @Field("macNo") String macNo,
                                                @Field("currentVer") int currentVer,
                                                @Field("status") int status);


}
