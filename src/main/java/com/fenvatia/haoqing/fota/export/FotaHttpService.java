/*
 * Declares two Retrofit form POST calls for firmware upgrades: one asks whether a newer version
 * exists for a device, the other records the outcome of an upgrade. Both return RxJava Observables
 * that wrap HttpResponse, so each request is sent only when subscribed. Both also set a
 * Domain-Name header on top of the relative paths.
 */
package com.fenvatia.haoqing.fota.export;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FotaHttpService {

    @Headers({"Domain-Name:https://api.vendor.example/api/android/",
            "IssignV1:open"})
    @FormUrlEncoded
    @POST("upgrade/check.json")
    @NotNull
    Observable<HttpResponse<HardwareUpgradeBean>> checkUpgradeData(@Field(value = "currentVer") int currentVer,
                                                                              @Field(value = "macNo") @Nullable String macNo,
                                                                              @Field(value = "deviceName") @Nullable String deviceName);

    @Headers("Domain-Name:https://api.vendor.example/api/android/")
    @FormUrlEncoded
    @POST("upgrade/saveRecord.d")
    @NotNull
    Observable<HttpResponse<Object>> reportUpgradeResult(@Field(value = "deviceName") @Nullable String deviceName,
                                                              @Field(value = "macNo") @Nullable String macNo,
                                                              @Field(value = "currentVer") int soft,
                                                              @Field(value = "upgradeId") int upgradeId,
                                                              @Field(value = "startTime") int startTime,
                                                              @Field(value = "status") int status,
                                                              @Field(value = "duration") int duration,
                                                              @Field(value = "errorDesc") @Nullable String errorDesc);
}
