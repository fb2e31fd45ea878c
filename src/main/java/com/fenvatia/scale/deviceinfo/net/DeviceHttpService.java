/*
 * Declares the Retrofit endpoints the device screens call. Three GETs fetch the bound-device home
 * list, product groups and hot recommendations, and a fourth GET fetches raw bound device data
 * filtered by type. Three form POSTs bind, rename and unbind a device. Every method returns an
 * RxJava Observable, so no request is sent until a caller subscribes, and each reply comes wrapped
 * in HttpResponse. Every call sends versionCode, as a query parameter on the GETs and as a form
 * field on the POSTs.
 */
package com.fenvatia.scale.deviceinfo.net;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.deviceinfo.bean.DeviceProductGroupBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceRecommendListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method carries the same Domain-Name header, and only getBindUiList also adds IssignV1:open;
 * Retrofit sends both as plain request headers, and this interface does not choose a host from
 * them itself. deviceRename and deviceUnbind take the version as ver but still send it under the
 * field name versionCode. Both return a raw HttpResponse with no typed body, while deviceBind
 * returns a DeviceBindBean.
 */
public interface DeviceHttpService {

    /**
     * 获取绑定成功后的设备ui列表
     *
     * @param versionCode 界面返回通用码
     */
    @Headers({"Domain-Name:https://apisvr.example/api/android/", "IssignV1:open"})
    @GET("device/v4/homeBindList.json")
    Observable<HttpResponse<List<DeviceMainListBean>>> getBindUiList(@Query("versionCode") int versionCode);

    /**
     * 获取设备产品多个分组设备
     *
     * @param versionCode 界面返回通用码
     */
    @Headers("Domain-Name:https://apisvr.example/api/android/")
    @GET("device/v4/productGroups.json")
    Observable<HttpResponse<List<DeviceProductGroupBean>>> getProductGroup(@Query("versionCode") int versionCode);

    /**
     * 获取热门推荐设备列表
     *
     * @param versionCode 界面返回通用码
     */
    @Headers("Domain-Name:https://apisvr.example/api/android/")
    @GET("device/v4/hotProducts.json")
    Observable<HttpResponse<List<DeviceRecommendListBean>>> getRecommendList(@Query("versionCode") int versionCode);


    /**
     * 获取绑定result原始数据
     *
     * @param versionCode 界面返回通用码
     * @param type        设备类型
     */
    @Headers("Domain-Name:https://apisvr.example/api/android/")
    @GET("device/get.json")
    Observable<HttpResponse<List<YmDevicesBean>>> getBindLogicList(
            @Query("versionCode") int versionCode,
            @Query("type") int type);


    /**
     * 设备绑定
     *
     * @param versionCode  界面返回通用码
     * @param macNo        设备mac
     * @param deviceName   设备名称
     * @param subType      设备的产品类型
     * @param serialNumber 设备序列号
     */
    @Headers("Domain-Name:https://apisvr.example/api/android/")
    @POST("device/v3/bind.d")
    @FormUrlEncoded
    Observable<HttpResponse<DeviceBindBean>> deviceBind(@Field("versionCode") int versionCode,
                                               @Field("macNo") String macNo,
                                               @Field("deviceName") String deviceName, @Field("subType") int subType,
                                               @Field("serialNumber") String serialNumber);


    /**
     * 设备重命名
     *
     * @param bindId    绑定id
     * @param productId 产品id
     * @param name      名称
     * @param ver       版本号
     */
    @Headers("Domain-Name:https://apisvr.example/api/android/")
    @POST("device/v4/updateName.d")
    @FormUrlEncoded
    Observable<HttpResponse> deviceRename(@Field("bindId") long bindId,
                                 @Field("productId") long productId,
                                 @Field("name") String name,
                                 @Field("versionCode") int ver);

    /**
     * 设备解绑
     *
     * @param bindId    绑定id
     * @param productId 产品id
     * @param ver       版本号
     */
    @Headers("Domain-Name:https://apisvr.example/api/android/")
    @POST("device/v4/unbind.d")
    @FormUrlEncoded
    Observable<HttpResponse> deviceUnbind(@Field("bindId") long bindId,
                                 @Field("productId") long productId,
                                 @Field("versionCode") int ver);
}
