/*
 * Declares the Retrofit endpoints for binding, unbinding, listing, renaming and redeeming devices.
 * Each method returns an Observable of a response wrapper, with the request described entirely by
 * annotations. The POST calls send form-encoded bodies and the list call sends query parameters.
 * Each call sends a Domain-Name header naming a base address along with a relative path. Retrofit
 * leaves a null @Field value out of the body, so a null macNo in deviceBind or a null name in
 * deviceRename drops that field instead of sending an empty one.
 */
package com.fenvatia.haoqing.device.model;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.device.bean.RedeemBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 设备相关http接口
 */
public interface DeviceInfoHttpService {


    @NonNull
    String bindPath = "device/v3/bind.d";

    /**
     * Used by deviceUnbind; its version segment differs from the bind path's (v4 against v3).
     */
    @NonNull
    String unbindPath = "device/v4/unbind.d";

    /**
     * Used by deviceRename.
     */
    @NonNull
    String updateNamePath = "device/v4/updateName.d";

    /**
     * Used by redeemQualification, the one call sent with a different Domain-Name base and an
     * extra IssignV1:open header.
     */
    @NonNull
    String redeemPath = "fellow/deviceRedeem.d";

    /**
     * Repeats the four path strings as class constants; nothing links the two copies, so editing a
     * path in one place leaves the other unchanged.
     */
    final class ApiPaths {
        /**
         * A single shared instance, exposed to callers through the paths field below.
         */
        public static final ApiPaths instance = new ApiPaths();

        public static final @NonNull String bindPath = "device/v3/bind.d";

        public static final @NonNull String unbindPath = "device/v4/unbind.d";

        public static final @NonNull String updateNamePath = "device/v4/updateName.d";

        public static final @NonNull String redeemPath = "fellow/deviceRedeem.d";

    }

    /**
     * Also implicitly static and final, so every reference points to the same ApiPaths.instance.
     */
    @NonNull
    ApiPaths paths = ApiPaths.instance;

    /**
     * 设备绑定
     * @param versionCode    版本号
     * @param macNo        mac
     * @param deviceName    设备名称
     * @return HttpResponse<DeviceBindBean>
     */
    @NonNull
    @Headers({"Domain-Name:https://api.example/api/android/"})
    @FormUrlEncoded
    @POST(bindPath)
    Observable<HttpResponse<DeviceBindBean>> deviceBind(@Field("versionCode") int versionCode,
                                                        @Field("macNo") @Nullable String macNo,
                                                        @Field("deviceName") @NonNull String deviceName,
                                                        @Field("subType") int subType,
                                                        @Field("serialNumber") @NonNull String serialNumber,
                                                        @Field("protocalVersion") int protocalVersion);


    /**
     * 接口说明：解绑
     * @param versionCode 版本号
     * @return HttpResponse<List<YmDevicesBean>>
     */
    @NonNull
    @Headers({"Domain-Name:https://api.example/api/android/"})
    @FormUrlEncoded
    @POST(unbindPath)
    Observable<HttpResponse<List<YmDevicesBean>>> deviceUnbind(@Field("bindId") long bindId,
                                                               @Field("productId") long productId,
                                                               @Field("versionCode") int versionCode);



    /**
     * 接口说明：获取绑定设备列表
     *
     * @param versionCode   版本号
     * @return HttpResponse<List<YmDevicesBean>>
     */
    @NonNull
    @Headers({"Domain-Name:https://api.example/api/android/"})
    @GET("device/get.json")
    Observable<HttpResponse<List<YmDevicesBean>>> getBindLogicList(@Query("versionCode") int versionCode,
                                                                   @Query("type") int type);



    /**
     * 接口说明：兑换资格
     *
     * @return HttpResponse<RedeemBean>
     */
    @NonNull
    @Headers({"Domain-Name:https://rest.example/fellow-service/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST(redeemPath)
    Observable<HttpResponse<RedeemBean>> redeemQualification(@Field("bindId") int bindId,
                                                             @Field("cardType") int cardType,
                                                             @Field("macNo") @NonNull String macNo);


    /**
     * 接口说明：更新设备名称
     *
     * @param name    名称
     * @param versionCode   版本号
     * @return SimpleHttpResponse
     */
    @NonNull
    @Headers({"Domain-Name:https://api.example/api/android/"})
    @FormUrlEncoded
    @POST(updateNamePath)
    Observable<SimpleHttpResponse> deviceRename(@Field("bindId") long bindId,
                                            @Field("productId") long productId,
                                            @Field("name") @Nullable String name,
                                            @Field("versionCode") int versionCode);



}
