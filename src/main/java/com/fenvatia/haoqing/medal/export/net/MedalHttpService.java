/*
 * Declares the medal endpoints as a Retrofit interface: each method maps to one request and
 * returns an RxJava Observable of the shared HttpResponse envelope, typed with the bean that
 * endpoint returns. Paths ending in .json are GETs whose arguments go into the query string, while
 * the three .d paths are form-encoded POSTs whose arguments go into the body. Every method carries
 * the same Domain-Name header, and getPersonalHome alone adds IssignV1:open and reads a community
 * path instead of the medal one. The methods share no state and need no call order among
 * themselves.
 */
package com.fenvatia.haoqing.medal.export.net;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.medal.export.bean.MedalCountBean;
import com.fenvatia.haoqing.medal.export.bean.MedalListBean;
import com.fenvatia.haoqing.medal.export.bean.MedalSupportCheckBean;
import com.fenvatia.haoqing.medal.export.bean.MyMedalBean;
import com.fenvatia.haoqing.medal.export.bean.PersonalHomeBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit sends each argument under the name in its annotation, not the Java parameter name:
 * getModuleRelativeMedal sends nameCodes as type, getWaitReceiveOne sends it as nameCodeNums, and
 * listByNameCode sends nameCodeNum as nameCode. Renaming a parameter therefore changes nothing on
 * the wire, but editing an annotation string does. wear and receiveAll return a raw HttpResponse,
 * so their payload is left untyped.
 */
public interface MedalHttpService {

    // 勋章显示控制
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/checkSupportShow.json")
    Observable<HttpResponse<MedalSupportCheckBean>> getMedalSupportCheck(@Query("versionCode") int version, @Query("nameCodeNum") int nameCodeNum);

    /**
     * 获取与课程有关的勋章信息
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/courseRelativeMedal.json")
    Observable<HttpResponse<List<MedalBean>>> getCourseRelativeMedal();

    /**
     * 获取模块相关勋章
     * @param nameCodes
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/moduleRelativeMedal.json")
    Observable<HttpResponse<List<MedalBean>>> getModuleRelativeMedal(@Query("type")String nameCodes);

    /**
     * 查询登录后勋章相关信息
     * @param userId
     * @param nameCodes
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/getWaitReceiveOne.json")
    Observable<HttpResponse<MedalBean>> getWaitReceiveOne(@Query("userId") long userId, @Query("nameCodeNums") String nameCodes);

    /**
     * 佩戴、卸下
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @POST("behaviour/android/medal/wear.d")
    @FormUrlEncoded
    Observable<HttpResponse> wear(@Field("userId") long userId, @Field("medalId") long medalId, @Field("status") int status);

    /**
     * 一键领取勋章
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @POST("behaviour/android/medal/receiveAll.d")
    @FormUrlEncoded
    Observable<HttpResponse> receiveAll(@Field("userId") long userId);

    /**
     * 发送连续启动天数到服务端
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @POST("behaviour/android/medal/syncLaunchContinueDays.d")
    @FormUrlEncoded
    Observable<HttpResponse<String>> syncContinueLaunchDay(@Field("continueDays") int continueDays);

    /**
     * 获取个人主页信息
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/", "IssignV1:open"})
    @GET("community/android/user/userHome.json")
    Observable<HttpResponse<PersonalHomeBean>> getPersonalHome(@Query("targetUserId") String targetUserId);

    /**
     * 个人中心信息数据获取
     * @param userId
     * 目标查看用户Id
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/personCenter.json")
    Observable<HttpResponse<MedalListBean>> personCenter(@Query("targetUserId") long userId);

    /**
     * 已佩戴勋章查询
     * @param userId
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/getWear.json")
    Observable<HttpResponse<MedalListBean>> getWear(@Query("userId") long userId);

    /**
     * 勋章更多的查询
     * @param userId
     * 当前用户Id
     * @param targetUserId
     * 目标用户Id
     * @param nameCodeNum
     * 所属nameCode
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/listByNameCode.json")
    Observable<HttpResponse<MedalListBean>> listByNameCode(@Query("userId") long userId, @Query("targetUserId") long targetUserId, @Query("nameCode") String nameCodeNum);

    /**
     * 勋章待领取列表
     * @param userId
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/listWaitReceive.json")
    Observable<HttpResponse<MedalListBean>> listWaitReceive(@Query("userId") long userId);


    /**
     * 我的勋章信息数据获取
     * @param userId
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/myMedals.json")
    Observable<HttpResponse<MyMedalBean>> myMedals(@Query("versionCode") int versionCode, @Query("userId") long userId, @Query("targetUserId") long targetUserId);

    /**
     * Fetches the MedalCountBean for one user with a GET on countMedals. The long userId goes into
     * the query as a decimal string, as the other id parameters here do, except getPersonalHome,
     * which already takes its id as a String.
     */
    @Headers({"Domain-Name:https://restapi.fitapp.example/"})
    @GET("behaviour/android/medal/countMedals.json")
    Observable<HttpResponse<MedalCountBean>> getMedalCount(@Query("userId") long userId);

}
