/*
 * Declares Retrofit endpoints, exposed as RxJava Observables, that fetch the notification-push
 * settings as a MessagePushSettingBean and save them back, with each reply wrapped in
 * HttpResponse.
 */
package com.fenvatia.scale.ui.activity.messagepush.net

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.ui.activity.messagepush.bean.MessagePushSettingBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface MessagePushSettingHttpService {
    @Headers("Domain-Name:https://restapi.service.example/")
    @GET("behaviour/android/notify/setting/get.json")
    fun notifySettingGet(): Observable<HttpResponse<MessagePushSettingBean>>;

    /**
     * The whole settings payload goes as one form-encoded field named data, already serialized to
     * a string by the caller.
     */
    @Headers("Domain-Name:https://restapi.service.example/")
    @FormUrlEncoded
    @POST("behaviour/android/notify/setting/save.d")
    fun notifySettingSave(@Field("data") data: String): Observable<HttpResponse<String>>;
}
