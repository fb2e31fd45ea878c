/*
 * Retrofit declarations for the body-report screen: fetching recommendations for a weight reading
 * and switching the favorite status of an expert advice item. Both post form-encoded fields to
 * absolute URLs.
 */
package com.fenvatia.haoqing.logic.http.body;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.main.body.BodyRecommendBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IBodyHttpService {


    /**
     * A null weightInfo is left out of the form body because Retrofit skips null field values,
     * while version is always sent.
     */
    @Headers({"Domain-Name:https://rest.example/"})
    @FormUrlEncoded
    @POST("https://rest.example//behaviour/android/recommend/list.json")
    @NonNull
    Observable<HttpResponse<BodyRecommendBean>> getBodyRecommend(@Field("weightInfo") @Nullable String weightInfo, @Field("versionCode") int version);

    @Headers({"Domain-Name:https://rest.example/"})
    @FormUrlEncoded
    @POST("https://rest.example//behaviour/android/favorite/optExpertAdvice.d")
    @NonNull
    Observable<HttpResponse<JSONObject>> bodyDetailCollect(@Field("expertAdviceId") @Nullable String expertAdviceId, @Field("status") int status);
}
