/*
 * Declares the Retrofit endpoints for the mall: login, the two collect reports, the banner list,
 * image download, cart and order messages, and new-user coupons. Every method except
 * browseCollect, clickCollect and download names a host in a Domain-Name header. The paths are
 * relative, and download takes a full URL through @Url. Each method returns an RxJava Observable.
 */
package com.fenvatia.haoqing.mall.model;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.mall.AdBean;
import com.fenvatia.haoqing.mall.bean.MallCouponsDataBean;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The banner list sends Cache-Control no-cache and returns Response so AdModel can read the ETag
 * header. The cart and order messages share one path and differ only by the startTime query.
 */
public interface YouzanServer {

    /**
     * 登录
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://apisvr.shop.example/")
    @POST("android/api/youzan/login.d")
    Observable<HttpResponse<YouzanLoginBean>> login(@Field("userId") String userId);

    /**
     * A form POST; YouzanMode drops its data and emits an empty JSONObject.
     */
    @FormUrlEncoded
    @POST("youzan/goods/browse/collect.d")
    Observable<HttpResponse<JSONObject>> browseCollect(@Field("goodsUrl") String goodsUrl);

    /**
     * The goodsUrl parameter goes out under the form field redirectUrl, and the call returns
     * Response so the caller sees the status and headers.
     */
    @FormUrlEncoded
    @POST("youzan/goods/click/collect.d")
    Observable<Response<HttpResponse<JSONObject>>> clickCollect(
            @Field("redirectUrl") String goodsUrl,
            @Field("desc") String desc,
            @Field("imgUrl") String imgUrl);

    /**
     * 获取轮播图
     */
    @Headers({
            "Domain-Name:https://sq.shop.example/api/android/",
            "Cache-Control:no-cache"})
    @GET("adlunbo/list.json")
    Observable<Response<HttpResponse<List<AdBean>>>> list(
            @Query("userId") String userId,
            @Query("area") int area,
            @Query("versionCode") int versionCode);

    /**
     * 下载图片到本地
     */
    @GET
    @Headers({
            "Request:Not_Default_Request"}
    )
    Observable<ResponseBody> download(@Url String fileUrl);

    /**
     * 获取用户购物车状态消息。
     */
    @GET("api/android/message/get.json")
    @Headers("Domain-Name:https://apisvr.shop.example/")
    Observable<HttpResponse<JSONObject>> getCartMessage();

    /**
     * 检索用户购物信息
     */
    @GET("api/android/message/get.json")
    @Headers("Domain-Name:https://apisvr.shop.example/")
    Observable<HttpResponse<JSONObject>> getOrderMessage(@Query("startTime") long startTime);

    /**
     * 检查是否有新人专享优惠券
     */
    @GET("appapi/android/youzan/listNewUserCoupon.json")
    @Headers("Domain-Name:https://restapi.shop.example/")
    Observable<HttpResponse<MallCouponsDataBean>> checkNewUserCouponsStatus();

    /**
     * 领取新人优惠券
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.shop.example/")
    @POST("appapi/android/youzan/receiveNewUserCoupon.d")
    Observable<HttpResponse<MallCouponsDataBean>> receiveNewUserCouponsBean(@Field("versionCode") int versionCode);
}
