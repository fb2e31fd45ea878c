/*
 * Retrofit declarations for managing family members: listing them, adding, updating, removing or
 * registering one, and reading and answering family messages. Every call names an absolute account
 * URL, so the client's base URL plays no part; POST calls send form fields and GET calls send
 * query parameters. Calls typed with a raw HttpResponse carry no typed payload.
 */
package com.fenvatia.haoqing.logic.http.family;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberInfoBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 家庭
 *
 */
public interface FamilyHttpService {

    @Headers("Domain-Name:https://account.example/api/android/")
    @GET("https://account.example/api/android/relative/list.json")
    Observable<HttpResponse<List<FamilyMemberInfoBean>>> getFamliyList();

    /**
     * Sends phone, target user id, password and SMS code together in one form; the server reads
     * userID under the field name targetUserId.
     */
    @Headers("Domain-Name:https://account.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.example/api/android/user/v4/update-base.d")
    Observable<HttpResponse> updateFamily(@Field("phone")String phone, @Field("targetUserId")String userID, @Field("password")String password,@Field("smsCode")String smsCode);

    /**
     * The Java parameters map to different field names: phone to targetPhoneNo, relationName to
     * relevanceName and isbidirection to bidirection.
     */
    @Headers("Domain-Name:https://account.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.example/api/android/relative/subscribe.d")
    Observable<HttpResponse> addFamily(@Field("targetPhoneNo")String phone, @Field("relevanceName")String relationName, @Field("bidirection")String isbidirection);

    /**
     * Every value travels as text, including versionCode; moreId is sent as the field id.
     */
    @Headers("Domain-Name:https://account.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.example/api/android/relative/update-status.d")
    Observable<HttpResponse> delectFamily(@Field("status") String status, @Field("isIndependence") String isIndependence, @Field("id") String moreId, @Field("versionCode") String versionCode);

    @Headers("Domain-Name:https://account.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.example/api/android/user/v3/register-child.d")
    Observable<HttpResponse> registerFamily(@Field("puId")String puId, @Field("userName")String userName, @Field("password")String password,@Field("smsCode")String smsCode);


    /**
     * lastTime and versionCode go in the query string as given, and a null value is dropped from
     * the URL.
     */
    @Headers("Domain-Name:https://account.example/api/android/")
    @GET("https://account.example/api/android/relative/messages.json")
    Observable<HttpResponse<JSONObject>> getFamliyMessage(@Query("lastTime") String lastTime,@Query("versionCode") String versionCode);


    /**
     * messageId is sent as field id and applyStatus as status.
     */
    @Headers("Domain-Name:https://account.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.example/api/android/relative/message/update-status.d")
    Observable<HttpResponse> replyFamilyApply(@Field("id") String messageId, @Field("status") String applyStatus);

}
