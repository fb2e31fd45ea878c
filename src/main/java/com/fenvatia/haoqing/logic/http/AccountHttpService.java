/*
 * Declares the Retrofit endpoints for account work: registration checks, password, SMS and
 * third-party login, SMS verification, profile and settings sync, phone binding, family members,
 * QR codes and third-party account binding. Each method describes one HTTP request and returns an
 * RxJava Observable of a response wrapper; where a type argument is given it is the payload type,
 * and raw HttpResponse leaves the payload untyped. The Domain-Name header on each method matches
 * the host prefix of its absolute URL where one is given, and several calls also carry an IssignV1
 * or Issign header set to open.
 */
package com.fenvatia.haoqing.logic.http;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.logic.bean.DelUserBean;
import com.fenvatia.haoqing.logic.bean.UserSettingCloudBean;
import com.fenvatia.haoqing.ui.activity.loginusermanager.scale.bean.ScaleFamilyListBean;
import com.fenvatia.haoqing.ui.activity.main.setting.bean.MyQRCodeBean;
import com.fenvatia.haoqing.ui.activity.main.setting.bean.ScanQRCodeBean;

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

public interface AccountHttpService {

    /**
     * Sends every map entry as a URL query parameter. The raw response type means the payload
     * arrives untyped.
     */
    @Headers({"Domain-Name:https://account.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @GET("https://account.healthscale.example/api/android//user/check-register.json")
    Observable<HttpResponse> checkIsRegister(@QueryMap Map<String, String> map);


    /**
     * The phone number goes out under the query name code, not phoneNo, together with the int app
     * version. The reply's data is parsed as a fastjson JSONObject, so the caller reads keys from
     * it.
     */
    @Headers({
            "Domain-Name:https://account.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @GET("https://account.healthscale.example/api/android//user/prelogin.json")
    Observable<HttpResponse<JSONObject>> getRandomkey(@Query("code") String phoneNo, @Query("versionCode") int versionCode);

    /**
     * This is a form-encoded POST whose whole body comes from the map. The payload is a String, so
     * any structure in it has to be parsed by the caller.
     */
    @Headers({"Domain-Name:https://account.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android//user/login.d")
    Observable<HttpResponse<String>> login(@FieldMap Map<String, String> paramMap);


    /**
     * Same shape as login, sent to the SMS login path: all form fields come from the caller's map
     * and the payload is returned as a String.
     */
    @Headers({"Domain-Name:https://account.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android//user/sms-login.d")
    Observable<HttpResponse<String>> loginBySms(@FieldMap Map<String, String> paramMap);


    /**
     * Registration follows the login pattern: a caller-built form map in, a String payload out, on
     * the register path.
     */
    @Headers({"Domain-Name:https://account.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android//user/register.d")
    Observable<HttpResponse<String>> register(@FieldMap Map<String, String> paramMap);


    /**
     * Takes no arguments and carries no IssignV1 flag. The reply payload is deserialized as a
     * boxed Integer.
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @GET("https://apisvr.healthscale.example/api/android/apps/currentTime.json")
    Observable<HttpResponse<Integer>> getCurrentTime();


    /**
     * The path is relative, so Retrofit resolves it against the base URL the instance was built
     * with. The payload maps to UserSettingCloudBean.
     */
    @Headers("Domain-Name:https://restapi.healthscale.example/")
    @GET("behaviour/android/userSetting/get.json")
    Observable<HttpResponse<UserSettingCloudBean>> getUserSettingBean();

    /**
     * This is the save counterpart of getUserSettingBean, also on a relative path. Map values are
     * Objects, which Retrofit turns into form text through its string conversion. The reply is
     * read as SimpleHttpResponse rather than a generic HttpResponse.
     */
    @Headers("Domain-Name:https://restapi.healthscale.example/")
    @FormUrlEncoded
    @POST("behaviour/android/userSetting/save.d")
    Observable<SimpleHttpResponse> saveUserSetting(@FieldMap Map<String, Object> map);


    /**
     * The timestamp travels as the HTTP header t rather than as a form field. Phone, code, token,
     * distinctId and the int version are form fields, and Retrofit leaves out any field whose
     * value is null.
     */
    @Headers({"Domain-Name:https://apisvr.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android//verify/v2/code.d")
    Observable<HttpResponse> sendSmsCode(@Header("t") String time, @Field("phoneNo") String phoneNo,
                                          @Field("code") String code, @Field("token") String token,
                                          @Field("distinctId") String distinctId,
                                          @Field("versionCode") int versionCode);


    /**
     * Unlike the other account calls, this one carries Issign:open instead of IssignV1:open. The
     * edited fields come entirely from the map.
     */
    @Headers({"Domain-Name:https://account.healthscale.example/api/android/",
            "Issign:open"
    })
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android//user/edit.d")
    Observable<HttpResponse> editUserInfo(@FieldMap Map<String, String> paramMap);


    /**
     * Goes to the data host. The value passed as token is posted under the form name code, next to
     * userId.
     */
    @Headers("Domain-Name:https://data.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://data.healthscale.example/api/android//scale/reset-data.d")
    Observable<HttpResponse> restUserData(@Field("userId") String userId, @Field("code") String token);


    /**
     * The parameter named code is posted as smsCode, and validType is an int the caller chooses.
     * Because Retrofit drops null fields, a null password or SMS code is simply absent from the
     * form.
     */
    @Headers("Domain-Name:https://restapi.healthscale.example/")
    @FormUrlEncoded
    @POST("https://restapi.healthscale.example//api/android/user/checkOldPhoneNo.d")
    Observable<HttpResponse> checkOldPhone(@Field("phoneNo") String phoneNo,
                                         @Field("password") String password,
                                         @Field("smsCode") String code, @Field("validType") int validType,
                                         @Field("versionCode") int versionCode);


    /**
     * Identifies the user through the userId request header, written as an int. The only form
     * field is versionCode, and no phone number is sent.
     */
    @Headers({"Domain-Name:https://apisvr.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android/verify/certified/code.d")
    Observable<HttpResponse> sendSmsCodeNew(@Header("userId") int userId,
                                          @Field("versionCode") int versionCode);

    /**
     * All four form fields are ints, which Retrofit writes as decimal text. The check is keyed by
     * userId and code rather than by a phone number.
     */
    @Headers({"Domain-Name:https://apisvr.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android/verify/certified/check-code.d")
    Observable<HttpResponse> checkSmsCodeNew(@Field("smsCode") int smsCode,
                                           @Field("userId") int userId,
                                           @Field("code") int code,
                                           @Field("versionCode") int versionCode);


    /**
     * Posts the new phone and SMS code for the given int userId, without any IssignV1 flag. The
     * payload comes back as a JSONObject.
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android//user/v5/update-base.d")
    Observable<HttpResponse<JSONObject>> bindPhone(@Field("phone") String phone,
                                                 @Field("smsCode") String code,
                                                 @Field("userId") int userId);


    /**
     * The account is named by userName rather than a numeric id. The new password, SMS code (sent
     * as smsCode) and version are sent as form fields.
     */
    @Headers({"Domain-Name:https://account.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android//user/update-password.d")
    Observable<HttpResponse> updatePassword(@Field("userName") String userName,
                                              @Field("password") String password,
                                           @Field("smsCode") String code,
                                              @Field("versionCode") int versionCode);

    /**
     * The path is relative, so the host comes from the Retrofit base URL. Posts only the int
     * userId and reads the payload as a plain Object.
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("shence/reportUserInfo.d")
    Observable<HttpResponse<Object>> reportUserInfo(@Field("userId") int userId);

    /**
     * This absolute-URL call goes to the same host prefix as reportUserInfo. It posts only a
     * distinctId and returns a String payload.
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android//shence/bindlogin.d")
    Observable<HttpResponse<String>> shenceBindLogin(@Field("distinctId") String distinctId);

    /**
     * 获取用户家庭成员
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @GET("https://account.healthscale.example/api/android/user/listChildren.json")
    Observable<HttpResponse<ScaleFamilyListBean>> getScaleFamilyChildList(@Query("versionCode") int versionCode);

    /**
     * 添加用户家庭成员
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android/user/addChild.d")
    Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>> addScaleFamilyChild(@FieldMap Map<String, Object> paramMap);

    /**
     * 编辑用户家庭成员
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android/user/editChild.d")
    Observable<HttpResponse<ScaleFamilyListBean.ScaleFamilyChildBean>> editScaleFamilyChild(@FieldMap Map<String, Object> paramMap);

    /**
     * 删除用户家庭成员
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android/user/delChild.d")
    Observable<SimpleHttpResponse> delScaleFamilyChild(@Field("childUserId") int childUserId);

    /**
     * 家庭成员——我的二维码（获取我的二维码链接）
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @GET("https://account.healthscale.example/api/android/qrcode/fetchUserQrcode.json")
    Observable<HttpResponse<MyQRCodeBean>> getMyQRCodeInfo();

    /**
     * 家庭成员——扫描二维码（查询二维码信息）
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @GET("https://account.healthscale.example/api/android/qrcode/scanQrcode.json")
    Observable<HttpResponse<ScanQRCodeBean>> getScanQRCodeInfo(@Query("qrcode") String qrcode);

    /**
     * Reads the user record with caller-supplied query parameters. The payload is left as a String
     * for the caller to parse.
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @GET("https://account.healthscale.example/api/android/user/get.json")
    Observable<HttpResponse<String>> getUserInfoByLastTime(@QueryMap Map<String, String> paramMap);

    /**
     * Takes no parameters, and the reply payload comes back as one JSONObject.
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @GET("https://account.healthscale.example/api/android/user/getBindGrantList.json")
    Observable<HttpResponse<JSONObject>> getBindAndGrantList();

    /**
     * 第三方授权绑定
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android/grant/bindUser.d")
    Observable<HttpResponse> grantBind(@Field("bindType") int code,
                                        @Field("openUnionId") String openUnionId,
                                        @Field("openAccessToken") String openAccessToken,
                                        @Field("openId") String openid);


    /**
     * Posts a caller-built form to bind/binduser.d, the same path that checkIsBindAccount uses.
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android/bind/binduser.d")
    Observable<HttpResponse> bindAccount(@FieldMap Map<String, String> params);

    /**
     * Hits the same bind/binduser.d path as bindAccount but sends only bindType and openId. Here
     * bindType is a String, unlike the int taken by grantBind.
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android/bind/binduser.d")
    Observable<HttpResponse> checkIsBindAccount(@Field("bindType") String type,@Field("openId") String openId);

    /**
     * Unbinds by bindType alone, given as a String. The grant-based counterpart grantUnBind takes
     * an int instead.
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android/bind/unbinduser.d")
    Observable<HttpResponse> unBindAccount(@Field("bindType") String s);

    /**
     * 第三方授权解绑
     */
    @Headers("Domain-Name:https://account.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android/grant/unbindUser.d")
    Observable<HttpResponse> grantUnBind(@Field("bindType") int bindType);


    /**
     * E站通登录
     */
    @Headers({"Domain-Name:https://account.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("https://account.healthscale.example/api/android/user/e-login.d")
    Observable<HttpResponse<String>> eLogin(@Field("token") String token,
                                          @Field("gyuid") String gyuid,
                                          @Field("deviceUUID") String deviceUUID,
                                          @Field("versionCode") int versionCode);


    /**
     * 校验sms code
     *
     * @param phone       手机号
     * @param smsCode     验证码
     * @param userId      账户id
     * @param password    密码
     */
    @Headers({"Domain-Name:https://apisvr.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android//verify/check-code.d")
    Observable<HttpResponse> checkSmsCode(@Field("phoneNo") String phone,
                                           @Field("smsCode") String smsCode,
                                           @Field("userId") String userId,
                                           @Field("code") String password,
                                           @Field("versionCode") int versionCode);


    /**
     * The path is relative, so it resolves against the Retrofit base URL. Posts the int userId,
     * the login token, the device UUID and version, and returns a String payload.
     */
    @Headers({"Domain-Name:https://account.healthscale.example/api/android/",
            "IssignV1:open"
    })
    @FormUrlEncoded
    @POST("auth/switchLogin.d")
    Observable<HttpResponse<String>> switchLogin(@Field("userId") int userId,
                                               @Field("loginToken") String loginToken,
                                               @Field("deviceUUID") String deviceUUID,
                                               @Field("versionCode") int versionCode);


    /**
     * 获取设备用户列表
     *
     * @param deviceId
     */
    @Headers("Domain-Name:https://apisvr.healthscale.example/api/android/")
    @FormUrlEncoded
    @POST("https://apisvr.healthscale.example/api/android//user/device-users.d")
    Observable<HttpResponse<List<DelUserBean>>> getDeviceUserList(@Field("ids") String deviceId);
}
