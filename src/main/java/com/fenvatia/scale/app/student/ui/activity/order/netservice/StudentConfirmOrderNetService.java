package com.fenvatia.scale.app.student.ui.activity.order.netservice;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.app.student.ui.activity.order.model.Coupon;
import com.fenvatia.scale.app.student.ui.activity.order.model.GeneratorInfo;
import com.fenvatia.scale.app.student.ui.activity.order.model.Nothing;
import com.fenvatia.scale.app.student.ui.activity.order.model.SingleSave;
import com.fenvatia.scale.app.student.ui.activity.order.model.StudentOrderCreateOrderResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StudentConfirmOrderNetService {

    /**
     *  获取优惠券
     * @param regionId 地区ID
     * @param versionCode 版本号
     */
    @GET("coupon/instance/list.json")
    Observable<Response<HttpResponse<List<Coupon>>>> getCouponList(
            @Query("regionId") int regionId,
            @Query("versionCode") int versionCode
    );


    /**
     * 购物保存服务
     * @param id 金额生成器id
     * @param skuId 商品id
     * @param couponId 优惠券
     * @param phoneNo 手机号
     * @param credit 兑换对应积分，可空
     * @param regionId 地区ID
     * @param versionCode 版本号
     */
    @FormUrlEncoded
    @Headers({"Issign:open"})
    @POST("order/single-save.d")
    Observable<Response<HttpResponse<SingleSave>>> singleSave(
            @Field("id") int id,
            @Field("skuId") int skuId,
            @Field("couponId") String couponId,
            @Field("phoneNo") String phoneNo,
            @Field("credit") String credit,
            @Field("regionId") int regionId,
            @Field("versionCode") int versionCode
    );


    /**
     * 获取金额生成器详情
     */
    @GET("order/generator-info.json")
    Observable<Response<HttpResponse<GeneratorInfo>>> getGeneratorInfo(
            @Query("id") int id,
            @Query("skuId") int skuId,
            @Query("regionId") int regionId,
            @Query("versionCode") int versionCode
    );




    /**
     * 优惠券校验
     * @param couponCode  优惠券code
     * @param regionId    地区id
     * @param versionCode 版本号
     * @param timeStamp   验证
     */
    @FormUrlEncoded
    @POST("coupon/code/check.json")
    Observable<Response<HttpResponse<Coupon>>> checkCoupon(
            @Field("couponCode") String couponCode,
            @Field("regionId") int regionId,
            @Field("versionCode") int versionCode,
            @Field("timeStamp") long timeStamp
    );

    /**
     * 创建订单
     * @param orderNo 订单号
     * @param tradeType 支付方式
     * @param phoneNo 手机号
     * @param regionId 地区ID
     * @param versionCode 版本号
     */
    @FormUrlEncoded
    @Headers({"Issign:open"})
    @POST("order/trade.d")
    Observable<Response<HttpResponse<StudentOrderCreateOrderResult>>> confirmPay(
            @Field("orderNo") String orderNo,
            @Field("tradeType") String tradeType,
            @Field("phoneNo") String phoneNo,
            @Field("regionId") String regionId,
            @Field("versionCode") String versionCode
    );

    /**
     * 设置订单状态
     * @param orderNo 订单号
     * @param status 状态
     * @param regionId 地区ID
     */
    @FormUrlEncoded
    @POST("order/update-status.d")
    Observable<Response<HttpResponse<Nothing>>> updateStatus(
            @Field("orderNo") String orderNo,
            @Field("status") int status,
            @Field("regionId") int regionId
    );
}
