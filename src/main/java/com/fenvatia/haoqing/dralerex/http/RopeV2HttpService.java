/*
 * Declares the Retrofit endpoints for the rope feature: course pages and recent recommendations,
 * user targets, statistics and record deletion, preferences, the home list, friend and PK replies,
 * training group modes, the weekly chart, challenge levels and calendars, and recommended goods.
 * Each method returns an RxJava Observable, which Retrofit can only build when an RxJava call
 * adapter is registered, and the request is sent when the Observable is subscribed to. The body is
 * parsed into the HttpResponse or SimpleHttpResponse type that the method declares. Reads are GET
 * calls that pass their arguments as query parameters, and every write is a form-encoded POST
 * whose @Field values form the body. All twenty methods carry the same Domain-Name header, so
 * changing that value means editing each annotation.
 */
package com.fenvatia.haoqing.dralerex.http;

import io.reactivex.Observable;

import androidx.annotation.IntRange;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.dralerex.bean.RopeV2ChallengeMainBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainChartHttpBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2PreferenceBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2StatisticPageBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TargetBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.RopeGoodsRecommendBean;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean;
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RopeV2HttpService {

    /*
     * 获取跳绳课程
     */
    @GET("course/v2/course_pages.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeV2CourseBean>> getRopeCoursePage(@Query("page") int page, @Query("weight") float weight);

    /*
     * 获取最近课程推荐
     */
    @GET("course/v2/recent_course_recs.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<List<RopeV2CourseBean.CourseInfoBean>>> getRecentTrainsPage(@Query("weight") float weight);


    /*
     * 查询用户实现目标
     */
    @GET("user/v2/queryTarget.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeV2TargetBean>> getTarget();

    /*
     * 设置用户实现目标
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    @POST("user/v2/setTarget.d")
    Observable<HttpResponse> uploadTarget(@Field("targetDuration") int targetDuration, @Field("targetNum") int targetNum, @Field("type")@IntRange(from = 1, to = 2) int type);

    /*
     * 取消用户目标
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    @POST("user/v2/cancelTarget.d")
    Observable<HttpResponse> cancelTarget(@Field("userId") int userId);


    /*
     * 获取跳绳数据滑页
     */
    @GET("data/v2/statistic_total.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeV2StatisticPageBean.RopeStatisticBean>> getRopeStatisticTotal(@Query("dateType")@IntRange(from = 1, to = 4) int dateType, @Query("startTime") int startTime, @Query("macNo") String macNo);


    /*
     * 删除跳绳记录
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    @POST("data/v2/del.d")
    Observable<SimpleHttpResponse> deleteRopeRecord(@Field("ropeId") String ropeId);

    /*
     *获取设置
     */
    @GET("user/v2/preference.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeV2PreferenceBean>> getPreference(@Query("versionCode") int versionCode, @Query("macNo") String macNo);

    /*
     *上报设置
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    @POST("user/v2/preference.d")
    Observable<HttpResponse<String>> uploadPreference(@FieldMap Map<String, String> map, @Field("versionCode") int versionCode);

    /*
     *获取首页数据
     */
    @GET("activity/list_home.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeV2ChallengeMainListBean>> getHomeList(@Query("versionCode") int versionCode, @Query("page") int page);

    /*
     * 好友切磋接受
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    @POST("friend/acceptFriend.d")
    Observable<HttpResponse<String>> replyFriendAccept(@Field("applyUserId") int applyUserId, @Field("acceptOpt") int acceptOpt);


    /*
     * PK 接受
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    @POST("friend/acceptPK.d")
    Observable<HttpResponse<String>> replyPKAccept(@Field("applyUserId") int applyUserId, @Field("acceptOpt") int acceptOpt);

    /*
     * 上传组合
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    @POST("user/v2/setGroupMode.d")
    Observable<HttpResponse<JSONObject>> uploadGroupModeList(@Field("groupId") int groupId, @Field("groupName") String groupName, @Field("trains") String trains);

    /*
     * 获取组合列表
     */
    @GET("user/v2/list_group_mode.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeV2TrainGroupGetTotalBean>> getGroupModeList();


    /*
     * 删除个组合
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    @POST("user/v2/del_group_mode.d")
    Observable<HttpResponse> deleteGroupModeList(@Field("groupId") int groupId);


    /*
     * 获取首页周统计
     */
    @GET("data/summary/listSevenDaySum.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<List<RopeV2MainChartHttpBean>>> getChart();

    /*
     * 获取挑战对应等级
     */
    @GET("challenge/v2/list_challenge_levels.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeV2ChallengeMainBean>> getChallengeLevelsList(@Query("challengeItemId")int challengeItemId);

    /*
     * 获取挑战日历统计
     */
    @GET("data/v2/listCalendar.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeV2ChallengeMainDataBean>> getChallengeList(@Query("monthStamp")int monthStamp);


    /*
     * 获取挑战7天数据
     */
    @GET("data/v2/list7DayCalendar.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeV2ChallengeMainDataBean>> getChallengeList7(@Query("dayStamp")int dayStamp);


    /*
     * 后台推荐商品
     */
    @GET("goods/listRecommendGoods.json")
    @Headers("Domain-Name:https://api.service.example/rope/android/")
    Observable<HttpResponse<RopeGoodsRecommendBean>> getGoodsRecommend();
}
