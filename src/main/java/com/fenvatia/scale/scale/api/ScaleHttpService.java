/*
 * Declares two Retrofit endpoints for the scale backend, each a form-encoded POST whose fields
 * come from the method parameters. Both return an RxJava Observable, so no request is made until a
 * caller subscribes, and both send the scale version code alongside the device identifiers.
 */
package com.fenvatia.scale.scale.api;

import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ScaleHttpService {

	/**
	 * 切换后台使用的体脂称
	 */
	@Headers({"Domain-Name:https://service.example/api/android/"})
	@FormUrlEncoded
	@POST("https://service.example/api/android/device/switchUse.d")
	Observable<HttpResponse<String>> switchScale(@Field("bindId") long bindId, @Field("deviceGroup") long deviceId,@Field("versionCode") int scaleVersionCode);
    
    /**
     * 修改 体脂称 设备的配置参数： 体重单位
     */
    @Headers({"Domain-Name:https://service.example/api/android/"})
    @FormUrlEncoded
    @POST("https://service.example/api/android//device/update.d")
    Observable<HttpResponse> changeScaleUnit(@Field("id") long id, @Field("weightUnit") int weightUnit,@Field("versionCode") int scaleVersionCode, @Field("smallItemMode") int smallItemMode);
    
    

}
