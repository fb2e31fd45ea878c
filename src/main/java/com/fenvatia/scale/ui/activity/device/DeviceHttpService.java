/*
 * Declares Retrofit endpoints for a user's devices: binding a device by MAC address, unbinding and
 * renaming a binding identified by bindId and productId, and fetching lists of bound devices, hot
 * products and product groups. Each method returns an RxJava Observable of the HttpResponse
 * wrapper, so a request is made only when a caller subscribes. Every endpoint sends the client
 * versionCode and carries the same Domain-Name header. The three POST calls send form-encoded
 * fields, while the four GET calls pass their values as query parameters.
 */
package com.fenvatia.scale.ui.activity.device;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean;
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
 * deviceUnbind and deviceRename return an HttpResponse with no declared payload type, while
 * deviceBind returns a DeviceBindBean and the list endpoints each return a List of their own bean
 * type. getBindUiList is the only method that also sends the IssignV1:open header. getBindUiList
 * and getBindLogicList both list bound devices, but they use different paths and return different
 * bean types. Only getBindLogicList narrows its list with a type query value.
 */
public interface DeviceHttpService {
    /**
     * 绑定设备
     */
    @FormUrlEncoded
    @POST("device/v3/bind.d")
    @Headers("Domain-Name:https://api.example/api/android/")
    Observable<HttpResponse<DeviceBindBean>> deviceBind(@Field("versionCode") int versionCode,
                                               @Field("macNo") String macNo,
                                               @Field("deviceName") String name,
                                               @Field("subType") int subType);

    /**
     * 取消绑定设备
     *
     * @param bindId    绑定id
     * @param productId 产品id
     */
    @FormUrlEncoded
    @POST("device/v4/unbind.d")
    @Headers("Domain-Name:https://api.example/api/android/")
    Observable<HttpResponse> deviceUnbind(@Field("bindId") long bindId,
                                 @Field("productId") long productId,
                                 @Field("versionCode") int versionCode);

    /**
     * 修改设备名称
     *
     * @param bindID    绑定id
     * @param productId 产品id
     * @param name      新名称
     */
    @FormUrlEncoded
    @POST("device/v4/updateName.d")
    @Headers("Domain-Name:https://api.example/api/android/")
    Observable<HttpResponse> deviceRename(@Field("bindId") long bindID,
                                 @Field("productId") long productId,
                                 @Field("name") String name,
                                 @Field("versionCode") int versionCode);

    /**
     * 获取用户绑定设备列表
     */
    @GET("device/v4/homeBindList.json")
    @Headers({"Domain-Name:https://api.example/api/android/","IssignV1:open"})
    Observable<HttpResponse<List<DeviceMainListBean>>> getBindUiList(@Query("versionCode") int versionCode);

    /**
     * 获取热门产品列表
     */
    @GET("device/v4/hotProducts.json")
    @Headers("Domain-Name:https://api.example/api/android/")
    Observable<HttpResponse<List<DeviceRecommendListBean>>> getRecommendList(@Query("versionCode") int versionCode);

    /**
     * 获取绑定设备列表
     */
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("device/get.json")
    Observable<HttpResponse<List<YmDevicesBean>>> getBindLogicList(@Query("versionCode") int versionCode, @Query("type") int type);

    /**
     * 获取产品分组列表
     */
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("device/v4/productGroups.json")
    Observable<HttpResponse<List<DeviceProductGroupBean>>> getProductGroup(@Query("versionCode") int versionCode);

}
