/*
 * Declares the app-side HTTP endpoints as a Retrofit interface: device binding and firmware
 * upgrades, app version checks, weight history and uploads, blacklist data, Wi-Fi alarm clocks,
 * push messages, dictionaries, favorites and product recommendations. Each method returns an
 * RxJava Observable that performs the request on subscription and emits an HttpResponse envelope
 * from com.fenvatia.scale.common. Requests go to several hosts: absolute URLs pick the host
 * directly, and relative paths depend on the Retrofit base URL. Nearly every method carries a
 * Domain-Name header naming a host base. No state is shared, so calls can be made in any order.
 */
package com.fenvatia.scale.logic.http.app;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.logic.bean.HardwareUpgradeBean;
import com.fenvatia.scale.logic.bean.UpdateInfoBean;
import com.fenvatia.scale.logic.bean.YouzanRecommendBean;
import com.fenvatia.scale.logic.httpmanager.OnLineParameterBean;
import com.fenvatia.scale.logic.httpmanager.appupdate.AppUpgradeBean;
import com.fenvatia.scale.ui.activity.main.body.BodyRecommendBean;
import com.fenvatia.scale.ui.activity.main.body.RecommendGoodsListBean;

import io.reactivex.Observable;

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
 * Methods return either a raw HttpResponse, when the body is not needed, or a typed HttpResponse
 * whose payload is decoded into a bean, a String, a JSONObject or a list.
 */
public interface AppHttpService {

    /**
     * 绑定设备
     *
     * @param macNo       macNo
     * @param deviceName  deviceName
     * @param versionCode versionCode
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android//device/v2/bind.d")
    Observable<HttpResponse> bindDevice(
            @Field("macNo") String macNo,
            @Field("deviceName") String deviceName,
            @Field("versionCode") String versionCode
    );

    /**
     * status is an int that selects the favorite operation on the expert advice named by id. Both
     * the Domain-Name and the URL point at the restapi host root.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.scaleapp.example/")
    @POST("https://restapi.scaleapp.example//behaviour/android/favorite/optExpertAdvice.d")
    Observable<HttpResponse<JSONObject>> bodyDetailCollect(
            @Field("expertAdviceId") String id,
            @Field("status") int isfoour);

    /**
     * 升级检查
     *
     * @param currentVer currentVer
     * @param macNo      macNo
     * @param deviceName deviceName
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("upgrade/check.json")
    Observable<HttpResponse<HardwareUpgradeBean>> checkUpgradeData(@Field("currentVer") int currentVer,
                                                          @Field("macNo") String macNo,
                                                          @Field("deviceName") String deviceName);

    /**
     * 删除
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android/alarmClock/update-status.d")
    Observable<HttpResponse> delectWifiClock(@Field("id") String id,
                                    @Field("status") String status);

    /**
     * 删除体重
     */
    @FormUrlEncoded
    @POST("https://data.scaleapp.example/api/android//scale/update-weight.d")
    Observable<HttpResponse<String>> deleteWeightObservable(
            @Field("childUserId") int userId,
            @Field("timestamplist") String timestamplist,
            @Field("versionCode") int versionCode
    );

    /**
     * 首页公告列表
     */

    @Headers("Domain-Name:https://apisvr.scaleapp.example/api/android/")
    @GET("https://apisvr.scaleapp.example/api/android//push/get-message-list.json")
    Observable<HttpResponse<JSONObject>> getAlertList();

    /**
     * Version-check parameters come in as a map, so every key and value must be non-null or
     * Retrofit throws. The reply is decoded into AppUpgradeBean.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @GET("https://apisvr.scaleapp.example/api/android/versions/v2/check.json")
    Observable<HttpResponse<AppUpgradeBean>> getAppUpgrade(@QueryMap Map<String, String> params);

    /**
     * Paged listing where page and rows are ints placed in the query. With page 2 and rows 20, for
     * example, the URL ends in page=2&rows=20 after type.
     */
    @Headers("Domain-Name:https://restapi.scaleapp.example/")
    @GET("https://restapi.scaleapp.example//behaviour/android/favorite/list.json")
    Observable<HttpResponse<JSONObject>> getBodyDetailCollectList(@Query("type") int type,
                                                         @Query("page") int page,
                                                         @Query("rows")int rows);
    /**
     * 获取行为推荐
     */
    @Headers("Domain-Name:https://restapi.scaleapp.example/")
    @FormUrlEncoded
    @POST("https://restapi.scaleapp.example//behaviour/android/recommend/list.json")
    Observable<HttpResponse<BodyRecommendBean>> getBodyRecommend(@Field("weightInfo") String type,
                                                        @Field("versionCode") int versionCode);

    /**
     * The relative path resolves against the Retrofit base URL. The reply is decoded into a
     * JSONObject, whose content depends on uniqueCode.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @GET("dict/get.json")
    Observable<HttpResponse<JSONObject>> getCommonDictList(@Query("uniqueCode") String uniqueCode);

    /**
     * 获取设备检查更新
     */
    @Headers("Domain-Name:https://apisvr.scaleapp.example/api/android/")
    @GET("https://apisvr.scaleapp.example/api/android//update/get.json")
    Observable<HttpResponse<UpdateInfoBean>> getDeviceUpdateStatus(
            @Query("duId") String macNo,
            @Query("userId") String userId);

    /**
     * 获取每日体重数组
     */
    @Headers({"Domain-Name:https://data.scaleapp.example/api/android/"})
    @GET("https://data.scaleapp.example/api/android//scale/chart-list.json")
    Observable<HttpResponse<String>> getEveryDayWeight(@QueryMap Map<String, String> params,
                                              @Query("versionCode") int versionCode);

    /**
     * 获取首页商品推荐的信息
     */
    @Headers({"Domain-Name:https://restapi.scaleapp.example/", "IssignV1:open"})
    @GET("behaviour/android/recommend/feed/goodsList.json")
    Observable<HttpResponse<RecommendGoodsListBean>> getHomeRecommendGoodsList(@Query("weightInfo") String weightInfo);

    /**
     * 获取我的页面闹钟列表
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @GET("https://apisvr.scaleapp.example/api/android/alarmClock/list.json")
    Observable<HttpResponse<String>> getMyWifiClock(@Query("duId") String duId);

    /**
     * 获取闹钟音乐列表
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @GET("https://apisvr.scaleapp.example/api/android/alarmClock/music.json")
    Observable<HttpResponse<List<JSONObject>>> getMyWifiClockRingList(@Query("duId") String duId);


    /**
     * The fixed query parameters are written into the path string itself, so Retrofit sends them
     * unchanged on every call. The method takes no arguments, so there is nothing to add to them.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @GET("https://apisvr.scaleapp.example/api/android//apps/get-online-parameter-list.json?umAppKey=YOUR_UMENG_APP_KEY&appId=1&type=1")
    Observable<HttpResponse<OnLineParameterBean>> getOnLineParameter();


    /**
     * Same relative-path style and String weightInfo query as getHomeRecommendGoodsList, but
     * without the IssignV1:open header. It also decodes into the same RecommendGoodsListBean.
     */
    @Headers({"Domain-Name:https://restapi.scaleapp.example/"})
    @GET("behaviour/android/recommend/foodSearch/goodsList.json")
    Observable<HttpResponse<RecommendGoodsListBean>> getSearchDietRecommendGoodsList(@Query("weightInfo") String weightInfo);

    /**
     * Unlike the other restapi methods, this one's Domain-Name includes the api/android path. All
     * four query values, versionCode included, are Strings, so a null one is simply left out of
     * the URL.
     */
    @Headers("Domain-Name:https://restapi.scaleapp.example/api/android/")
    @GET("https://restapi.scaleapp.example/api/android/youzan/list-recommend.json")
    Observable<HttpResponse<YouzanRecommendBean>> getWeekReportRecommend(@Query("viewType") String viewType,
                                                                @Query("targetType") String targetType,
                                                                @Query("period") String period,
                                                                @Query("versionCode") String versionCode);

    /**
     * 获取黑名单的数据
     */
    @Headers({"Domain-Name:https://data.scaleapp.example/api/android/"})
    @GET("https://data.scaleapp.example/api/android/blacklist/listDeviceMacNo.json")
    Observable<HttpResponse<String>> getWeightBlackList();

    /**
     * 获取history数据
     */
    @Headers({"Domain-Name:https://data.scaleapp.example/api/android/"})
    @GET("https://data.scaleapp.example/api/android//scale/list.json")
    Observable<HttpResponse<String>> getWeightChatList(@QueryMap Map<String, String> params,
                                              @Query("versionCode") int versionCode);

    /**
     * 获取是否可以升级
     */
    @Headers("Domain-Name:https://apisvr.scaleapp.example/api/android/")
    @GET("https://apisvr.scaleapp.example/api/android//update/check.json")
    Observable<HttpResponse<JSONObject>> isDeviceIsUpdate(
            @Query("duId") String macNo,
            @Query("userId") String userId);

    /**
     * 确认该测量数据为不够精确的体重 没有体脂率的数据
     */
    @Headers("Domain-Name:https://data.scaleapp.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.scaleapp.example/api/android//upload/comfirm-accurate.d")
    Observable<HttpResponse<String>> messageConfirmNoFatWeight(@Field("id") String messageId,
                                                      @Field("type") String type);

    /**
     * 确认该测量数据为非本人的体重数据
     */
    @Headers("Domain-Name:https://data.scaleapp.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.scaleapp.example/api/android//upload/comfirm-fuzzy.d")
    Observable<HttpResponse<String>> messageConfirmSelfWeight(@Field("id") String messageId,
                                                     @Field("type") String type);

    /**
     * 提交黑名单数据
     */
    @Headers({"Domain-Name:https://data.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://data.scaleapp.example/api/android/blacklist/batchSaveWeight.d")
    Observable<HttpResponse<String>> postWeightBlackList(@Field("jsonData") String jsonData);

    /**
     * Relative path resolved against the Retrofit base URL. startTime, duration, status,
     * currentVer and upgradeId are ints sent as decimal strings. errorDesc is a String, and a null
     * value leaves it out of the form.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("upgrade/saveRecord.d")
    Observable<HttpResponse> reportUpgradeResult(@Field("deviceName") String deviceName,
                                        @Field("macNo") String macNo,
                                        @Field("currentVer") int currentVer,
                                        @Field("upgradeId") int upgradeId,
                                        @Field("startTime") int startTime,
                                        @Field("status") int status,
                                        @Field("duration") int duration,
                                        @Field("errorDesc") String errorDesc
    );

    /**
     * 保存或者更改消息的状态
     */
    @Headers("Domain-Name:https://apisvr.scaleapp.example/api/android/")
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android//push/save-message.d")
    Observable<HttpResponse> saveAlertInfo(
            @Field("mTypeId") String fid,
            @Field("startNum") String startNum,
            @Field("isOpen") String isOpen);

    /**
     * 批量保存APP中除手机和手环外的第三方应用数据
     */
    @Headers({"Domain-Name:https://data.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://data.scaleapp.example/api/android//scale/batch-save-others.d")
    Observable<HttpResponse<String>> saveBatchOtherWeight(
            @FieldMap Map<String, String> params,
            @Field("versionCode") int versionCode);

    /**
     * 批量保存记录接口
     */
    @Headers({"Domain-Name:https://data.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://data.scaleapp.example/api/android//scale/batch-save-weight.d")
    Observable<HttpResponse<String>> saveBatchWeight(
            @FieldMap Map<String, String> params,
            @Field("versionCode") int versionCode);

    /**
     * 保存称的数据
     */
    @Headers({"Domain-Name:https://data.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://data.scaleapp.example/api/android//scale/save-weight.d")
    Observable<HttpResponse<JSONObject>> saveWeightInfo(
            @FieldMap Map<String, String> params,
            @Field("versionCode") int versionCode);

    /**
     * 保存 wifi闹钟
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android/alarmClock/save.d")
    Observable<HttpResponse> saveWifiClock(
            @Field("duId") String macNo,
            @Field("musicId") String voiceId,
            @Field("time") String time,
            @Field("type") String everyDay);

    /**
     * 更新固件升级状态
     */
    @Headers("Domain-Name:https://apisvr.scaleapp.example/api/android/")
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android//update/update-status.d")
    Observable<HttpResponse<String>> updateFirmwareStatus(
            @Field("id") String fid,
            @Field("userId") String userId,
            @Field("status") String status);

}
