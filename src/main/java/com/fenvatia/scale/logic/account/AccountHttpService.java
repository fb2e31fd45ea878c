/*
 * Retrofit interface for the account calls: changing a password, checking the old phone number,
 * binding a phone, reading the bind and grant list, and binding or unbinding a third-party
 * account. Each method returns an RxJava Observable of HttpResponse, so nothing is sent until a
 * caller subscribes. The POST methods are form-encoded, and each @Field name becomes the form key.
 * Each path is a full URL, which Retrofit uses as given in place of its base URL. Each method also
 * sends a Domain-Name header.
 */
package com.fenvatia.scale.logic.account;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * app http 协议服务
 */
public interface AccountHttpService {

    /**
     * 修改密码
     */
    @POST("https://account.scaleapp.example/api/android//user/update-password.d")
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse> updatePassword(@Field("userName") String username, @Field("password") String password
            , @Field("smsCode") String smsCode, @Field("versionCode") int versionCode);

    /**
     * Sends the phone number, password, SMS code and an int validType as form fields. Its URL and
     * header name a different host from the other methods, and like updatePassword and the grant
     * calls it returns an untyped HttpResponse.
     */
    @POST("https://restapi.scaleapp.example//api/android/user/checkOldPhoneNo.d")
    @Headers("Domain-Name:https://restapi.scaleapp.example/")
    @FormUrlEncoded
    Observable<HttpResponse> checkOldPhone(@Field("phoneNo") String phoneNo, @Field("password") String password,
                                                 @Field("smsCode") String smsCode,
                                                 @Field("validType") int validType);

    /**
     * 绑定手机号
     */
    @POST("https://account.scaleapp.example/api/android//user/v5/update-base.d")
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse<JSONObject>> bindPhone(@Field("phone") String phoneNo, @Field("smsCode")String smsCode,
                                          @Field("userId") int userId);

    /**
     * 获取授权状态
     */
    @GET("https://account.scaleapp.example/api/android//user/getBindGrantList.json")
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    Observable<HttpResponse<JSONObject>> getBindAndGrantList();


    /**
     * 绑定第三方账号
     *
     * @param bindType 第三方类型
     * @param openUnionId 第三方 unionId
     * @param openAccessToken 第三方授权key
     * @param openId 第三方openId
     */
    @POST("https://account.scaleapp.example/api/android/grant/bindUser.d")
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse> grantBind(@Field("bindType") int bindType, @Field("openUnionId") String openUnionId,
                              @Field("openAccessToken") String openAccessToken,
                              @Field("openId") String openId);


    /**
     * 解绑第三方账号
     *
     * @param bindType 第三方类型
     */
    @POST("https://account.scaleapp.example/api/android/grant/unbindUser.d")
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    @FormUrlEncoded
    Observable<HttpResponse> grantUnBind(@Field("bindType") int bindType);
    
}
