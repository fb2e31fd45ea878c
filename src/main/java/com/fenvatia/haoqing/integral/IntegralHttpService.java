/*
 * Declares Retrofit endpoints for the points features, each returning an RxJava Observable that
 * performs the call when subscribed. GET methods send their arguments as query parameters, while
 * FormUrlEncoded POST methods send them as form fields in the body. Most wrap the payload in
 * HttpResponse typed by the bean; submitOrderAddress returns SimpleHttpResponse, which carries no
 * typed payload.
 */
package com.fenvatia.haoqing.integral;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.integral.bean.ReportTaskFinishBean;

import java.util.List;

import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.integral.bean.IntegralNotificationBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 积分爆泡接口
 *
 */

public interface IntegralHttpService {
    /**
     * 爆泡接口
     *
     * @param versionCode 版本号
     */
    @Headers("Domain-Name:https://api.example/")
    @FormUrlEncoded
    @POST("activity/android/task/finishTask.d")
    Observable<HttpResponse<ReportTaskFinishBean>> reportTaskFinish(
            @Field("versionCode") int versionCode,
            @Field("type") int type
    );


    // The points-center endpoints IntegralModel reads.
    @GET("credit/credit-home.json")
    Observable<HttpResponse<IntegralHomeBean>> getCreditHome(@Query("versionCode") int versionCode);

    /**
     * History is paged by the page and rows query values.
     */
    @GET("credit/history.json")
    Observable<HttpResponse<List<TaskHistory>>> creditHistory(@Query("page") int page, @Query("rows") int rows);

    @GET("credit/getNewuser7dayTask.json")
    Observable<HttpResponse<List<TaskListBean>>> getNewTask(@Query("versionCode") int versionCode);

    @GET("credit/multi-task.json")
    Observable<HttpResponse<List<TaskListBean>>> getMultiTask(@Query("versionCode") int versionCode);

    @GET("credit/credit-family.json")
    Observable<HttpResponse<List<IntegranBannerBean>>> getCreditFamily(@Query("versionCode") int versionCode);

    /**
     * All log ids travel in one form field as a single string.
     */
    @FormUrlEncoded
    @POST("credit/change.do")
    Observable<HttpResponse<String>> changeCredit(@Field("logIds") String logIds);

    @GET("credit/notification-config.json")
    Observable<HttpResponse<IntegralNotificationBean>> getNotificationConfig();

    @GET("credit/goods-list.json")
    Observable<HttpResponse<GoodsList>> getGoodsList(@Query("versionCode") int versionCode);

    /**
     * Posts only the goods id and returns an OrderBean, as seckillGoods below does.
     */
    @FormUrlEncoded
    @POST("credit/exchange.do")
    Observable<HttpResponse<OrderBean>> exchangeGoods(@Field("goodsId") int goodsId);

    @FormUrlEncoded
    @POST("credit/seckill.do")
    Observable<HttpResponse<OrderBean>> seckillGoods(@Field("goodsId") int goodsId);

    /**
     * Four form fields: the order id plus name, phone and address strings.
     */
    @FormUrlEncoded
    @POST("credit/order-address.do")
    Observable<SimpleHttpResponse> submitOrderAddress(@Field("orderId") int orderId, @Field("name") String name,
            @Field("phone") String phone, @Field("address") String address);
}
