package com.fenvatia.haoqing.ui.activity.messagepush.net;

import ac0.z_2;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import annotations2.k;

/**
 * All three calls send the same Domain-Name header, and each returns a z_2 wrapping the reply.
 */
public interface MessagePushSettingHttpService {
    @GET("behaviour/android/notify/setting/get.json")
    @Headers({"Domain-Name:https://api.healthapp.example/"})
    @k
    z_2<HttpResponse<MessagePushSettingBean>> notifySettingGet();

    @POST("behaviour/android/notify/setting/save.d")
    @Headers({"Domain-Name:https://api.healthapp.example/"})
    @FormUrlEncoded
    @k
    z_2<String> notifySettingSave(@Field("data") @k String data);

    /**
     * Only this call adds the IssignV1 header on top of Domain-Name.
     */
    @POST("behaviour/android/wechatapp/push.d")
    @Headers({"Domain-Name:https://api.healthapp.example/", "IssignV1:open"})
    @FormUrlEncoded
    @k
    z_2<SimpleHttpResponse> sendWeChatSubscribePush(@Field("openId") @k String openId);
}
