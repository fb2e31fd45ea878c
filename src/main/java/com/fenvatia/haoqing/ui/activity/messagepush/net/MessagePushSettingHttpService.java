/*
 * Retrofit interface for three notification endpoints: reading the settings, saving them, and
 * asking the server to send a WeChat subscribe push for an openId. Each method returns an RxJava
 * Observable, so a request goes out only when it is subscribed.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.net;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import org.jetbrains.annotations.NotNull;

public interface MessagePushSettingHttpService {
    @GET("behaviour/android/notify/setting/get.json")
    @Headers({"Domain-Name:https://api.healthapp.example/"})
    @NotNull
    Observable<HttpResponse<MessagePushSettingBean>> notifySettingGet();

    /**
     * The whole settings payload travels as one form field named data, and the reply is kept as a
     * raw String instead of being parsed into a bean.
     */
    @POST("behaviour/android/notify/setting/save.d")
    @Headers({"Domain-Name:https://api.healthapp.example/"})
    @FormUrlEncoded
    @NotNull
    Observable<String> notifySettingSave(@Field("data") @NotNull String data);

    @POST("behaviour/android/wechatapp/push.d")
    @Headers({"Domain-Name:https://api.healthapp.example/", "IssignV1:open"})
    @FormUrlEncoded
    @NotNull
    Observable<SimpleHttpResponse> sendWeChatSubscribePush(@Field("openId") @NotNull String openId);
}
