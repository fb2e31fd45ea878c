package com.fenvatia.scale.logic.httpmanager.service.logout;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.setting.ReasonItemBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 注销账号
 */
public interface LogoutService {

    /**
     * 获取注销的原因
     */
    @GET("user/cancel/getCancelReasons.json")
    @Headers({"Domain-Name:https://restapi.scale.example/api/android/", "Issign:open"})
    Observable<HttpResponse<List<ReasonItemBean>>> getLogoffReason();

    /**
     * 保存注销的原因
     */
    @FormUrlEncoded
    @POST("user/cancel/save.d")
    @Headers({"Domain-Name:https://restapi.scale.example/api/android/", "Issign:open"})
    Observable<HttpResponse> saveLogoffReason(@Field("reasonIds") String reasonIds,
                                     @Field("otherReason") String otherReason);
}
