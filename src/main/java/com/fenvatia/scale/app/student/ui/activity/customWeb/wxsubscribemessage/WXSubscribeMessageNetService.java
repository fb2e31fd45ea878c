/*
 * Retrofit declaration of one form-encoded POST that asks the server to send a subscribe message.
 * It wraps the reply in Response, so callers can read the HTTP status along with the HttpResponse
 * body, whose Nothing payload has no fields.
 */
package com.fenvatia.scale.app.student.ui.activity.customWeb.wxsubscribemessage;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.app.student.ui.activity.order.model.Nothing;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WXSubscribeMessageNetService {

    /** 微信会话发送订阅消息
     * @param openId 学生微信
     * @param scene 进入页面参数
     * @param type 消息类型
     * */
    @FormUrlEncoded
    @POST("weixin/subscribemsg/send.d")
    Observable<Response<HttpResponse<Nothing>>>sendSubscribeMessage(@Field("openId") String openId,
                                                             @Field("scene") String scene,
                                                             @Field("type") String type);

}
