/*
 * Declares the account HTTP endpoints as a Retrofit interface: password, SMS and token login,
 * registration, SMS codes, profile and password changes, third-party account binding, family child
 * members, QR codes and user-data reset. Each method only describes a request; Retrofit builds the
 * implementation, and the returned RxJava Observable sends the request when subscribed and emits
 * the decoded HttpResponse envelope. Most methods give an absolute URL, which Retrofit uses in
 * place of its base URL. Every method attaches a Domain-Name header naming a host base, and some
 * add IssignV1:open or Issign:open. No state is kept, so each call carries all of its own
 * parameters.
 */
package com.fenvatia.scale.logic.http.account;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.SimpleHttpResponse;
import com.fenvatia.scale.logic.bean.DelUserBean;
import com.fenvatia.scale.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.scale.ui.activity.main.setting.bean.MyQRCodeBean;
import com.fenvatia.scale.ui.activity.main.setting.bean.ScanQRCodeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Methods here are stateless request descriptions, so one Retrofit-created instance can serve all
 * callers. The HttpResponse envelope comes from the com.fenvatia.haoqing.common package, not the
 * one AppHttpService uses.
 */
public interface AccountHttpService {

    /**
     * Values in the Object map are turned into strings by Retrofit's string converter. A null key
     * or value makes Retrofit throw when the request is built.
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android/user/addChild.d")
    Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>> addScaleFamilyChild(@FieldMap Map<String,Object> params);

    /**
     * Posts to the same binduser.d path as checkIsBindAccount. Here the caller supplies the whole
     * form body as a map, so the map's keys must match the server's field names exactly.
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android/bind/binduser.d")
    Observable<HttpResponse> bindAccount(@FieldMap Map<String, String> map);

    /**
     * Uses the same path as bindAccount but sends only bindType and openId. Whether the server
     * treats this as a check or a bind depends on those fields alone. A null argument is left out
     * of the form.
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android/bind/binduser.d")
    Observable<HttpResponse> checkIsBindAccount(@Field("bindType") String bindType, @Field("openId") String openId);

    /**
     * GET with a query map and the IssignV1:open header. Map entries become URL-encoded query
     * parameters, and a null key or value makes Retrofit throw.
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/", "IssignV1:open"})
    @GET("https://account.scaleapp.example/api/android//user/check-register.json")
    Observable<HttpResponse> checkIsRegister(@QueryMap Map<String,String> params);

    /**
     * This is the only account endpoint on the restapi host, and its Domain-Name is that host root
     * without the api/android path. validType and versionCode are ints written as decimal strings
     * in the form.
     */
    @Headers({"Domain-Name:https://restapi.scaleapp.example/"})
    @FormUrlEncoded
    @POST("https://restapi.scaleapp.example//api/android/user/checkOldPhoneNo.d")
    Observable<HttpResponse> checkOldPhone(@Field("phoneNo") String phone, @Field("password") String password,
                                  @Field("smsCode") String smsCode, @Field("validType") int validType, @Field("versionCode") int versionCode);

    /**
     * The wire field names, not the Java parameter names, decide what the server receives.
     * countryCode is sent as phoneNo, registerPhone as smsCode, and Code as code.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android//verify/check-code.d")
    Observable<HttpResponse> checkSmsCode(
            @Field("phoneNo") String countryCode,
            @Field("smsCode") String registerPhone,
            @Field("userId") String userId,
            @Field("code") String Code,
            @Field("versionCode") int versionCode
            );

    /**
     * Every field is an int, so a code with leading zeros, such as 0123, would be sent as 123.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/","IssignV1:open"})
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android/verify/certified/check-code.d")
    Observable<HttpResponse> checkSmsCodeNew(
            @Field("smsCode") int smsCode,
            @Field("userId") int userId,
            @Field("code") int code,
            @Field("versionCode") int versionCode
    );



    /**
     * Returns SimpleHttpResponse instead of the HttpResponse envelope the other account methods
     * use. The child is identified only by its int id.
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android/user/delChild.d")
    Observable<SimpleHttpResponse> delScaleFamilyChild(@Field("childUserId") int childUserId);

    /**
     * 易登登录
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android/user/e-login.d")
    Observable<HttpResponse<String>> eLogin(
            @Field("token") String registerPhone,
            @Field("gyuid") String password,
            @Field("deviceUUID") String deviceId,
            @Field("versionCode") int versionCode);

    /**
     * Shares the map conventions of addScaleFamilyChild and returns the same child bean type,
     * decoded from the server's reply.
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android/user/editChild.d")
    Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>> editScaleFamilyChild(@FieldMap Map<String,Object> params);

    /**
     * 编辑个人信息
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/", "Issign:open"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android//user/edit.d")
    Observable<HttpResponse> editUserInfo(@FieldMap Map<String, String> map);

    /**
     * 获取绑定的状态
     */
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    @GET("https://account.scaleapp.example/api/android/user/getBindGrantList.json")
    Observable<HttpResponse<JSONObject>> getBindAndGrantList();

    /**
     *
     * @param userIds 根据子用户的id，查询子用户是否绑定设备
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android//user/device-users.d")
    Observable<HttpResponse<List<DelUserBean>>> getDeviceUserList(@Field("ids") String userIds);

    /**
     * Takes no parameters, so the request is identified by its path and headers alone.
     */
    @GET("https://account.scaleapp.example/api/android/qrcode/fetchUserQrcode.json")
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    Observable<HttpResponse<MyQRCodeBean>> getMyQRCodeInfo();

    /**
     * 用户获取（包含所有账户信息）
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/"})
    @GET("https://account.scaleapp.example/api/android/user/get.json")
    Observable<HttpResponse<String>> getUserInfoByLastTime(@QueryMap Map<String, String> params);

    /**
     * The qrcode string is URL-encoded into the query by Retrofit. A null value drops the
     * parameter instead of sending an empty one.
     */
    @GET("https://account.scaleapp.example/api/android/qrcode/scanQrcode.json")
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    Observable<HttpResponse<ScanQRCodeBean>> getScanQRCodeInfo(@Query("qrcode") String qrcode);

    /**
     * 获取随机验证码
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/", "IssignV1:open"})
    @GET("https://account.scaleapp.example/api/android//user/prelogin.json")
    Observable<HttpResponse<JSONObject>> getRandomkey(@Query("code") String userName, @Query("versionCode") int version);

    /**
     * versionCode is the only query parameter. The reply decodes into ScaleFamilyListBean, whose
     * nested ScaleFamilyChildBean is the same type that addScaleFamilyChild and
     * editScaleFamilyChild return.
     */
    @GET("https://account.scaleapp.example/api/android/user/listChildren.json")
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    Observable<HttpResponse<ScaleFamilyListBean>> getScaleFamilyChildList(@Query("versionCode") int versionCode);

    /**
     * 绑定手机号
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android//user/v5/update-base.d")
    Observable<HttpResponse<JSONObject>> bindPhone(
            @Field("phone") String phone,
            @Field("smsCode") String smsCode,
            @Field("userId") int userId);

    /**
     * 登录
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android//user/login.d")
    Observable<HttpResponse<String>> login(@FieldMap Map<String, String> params);

    /**
     * 验证码登陆
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android//user/sms-login.d")
    Observable<HttpResponse<String>> loginBySms(@FieldMap Map<String, String> params);

    /**
     * 修改密码
     *
     * @param userName   user name
     * @param passWord   pass word
     * @param verifyCode verify code
     * @param versionCode version code
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android//user/update-password.d")
    Observable<HttpResponse> updatePassword(
            @Field("userName") String userName,
            @Field("password") String passWord,
            @Field("smsCode") String verifyCode,
            @Field("versionCode") int versionCode);

    /**
     * 注册
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android//user/register.d")
    Observable<HttpResponse<String>> register(@FieldMap Map<String, String> params);

    /**
     * The path is relative, so Retrofit resolves it against the base URL the Retrofit instance was
     * built with, not against the Domain-Name header value.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("shence/reportUserInfo.d")
    Observable<HttpResponse<Object>> reportUserInfo(@Field("userId") int userId);

    /**
     * 切换账号登录
     */
    @Headers({"Domain-Name:https://account.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("auth/switchLogin.d")
    Observable<HttpResponse<String>> switchLogin(@Field("userId") int userId,
                                        @Field("loginToken") String  loginToken,
                                        @Field("deviceUUID") String  deviceId,
                                        @Field("versionCode") int versionCode);
    /**
     * 用户重置数据
     */
    @Headers({"Domain-Name:https://data.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://data.scaleapp.example/api/android//scale/reset-data.d")
    Observable<HttpResponse> restUserData(
            @Field("userId") String userId,
            @Field("code") String code);

    /**
     * distinctId is sent as the request header t, while distinctId2 is sent as the form field
     * distinctId. registerType is sent as code.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android//verify/v2/code.d")
    Observable<HttpResponse> sendSmsCode(
            @Header("t") String distinctId,
            @Field("phoneNo") String registerPhone,
            @Field("code") String registerType,
            @Field("token") String token,
            @Field("distinctId") String distinctId2,
            @Field("versionCode") int versionCode);

    /**
     * userId travels as an HTTP header named userId, its int value written as decimal text. The
     * only form field is versionCode, which satisfies Retrofit's rule that a form-encoded method
     * needs at least one field.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/", "IssignV1:open"})
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android/verify/certified/code.d")
    Observable<HttpResponse> sendSmsCodeNew(
            @Header("userId") int t,
            @Field("versionCode") int versionCode);

    /**
     * Sends a single distinctId form field. The reply body is decoded as a plain String.
     */
    @Headers({"Domain-Name:https://apisvr.scaleapp.example/api/android/"})
    @FormUrlEncoded
    @POST("https://apisvr.scaleapp.example/api/android//shence/bindlogin.d")
    Observable<HttpResponse<String>> shenceBindLogin(@Field("distinctId") String distinctId);

    /**
     * 同步绑定账户
     */
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android/grant/bindUser.d")
    Observable<HttpResponse> grantBind(@Field("bindType") int bindType,
                               @Field("openUnionId") String openUnionId,
                               @Field("openAccessToken") String openAccessToken,
                               @Field("openId") String openId);
    /**
     * 解除同步绑定
     */
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android/grant/unbindUser.d")
    Observable<HttpResponse> grantUnBind(@Field("bindType") int bindType);

    /**
     * 解绑账户
     */
    @Headers("Domain-Name:https://account.scaleapp.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.scaleapp.example/api/android/bind/unbinduser.d")
    Observable<HttpResponse> unBindAccount(@Field("bindType") String bindType);



}
