/*
 * Declares, for Retrofit, two ad counter calls as RxJava Observables wrapping HttpResponse:
 * getAdSetting sends the device id and type as GET query parameters, and uploadAdViewed reports a
 * viewed ad.
 */
package com.fenvatia.haoqing.http;

import io.reactivex.Observable;

import com.fenvatia.haoqing.bean.AdSettingBean;
import com.fenvatia.haoqing.common.HttpResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import androidx.annotation.NonNull;

public interface AdApiService {
    @NonNull
    @GET("ad/counter/getAdSetting.json")
    @Headers("Domain-Name:https://restapi.appvendor.example/ad-api/android/")
    Observable<HttpResponse<AdSettingBean>> getAdSetting(
            @Query("deviceId") @NonNull String deviceId,
            @Query("type") int type);


    @NonNull
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.appvendor.example/ad-api/android/")
    @POST("ad/counter/uploadViewed.d")
    Observable<HttpResponse<String>> uploadAdViewed(
            @Field("deviceId") @NonNull String deviceId,
            @Field("type") int type);


}
