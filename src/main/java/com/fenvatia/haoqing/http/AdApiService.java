package com.fenvatia.haoqing.http;

import rx.Observable2;

import com.fenvatia.haoqing.bean.AdSettingBean;
import com.fenvatia.haoqing.common.HttpResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import annotations2.NonNull2;

/**
 * Both calls send the same Domain-Name header, so the two must be changed together if the ad host
 * moves.
 */
public interface AdApiService {
    @NonNull2
    @GET("ad/counter/getAdSetting.json")
    @Headers("Domain-Name:https://restapi.appvendor.example/ad-api/android/")
    Observable2<HttpResponse<AdSettingBean>> getAdSetting(
            @Query("deviceId") @NonNull2 String deviceId,
            @Query("type") int type);


    @NonNull2
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.appvendor.example/ad-api/android/")
    @POST("ad/counter/uploadViewed.d")
    Observable2<HttpResponse<String>> uploadAdViewed(
            @Field("deviceId") @NonNull2 String deviceId,
            @Field("type") int type);


}
