/*
 * Retrofit declarations for app-level calls: a dictionary lookup, the version check, home-page
 * recommendations and confirming an uploaded weight record. Methods whose annotation holds a full
 * URL ignore the client's base URL, while relative paths such as dict/get.json resolve against it.
 */
package com.fenvatia.haoqing.logic.http.app;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.main.body.RecommendGoodsListBean;

import java.util.Map;

import app.update.UpdateInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * app
 *
 */
public interface AppHttpService {


    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("dict/get.json")
    Observable<HttpResponse<JSONObject>> getCommonDictList(@Query("uniqueCode") String uniqueCode);

    /**
     * Each map entry becomes its own query parameter, so the caller decides which version details
     * are sent.
     */
    @Headers("Domain-Name:https://api.example/api/android/")
    @GET("https://api.example/api/android/versions/v2/check.json")
    Observable<HttpResponse<UpdateInfo>> getAppUpgrade(@QueryMap Map<String, String> map);

    /**
     * This call carries two headers; weightInfo and versionCode go in the query string, with the
     * int sent as its decimal text.
     */
    @Headers({"Domain-Name:https://rest.example/", "IssignV1:open"})
    @GET("behaviour/android/recommend/feed/goodsList.json")
    Observable<HttpResponse<RecommendGoodsListBean>> getHomeRecommendGoodsList(@Query("weightInfo") String weightInfo, @Query("versionCode") int version);

    /**
     * The two confirm calls differ only in endpoint path; both send id and type as form fields and
     * expect a string payload.
     */
    @Headers("Domain-Name:https://data.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.example/api/android//upload/comfirm-fuzzy.d")
    Observable<HttpResponse<String>> messageConfirmSelfWeight(@Field("id") String id, @Field("type") String type);

    @Headers("Domain-Name:https://data.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.example/api/android//upload/comfirm-accurate.d")
    Observable<HttpResponse<String>> messageConfirmNoFatWeight(@Field("id") String id, @Field("type") String type);

}
