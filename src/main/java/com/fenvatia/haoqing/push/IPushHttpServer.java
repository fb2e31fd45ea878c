/*
 * Declares the Retrofit call that binds this device's push registration id with the push-service
 * backend.
 */
package com.fenvatia.haoqing.push;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.SimpleHttpResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import org.jetbrains.annotations.NotNull;

public interface IPushHttpServer {


    /**
     * The id goes out as the form field registrationId; the returned Observable does nothing until
     * subscribed.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name:https://api.example/"})
    @POST("pushservice/device/android/bindJpush.d")
    @NotNull
    Observable<SimpleHttpResponse> bindPushRegisterId(@Field("registrationId") @NotNull String str);
}
