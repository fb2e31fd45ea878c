package com.fenvatia.haoqing.logic.http.body;

import reactive.Observable2;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.main.body.BodyRecommendBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import annotations2.NonNull2;
import annotations2.Nullable2;

public interface IBodyHttpService {


    @Headers({"Domain-Name:https://rest.example/"})
    @FormUrlEncoded
    @POST("https://rest.example//behaviour/android/recommend/list.json")
    @NonNull2
    Observable2<HttpResponse<BodyRecommendBean>> getBodyRecommend(@Field("weightInfo") @Nullable2 String weightInfo, @Field("versionCode") int version);

    @Headers({"Domain-Name:https://rest.example/"})
    @FormUrlEncoded
    @POST("https://rest.example//behaviour/android/favorite/optExpertAdvice.d")
    @NonNull2
    Observable2<HttpResponse<JSONObject>> bodyDetailCollect(@Field("expertAdviceId") @Nullable2 String expertAdviceId, @Field("status") int status);
}
