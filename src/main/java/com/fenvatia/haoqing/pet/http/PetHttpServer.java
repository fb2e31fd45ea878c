/*
 * Declares the pet-service HTTP endpoints as a Retrofit interface. It has one GET for the
 * floating-window content and five form-encoded POSTs: using a skin, saving the notification
 * setting, accepting or declining adoption, and reporting a mall-page visit. Each call returns an
 * RxJava Observable of a response wrapper. The wrapper is typed with a bean where the endpoint
 * returns data and is SimpleHttpResponse where it does not.
 */
package com.fenvatia.haoqing.pet.http;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.pet.bean.PetBrowseMallPageReportBean;
import com.fenvatia.haoqing.pet.bean.PetFloatingInfoBean;
import com.fenvatia.haoqing.pet.bean.PetSkinModuleBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import androidx.annotation.NonNull;

public interface PetHttpServer {

    /**
     * 获取宠物悬浮窗内容
     */
    @Headers("Domain-Name:https://restapi.example/pet-service/android/")
    @GET("pet/simpleInfo.json")
    @NonNull
    Observable<HttpResponse<PetFloatingInfoBean>> getPetFloatingInfo();

    /**
     * 使用宠物皮肤
     *
     * @param skinId 皮肤Id
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/pet-service/android/")
    @POST("skinCenter/use.d")
    @NonNull
    Observable<HttpResponse<PetSkinModuleBean>> usePetSkin(@Field("skinId") int skinId, @Field("appVer") @NonNull String appVer);


    /**
     * 订阅消息
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/pet-service/android/")
    @POST("pet/saveConfig.d")
    @NonNull
    Observable<SimpleHttpResponse> saveNotificationConfig(@Field("petNotifyStatus") int status);

    /**
     * 同意领养
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/pet-service/android/")
    @POST("pet/receivePet.d")
    @NonNull
    Observable<HttpResponse<PetFloatingInfoBean>> agreeToReceivePet(@Field("versionCode") int versionCode);

    /**
     * 拒绝领养
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/pet-service/android/")
    @POST("pet/closeReceive.d")
    @NonNull
    Observable<SimpleHttpResponse> refuseToReceivePet(@Field("versionCode") int versionCode);

    /**
     * 上报浏览商城记录
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/pet-service/android/")
    @POST("behaviour/browseProduct.d")
    @NonNull
    Observable<HttpResponse<PetBrowseMallPageReportBean>> reportBrowseMallPage(@Field("versionCode") int versionCode);

}
