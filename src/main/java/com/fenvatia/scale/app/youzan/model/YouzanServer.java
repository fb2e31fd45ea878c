/*
 * Retrofit declarations for the mall server: login, the ad list that AdModel caches, click and
 * page-open tracking, and order and cart message checks. The ad list returns the raw Response so
 * AdModel can read its ETag header. It also sends Cache-Control: no-cache, so the request is
 * revalidated with the server. clickCollect sends the value passed as goodsType in the desc field
 * and goodsId in the imgUrl field. getOrderMessage and getCartMessage call the same path and
 * differ only in the startTime query.
 */
package com.fenvatia.scale.app.youzan.model;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.app.youzan.AdBean;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.net.ServerResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 有赞商城接口定义
 */
public interface YouzanServer {


    /**
     * Form-encoded POST whose userId field holds the decimal text that YouzanMode.login builds.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.example/")
    @POST("android/api/youzan/login.d")
    Observable<HttpResponse<YouzanLoginBean>> login(@Field("userId") String userId);

    /**
     * 广告列表
     *
     * @return
     */
    @Headers({"Domain-Name:https://store.example/api/android/" , "Cache-Control:no-cache"})
    @GET("adlunbo/list.json")
    Observable<Response<HttpResponse<List<AdBean>>>> list(@Query("userId") String userId,
                                                        @Query("area") int area,
                                                        @Query("versionCode") int versionCode);


    /**
     * 广告点击打标
     * @param redirectUrl
     * @param goodsType
     * @param goodsId
     * @return
     */
    @POST("youzan/goods/click/collect.d")
    @FormUrlEncoded
    Observable<Response<ServerResponse>> clickCollect(@Field("redirectUrl") String redirectUrl,
                                                     @Field("desc") String goodsType,
                                                     @Field("imgUrl") String goodsId);

    /**
     * 打开页面打标
     * @param url
     * @return
     */
    @POST("youzan/goods/browse/collect.d")
    @FormUrlEncoded
    Observable<HttpResponse<JSONObject>> browseCollect(@Field("goodsUrl") String url);


    /**
     * 获取商城订单消息
     * @return
     */
    @GET("api/android/message/get.json")
    @Headers("Domain-Name:https://api.example/")
    Observable<HttpResponse<JSONObject>> getOrderMessage(@Query("startTime")long startTime);


    /**
     * 获取商城购物车消息
     * @return
     */
    @GET("api/android/message/get.json")
    @Headers("Domain-Name:https://api.example/")
    Observable<HttpResponse<JSONObject>> getCartMessage();

}
