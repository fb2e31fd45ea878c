/*
 * Declares the membership endpoints as a Retrofit interface, each returning an RxJava Observable
 * of the HttpResponse envelope. They cover packages, status, orders and trade verification, code
 * redemption, history, privileges, welfare, device benefit days and a popup. Most calls put the
 * fellow-service/android/ prefix in their Domain-Name header and keep only the rest in the path,
 * while getLesMillsPermission uses the root address with its full path. GETs pass arguments in the
 * query string and the form-encoded POSTs pass them in the body. createVipMemberOrder,
 * verifyVipMemberBuyResult, redeemVipMember and getLesMillsPermission also send IssignV1:open.
 */
package com.fenvatia.haoqing.member;

import io.reactivex.Observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.member.bean.CourseLesMillsPermissionBean;
import com.fenvatia.haoqing.member.bean.DeviceBenefitsBean;
import com.fenvatia.haoqing.member.bean.PlusMemberOperationPopupContentBean;
import com.fenvatia.haoqing.member.bean.RedeemBean;
import com.fenvatia.haoqing.member.bean.VipMemberFellowItemBean;
import com.fenvatia.haoqing.member.bean.VipGalvaNexBean;
import com.fenvatia.haoqing.member.bean.VipGalvaNexListBean;
import com.fenvatia.haoqing.member.bean.VipMemberOrderInfoBean;
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean;
import com.fenvatia.haoqing.member.bean.VipMemberRecordListBean;
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean;
import com.fenvatia.haoqing.member.export.bean.AllVipStatusBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VipMemberHttpService {

    /**
     * When deviceProductIds is null, Retrofit leaves that query parameter out of the URL instead
     * of sending an empty value.
     */
    @GET("fellow/packages.json")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<VipMemberProductPackageListBean>> getVipMemberProductPackage(
            @Query("versionCode") int versionCode, @Query("cardType") int cardType, @Nullable @Query("deviceProductIds") String deviceProductIds);

    @GET("fellow/my-status.json")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<VipMemberStatusBean>> getVipMemberStatus(@Query("versionCode") int versionCode, @Query("cardType") int cardType);

    @FormUrlEncoded
    @POST("order/create.d")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/", "IssignV1:open"})
    Observable<HttpResponse<VipMemberOrderInfoBean>> createVipMemberOrder(@Field("versionCode") int versionCode, @NonNull @Field("fellowPackageId") String fellowPackageId, @Field("payMethod") int payMethod);

    /**
     * cardType is a String here, while every other method takes it as an int, so callers must
     * convert it; the payload is a bare Integer.
     */
    @FormUrlEncoded
    @POST("order/verifyTrade.d")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/", "IssignV1:open"})
    Observable<HttpResponse<Integer>> verifyVipMemberBuyResult(@Field("versionCode") int versionCode, @NonNull @Field("orderSn") String orderSn, @Field("cardType") @NonNull String cardType);

    @FormUrlEncoded
    @POST("order/redeem.d")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/", "IssignV1:open"})
    Observable<HttpResponse<RedeemBean>> redeemVipMember(@NonNull @Field("redeemCode") String redeemCode, @Field("cardType") int cardType);

    @GET("fellow/myAllFellow.json")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<AllVipStatusBean>> getMyAllVipInfo();


    @GET("order/fellow-history.json")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<VipMemberRecordListBean>> getVipMemberOrderList(@Query("versionCode") int versionCode, @Query("cardType") int cardType);


    /**
     * weight is sent in its string form, so 65.5f becomes weight=65.5; supportCourseTypes is
     * marked NonNull.
     */
    @GET("privilege/fellowItems.json")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<VipMemberFellowItemBean>> getVipMemberFellowItemList(@Query("versionCode") int versionCode, @NonNull @Query("supportCourseTypes") String supportCourseTypes, @Query("weight") float weight);


    @GET("privilege/wait_draw_welfare.json")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<VipGalvaNexListBean>> getVipGalvaNexList(@Query("versionCode") int versionCode);


    /**
     * Unlike the order and redeem POSTs, this one sends no IssignV1 header.
     */
    @FormUrlEncoded
    @POST("privilege/receive-welfare.d")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<VipGalvaNexBean>> receiveVipGalvaNex(@Field("versionCode") int versionCode, @Field("welfareId") int welfareId);


    /**
     * A null productIds is dropped from the query, so the request then carries no arguments at
     * all.
     */
    @GET("courseapi/android/laimei/checkPermission.json")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/", "IssignV1:open"})
    Observable<HttpResponse<CourseLesMillsPermissionBean>> getLesMillsPermission(@Nullable @Query("productIds") String productIds);


    /**
     * 查询设备权益天数
     */
    @GET("order/getWaitReceiveFreeDays.json")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<DeviceBenefitsBean>> getDeviceBenefitsDays(@Query("cardType") int cardType);

    /**
     * 领取设备权益会员天数
     */
    @FormUrlEncoded
    @POST("order/receiveDeviceFreeBenefits.d")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<DeviceBenefitsBean>> receiveDeviceBenefits(@Field("cardType") int cardType);


    /**
     * PLUS会员运营弹窗查询接口
     */
    @GET("popUp/get.json")
    @NonNull
    @Headers({"Domain-Name:https://restapi.fitapp.example/fellow-service/android/"})
    Observable<HttpResponse<PlusMemberOperationPopupContentBean>> getPlusMemberOperationPopupContent();

}
