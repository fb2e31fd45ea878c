package com.fenvatia.scale.dralerex;

import androidx.annotation.IntRange;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.SimpleHttpResponse;
import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;
import com.fenvatia.scale.dralerex.bean.RopeV2ChallengeItemBean;
import com.fenvatia.scale.dralerex.bean.RopeV2ChallengeMainBean;
import com.fenvatia.scale.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesDetailBean;
import com.fenvatia.scale.dralerex.bean.RopeV2HistoryTargetBean;
import com.fenvatia.scale.dralerex.bean.RopeV2LatestTrainBean;
import com.fenvatia.scale.dralerex.bean.RopeV2MainChartHttpBean;
import com.fenvatia.scale.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.scale.dralerex.bean.RopeV2PreferenceBean;
import com.fenvatia.scale.dralerex.bean.RopeV2RecordDetailDownloadBean;
import com.fenvatia.scale.dralerex.bean.RopeV2RecordPageBean;
import com.fenvatia.scale.dralerex.bean.RopeV2StatisticPageBean;
import com.fenvatia.scale.dralerex.bean.RopeV2TargetBean;
import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupGetTotalBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.RopeGoodsRecommendBean;
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean;
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import rope.v2.ApiPaths;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for the rope service. Every method carries the same Domain-Name header, so
 * moving these calls to another host means editing each annotation.
 */
public interface RopeV2HttpService {

    /**
     * IntRange is only a lint check, and Retrofit sends whatever int is passed. A dateType outside
     * 1 to 4 reaches the server unchanged. startTime is an int, so a millisecond epoch value would
     * overflow it.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/list.json")
    Observable<HttpResponse<RopeV2RecordPageBean>> getRopeRecordPage(@Query("dateType") @IntRange(from = 1, to = 4)
                                                                            int dateType,
                                                                    @Query("limit") int limit,
                                                                    @Query("page") int page,
                                                                    @Query("startTime") int startTime);

    /**
     * This endpoint allows dateType only up to 3, one less than the record list and total calls.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/statistic_page.json")
    Observable<HttpResponse<RopeV2StatisticPageBean>> getRopeStatisticPage(@Query("dateType") @IntRange(from = 1, to = 3) int dateType,
                                                                          @Query("limit") int limit,
                                                                          @Query("lastTimeStamp") int lastTimeStamp);

    /**
     * Retrofit leaves out a query parameter whose value is null. A null macNo therefore sends no
     * macNo at all rather than an empty one.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/statistic_total.json")
    Observable<HttpResponse<RopeV2StatisticPageBean.RopeStatisticBean>> getRopeStatisticTotal(@Query("dateType") @IntRange(from = 1, to = 4) int dateType,
                                                                                             @Query("startTime") int startTime,
                                                                                             @Query("macNo") String macNo);

    /**
     * The same null rule applies here: a null ropeId drops the parameter from the request.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/detail.json")
    Observable<HttpResponse<RopeV2RecordDetailDownloadBean>> getRopeRecordDetail(@Query("ropeId") String ropeId);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/summary/listSevenDaySum.json")
    Observable<HttpResponse<List<RopeV2MainChartHttpBean>>> getChart();

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("data/v2/save.d")
    Observable<HttpResponse<JSONObject>> uploadRopeRecord(@Field("json") String json,
                                                         @Field("versionCode") int versionCode);

    /**
     * The batch form answers with a SimpleHttpResponse instead of the JSONObject body that the
     * single save returns.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("data/v2/batchSave.d")
    Observable<SimpleHttpResponse> uploadRopeRecordBatch(@Field("json") String json,
                                                        @Field("versionCode") int versionCode);


    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/statistic_home.json")
    Observable<HttpResponse<RopeV2MainStaticsBean>> getHomeStatics();

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/listRecent.json")
    Observable<HttpResponse<RopeV2LatestTrainBean>> getLatestTrain(@Query("page") int page);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("data/v2/del.d")
    Observable<SimpleHttpResponse> deleteRopeRecord(@Field("ropeId") String ropeId);

    /**
     * The rope's unbind and bind list (paths as rope.v2.ApiPaths gives them), for the older
     * bind pages' BindRemoteApi.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST(ApiPaths.UNBIND)
    Observable<HttpResponse> unbindRope(@Field("macNo") String macNo);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET(ApiPaths.LIST_BIND)
    Observable<HttpResponse<List<RopeV2BindBean>>> getRopeBindList();

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("user/v2/queryHistoryTarget.json")
    Observable<HttpResponse<RopeV2HistoryTargetBean>> getHistoryTarget();

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("user/v2/queryTarget.json")
    Observable<HttpResponse<RopeV2TargetBean>> getTarget();

    /**
     * Only lint limits type to 1 or 2. Both counts are sent as plain ints.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("user/v2/setTarget.d")
    Observable<HttpResponse> uploadTarget(@Field("targetDuration") int targetDuration,
                                         @Field("targetNum") int targetNum,
                                         @Field("type") @IntRange(from = 1, to = 2) int type);


    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("user/v2/preference.json")
    Observable<HttpResponse<RopeV2PreferenceBean>> getPreference(@Query("versionCode") int versionCode,
                                                                @Query("macNo") String macNo);

    /**
     * Retrofit throws IllegalArgumentException for a null map, or for a null key or value in it. A
     * versionCode key inside the map would be sent alongside the separate versionCode field.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("user/v2/preference.d")
    Observable<HttpResponse<String>> uploadPreference(@FieldMap Map<String, String> paramsMap,
                                                     @Field("versionCode") int versionCode);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("challenge/v2/list_challenge.json")
    Observable<HttpResponse<List<RopeV2ChallengeItemBean>>> getChallengeItemList();

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("challenge/v2/list_challenge_levels.json")
    Observable<HttpResponse<RopeV2ChallengeMainBean>> getChallengeLevelsList(@Query("challengeItemId") int itemId);

    /**
     * monthStamp here and dayStamp below are ints, like the other time parameters. Both endpoints
     * return the same bean type.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/listCalendar.json")
    Observable<HttpResponse<RopeV2ChallengeMainDataBean>> getChallengeList(@Query("monthStamp") int monthStamp);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/list7DayCalendar.json")
    Observable<HttpResponse<RopeV2ChallengeMainDataBean>> getChallengeList7(@Query("dayStamp") int day);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("activity/list_home.json")
    Observable<HttpResponse<RopeV2ChallengeMainListBean>> getHomeList(@Query("versionCode") int versionCode,
                                                                     @Query("page") int page);

    /**
     * Retrofit writes weight with String.valueOf, so 60f goes out as 60.0 and 60.5f as 60.5.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("course/v2/recent_course_recs.json")
    Observable<HttpResponse<List<RopeV2CourseBean.CourseInfoBean>>> getRecentTrainsPage(@Query("weight") float weight);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("course/v2/course_pages.json")
    Observable<HttpResponse<RopeV2CourseBean>> getRopeCoursePage(@Query("page") int page, @Query("weight") float weight);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("user/v2/list_group_mode.json")
    Observable<HttpResponse<RopeV2TrainGroupGetTotalBean>> getGroupModeList();

    /**
     * trains is a JSON string that the caller builds. This interface does not check its content.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("user/v2/setGroupMode.d")
    Observable<HttpResponse<JSONObject>> uploadGroupModeList(@Field("groupId") int groupId,
                                                            @Field("groupName") String groupName,
                                                            @Field("trains") String trainsListJson);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("user/v2/del_group_mode.d")
    Observable<HttpResponse> deleteGroupModeList(@Field("groupId") int groupId);


    /**
     * The two reply calls share field names and differ only in path. acceptOpt is sent as given.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("friend/acceptFriend.d")
    Observable<HttpResponse<String>> replyFriendAccept(@Field("applyUserId") int applyUserId,
                                                      @Field("acceptOpt") int acceptOpt);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("friend/acceptPK.d")
    Observable<HttpResponse<String>> replyPKAccept(@Field("applyUserId") int applyUserId,
                                                  @Field("acceptOpt") int acceptOpt);

    /**
     * heartRatesJson is a pre-serialized string. getHeartRatesDetail queries by the same ropeId.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("data/v2/heartRatesSave.d")
    Observable<SimpleHttpResponse> uploadHeartRates(@Field("ropeId") String ropeId,
                                                   @Field("heartRates") String heartRatesJson);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/heart_rate_detail.json")
    Observable<HttpResponse<RopeV2HeartRatesDetailBean>> getHeartRatesDetail(@Query("ropeId") String ropeId);

    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("goods/listRecommendGoods.json")
    Observable<HttpResponse<RopeGoodsRecommendBean>> getGoodsRecommend();


    /**
     * The body is a boxed Integer, which can be null. Unboxing it straight to int would throw.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @GET("data/v2/check_pop_target_finish.json")
    Observable<HttpResponse<Integer>> getDailyTargetFinish();


    /**
     * This call sends userId explicitly, while setTarget sends none.
     */
    @Headers("Domain-Name:https://api.rope-service.example/rope/android/")
    @FormUrlEncoded
    @POST("user/v2/cancelTarget.d")
    Observable<HttpResponse> cancelTarget(@Field("userId") int userId);

}
