/*
 * Declares Retrofit calls for managing relatives linked to the signed-in account: listing them,
 * adding one by phone number, registering a child account, updating a member's login data,
 * removing a link, reading and answering family messages, and paging another user's weight
 * records. Each method puts an absolute URL in its GET or POST annotation. Retrofit uses an
 * absolute URL as it stands, so the host is fixed per call. Each call also sends a Domain-Name
 * header naming the same API root. Every call returns an RxJava Observable wrapping HttpResponse,
 * so nothing is sent until it is subscribed.
 */
package com.fenvatia.scale.logic.http.family;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.family.FamilyMemberInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Form fields and queries are all typed String, so callers convert flags, ids, page numbers and
 * version codes to text before calling.
 */
public interface FamilyHttpService {

    /**
     * 获取家人列表
     */
    @Headers("Domain-Name:https://account.scale.example/api/android/")
    @GET("https://account.scale.example/api/android/relative/list.json")
    Observable<HttpResponse<List<FamilyMemberInfoBean>>> getFamliyList();

    /**
     * 添加家人
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://account.scale.example/api/android/")
    @POST("https://account.scale.example/api/android/relative/subscribe.d")
    Observable<HttpResponse> addFamily(@Field("targetPhoneNo") String targetPhoneNo,
                              @Field("relevanceName") String relevanceName,
                              @Field("bidirection") String bidirection);

    /**
     * 注册新账号
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://account.scale.example/api/android/")
    @POST("https://account.scale.example/api/android/user/v3/register-child.d")
    Observable<HttpResponse> registerFamily(@Field("puId") String puId,
                                   @Field("userName") String userName,
                                   @Field("password") String password,
                                   @Field("smsCode") String smsCode);

    /**
     * Sends a member's phone, password and SMS code to the update-base endpoint. The Java
     * parameter userId is sent under the form name targetUserId.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://account.scale.example/api/android/")
    @POST("https://account.scale.example/api/android/user/v4/update-base.d")
    Observable<HttpResponse> updateFamily(@Field("phone") String phone,
                                 @Field("targetUserId") String userId,
                                 @Field("password") String password,
                                 @Field("smsCode") String smsCode);

    /**
     * 删除家人
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://account.scale.example/api/android/")
    @POST("https://account.scale.example/api/android/relative/update-status.d")
    Observable<HttpResponse> delectFamily(@Field("status") String status,
                                 @Field("isIndependence") String isIndependence,
                                 @Field("id") String id,
                                 @Field("versionCode") String versionCode);

    /**
     * 查询自己家人消息
     */
    @GET("https://account.scale.example/api/android/relative/messages.json")
    @Headers("Domain-Name:https://account.scale.example/api/android/")
    Observable<HttpResponse<JSONObject>> getFamliyMessage(@Query("lastTime") String lastTime, @Query("versionCode") String versionCode);

    /**
     * Posts a message id together with the new status string to the message update-status
     * endpoint. Only the raw HttpResponse is returned, with no typed body.
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://account.scale.example/api/android/")
    @POST("https://account.scale.example/api/android/relative/message/update-status.d")
    Observable<HttpResponse> replyFamilyApply(@Field("id") String id, @Field("status") String status);

    /**
     * 查询家人体重信息
     */
    @GET("https://data.scale.example/api/android/scale/list-other.json")
    @Headers("Domain-Name:https://data.scale.example/api/android/")
    Observable<HttpResponse<String>> getFamliyWeightList(
            @Query("targetUserId") String userId,
            @Query("startTime") String startTime,
            @Query("pageNum") String pageNum);
}
