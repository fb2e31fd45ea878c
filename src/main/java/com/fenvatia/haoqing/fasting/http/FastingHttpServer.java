package com.fenvatia.haoqing.fasting.http;

import reactive.Observable2;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.fasting.bean.FastingFaqListBean;
import com.fenvatia.haoqing.fasting.bean.FastingModeListBean;
import com.fenvatia.haoqing.fasting.bean.FastingSettingBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import annotations2.NonNull2;

public interface FastingHttpServer {
    /**
     * Every endpoint here sends the same Domain-Name header; give new endpoints the identical
     * value.
     */
    @GET("behaviour/android/jejunitas/template/list.json")
    @Headers("Domain-Name:https://api.example/")
    @NonNull2
    Observable2<HttpResponse<FastingModeListBean>> getFastingModeList();

    @FormUrlEncoded
    @Headers("Domain-Name:https://api.example/")
    @POST("behaviour/android/jejunitas/startNewSetting.d")
    @NonNull2
    Observable2<HttpResponse<FastingSettingBean>> saveFastingSetting(@Field("templateId") int templateId,
                                                                     @Field("startHour") int startHour,
                                                                     @Field("startMinute") int startMinute,
                                                                     @Field("startSecond") int startSecond,
                                                                     @Field("jejunitasMinute") int jejunitasMinute);

    @FormUrlEncoded
    @Headers("Domain-Name:https://api.example/")
    @POST("behaviour/android/jejunitas/updateSetting.d")
    @NonNull2
    Observable2<HttpResponse<FastingSettingBean>> updateFastingSetting(@Field("id") @NonNull2 String id,
                                                                       @Field("startHour") int startHour,
                                                                       @Field("startMinute") int startMinute,
                                                                       @Field("startSecond") int startSecond,
                                                                       @Field("jejunitasMinute") int jejunitasMinute);

    @FormUrlEncoded
    @Headers("Domain-Name:https://api.example/")
    @POST("behaviour/android/jejunitas/quit.d")
    @NonNull2
    Observable2<HttpResponse<FastingSettingBean>> exitFasting(@Field("id") @NonNull2 String id);

    @GET("behaviour/android/jejunitas/currentSetting.json")
    @Headers("Domain-Name:https://api.example/")
    @NonNull2
    Observable2<HttpResponse<FastingSettingBean>> getFastingSetting();

    @GET("helpapi/android/question/public_api/listOftenByType.json")
    @Headers("Domain-Name:https://api.example/")
    @NonNull2
    Observable2<HttpResponse<FastingFaqListBean>> getFastingFaq(@Query("type") int type);
}
