package com.fenvatia.haoqing.fota.export;

import ac0.z_2;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import annotations2.k;
import annotations2.l_2;

public interface FotaHttpService {

    /**
     * Only the upgrade check sends the IssignV1:open header. The result report does not.
     */
    @Headers({"Domain-Name:https://api.vendor.example/api/android/",
            "IssignV1:open"})
    @FormUrlEncoded
    @POST("upgrade/check.json")
    @k
    z_2<HttpResponse<HardwareUpgradeBean>> checkUpgradeData(@Field(value = "currentVer") int currentVer,
                                                                              @Field(value = "macNo") @l_2 String macNo,
                                                                              @Field(value = "deviceName") @l_2 String deviceName);

    /**
     * The Java parameter soft goes out as currentVer. startTime and duration are sent as plain
     * ints, so the caller must scale them to fit in an int.
     */
    @Headers("Domain-Name:https://api.vendor.example/api/android/")
    @FormUrlEncoded
    @POST("upgrade/saveRecord.d")
    @k
    z_2<HttpResponse<Object>> reportUpgradeResult(@Field(value = "deviceName") @l_2 String deviceName,
                                                              @Field(value = "macNo") @l_2 String macNo,
                                                              @Field(value = "currentVer") int soft,
                                                              @Field(value = "upgradeId") int upgradeId,
                                                              @Field(value = "startTime") int startTime,
                                                              @Field(value = "status") int status,
                                                              @Field(value = "duration") int duration,
                                                              @Field(value = "errorDesc") @l_2 String errorDesc);
}
