/*
 * Declares the Retrofit calls for weight-target plans: reading recommendations, previews, plan
 * details and history, and creating, changing, stopping, downgrading and deleting plans. Each
 * method returns an RxJava Observable, and the request is made when that Observable is subscribed
 * to. GET calls send their arguments as URL query parameters, while POST calls are
 * @FormUrlEncoded, so their @Field arguments go in a form body. Most calls carry a Domain-Name
 * header holding the host root and a path starting with targetweight/android/.
 * getTargetWeightSportRiskInfo and downgradeBasicVelroNo instead put targetweight/android/ into
 * the header value and keep a shorter path, and getFoodGroup gives a full URL with no header.
 * Replies arrive wrapped in HttpResponse or SimpleHttpResponse around the beans declared
 * alongside.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.help;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewUserTargetPlanIntroduceBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.VelroNoSportRiskBean;
import com.fenvatia.haoqing.ui.activity.newtarge.history.PlanHistoryBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation of this interface at run time, and no method has a body. Each
 * call's behaviour comes from its annotations: the HTTP verb and path, the header, and the name
 * each argument is sent under.
 */
public interface NewTargetHttpService {
    /**
     * Retrofit turns each argument into text, so a weight of 60.5f is sent as weight=60.5 and sex
     * as a plain integer. A null device string leaves smartDevices out of the query.
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @GET("targetweight/android/v2/getRecommend.json")
    Observable<HttpResponse<NewTargetRecommendSportFoodBean>> getNewTargetRecommend(@Query("versionCode") int appVersioncode,
                                                                             @Query("dateNum") int dateNum,
                                                                             @Query("weight") float weight,
                                                                             @Query("sex") int sex,
                                                                             @Query("smartDevices") String device);

    @GET("targetweight/android/getDoneTargetPlanNum.json")
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    Observable<HttpResponse<NewUserTargetPlanIntroduceBean>> getNewUserTargetPlanIntroduce(@Query("sex") int sex,
                                                                                    @Query("age") int age);

    /**
     * The list items are the GoodsBean type nested in NewTargetRecommendBean, the same type that
     * bean uses for its goods list. Goods fetched here can therefore be handled like goods inside
     * a full recommendation.
     */
    @GET("targetweight/android/v2/getRecommendGoods.json")
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    Observable<HttpResponse<List<NewTargetRecommendBean.GoodsBean>>> getNewTargetRecommendGoods(@Query("weight") float weight);

    /**
     * Because the path is an absolute URL, Retrofit uses it as given, double slash included,
     * instead of resolving it against the base URL. The body comes back as an untyped fastjson
     * JSONObject, so the caller reads its keys itself.
     */
    @GET("https://apisvr.bodytrack.example/api/android//train/foodgroup/list.json")
    Observable<HttpResponse<JSONObject>> getFoodGroup(@Query("updateTime") String updateTime);

    //快速预览目标计划预览
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @GET("targetweight/android/previewPlan.json")
    Observable<HttpResponse<NewTargetRecommendSportFoodBean>> getPreviewPlan(@Query("bmi") float bmi, @Query("fat") float fat,
                                                                      @Query("sex") int sex, @Query("dayNum") int dayNum,
                                                                      @Query("smartDevices") String smartDevices);

    /**
     * 创建体重目标
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/saveTargetPlan.d")
    Observable<HttpResponse<NewTargetBean>> saveTarget(@Field("versionCode") int appVersioncode,
                                                @Field("targetType") int targetType, @Field("startWeight") float startWeight,
                                                @Field("targetWeight") float targetWeight, @Field("evaluateType") int evaluateType,
                                                @Field("bmi") float bmi, @Field("isForceCreate") int isForceCreate,
                                                @Field("endDate") int endDate,
                                                @Field("slogan") String slogan, @Field("thing") String thing);

    /**
     * Posts to the same saveTargetPlan.d endpoint as saveTarget, but sends a weight range as
     * minWeight and maxWeight instead of a single targetWeight. It leaves out evaluateType,
     * endDate, slogan and thing, and still sends isForceCreate.
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/saveTargetPlan.d")
    Observable<HttpResponse<NewTargetBean>> saveKeepTarget(@Field("versionCode") int appVersioncode,
                                                    @Field("targetType") int targetType,
                                                    @Field("startWeight") float startWeight,
                                                    @Field("minWeight") float minWeight,
                                                    @Field("bmi") float bmi,
                                                    @Field("maxWeight") float maxWeight,
                                                    @Field("isForceCreate") int isForceCreate);

    /**
     * Sends the plan id together with the current weight and the app version code. The reply
     * decodes into a NewTargetBean, like the other plan-changing calls.
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/stopTargetPlan.d")
    Observable<HttpResponse<NewTargetBean>> stopTarget(@Field("planId") int planId,
                                                @Field("weight") float weight,
                                                @Field("versionCode") int appVersioncode);

    /**
     * Shares changeTargetPlan.d with changeTarget below. Both identify the plan by planId and send
     * currWeight rather than a start weight, but this one sends a minWeight and maxWeight range
     * where changeTarget sends targetWeight, evaluateType, endDate and slogan.
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/changeTargetPlan.d")
    Observable<HttpResponse<NewTargetBean>> changeKeepTarget(@Field("versionCode") int appVersioncode,
                                                      @Field("targetType") int targetType,
                                                      @Field("currWeight") float currWeight,
                                                      @Field("minWeight") float minWeight,
                                                      @Field("bmi") float bmi,
                                                      @Field("planId") int planId,
                                                      @Field("maxWeight") float maxWeight);

    /**
     * 更换体重目标
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/changeTargetPlan.d")
    Observable<HttpResponse<NewTargetBean>> changeTarget(@Field("versionCode") int appVersioncode,
                                                  @Field("planId") int planId,
                                                  @Field("targetType") int targetType,
                                                  @Field("currWeight") float currWeight,
                                                  @Field("targetWeight") float targetWeight,
                                                  @Field("evaluateType") int evaluateType,
                                                  @Field("bmi") float bmi,
                                                  @Field("endDate") int endDate,
                                                  @Field("slogan") String slogan);

    /**
     * Takes only the version code, while getTargetPlan below also sends interfaceVersion. Both
     * decode into the same NewTargetBean.
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @GET("targetweight/android/home/getTargetPlanInfo.json")
    Observable<HttpResponse<NewTargetBean>> getHomeTargetInfo(@Query("versionCode") int appVersioncode);

    /**
     * 获取体重目标数据
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @GET("targetweight/android/getTargetPlan.json")
    Observable<HttpResponse<NewTargetBean>> getTargetPlan(@Query("versionCode") int appVersioncode, @Query("interfaceVersion") int interfaceVersion);

    /**
     * 过去的计划接口
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @GET("targetweight/android/getTargetPlanHistory.json")
    Observable<HttpResponse<List<PlanHistoryBean>>> getTargetPlanHistory(@Query("versionCode") int appVersioncode);


    /**
     * HttpResponse is used raw here, with no type argument, so the reply's data part has no
     * declared bean type. Callers can rely only on the wrapper itself.
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/saveWeekGoal.d")
        //周目标
    Observable<HttpResponse> saveWeekGoal(@Field("versionCode") int appVersioncode, @Field("startWeight") float startWeight, @Field("weekNum") int weekNum);

    /**
     * 打卡中心，获取目标推荐科学训练
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @GET("targetweight/android/v2/getRecommendSport.json")
    Observable<HttpResponse<PunchCardRecommendSportBean>> getPunchRecommendSport(@Query("versionCode") int appVersioncode,
                                                                          @Query("weight") float weight);


    /**
     * 获取体重目标科学训练风险信息
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/targetweight/android/")
    @GET("v2/getTargetWeightSportRiskInfo.json")
    Observable<HttpResponse<VelroNoSportRiskBean>> getTargetWeightSportRiskInfo();

    //体重目标降级
    @Headers("Domain-Name:https://restapi.bodytrack.example/targetweight/android/")
    @FormUrlEncoded
    @POST("targetPlan/becomeNormal.d")
    Observable<HttpResponse<NewTargetBean>> downgradeBasicVelroNo(@Field("versionCode") int appVersioncode, @Field("bmi") float bmi,
                                                                @Field("slogan") String slogan, @Field("thing") String thing);


    /**
     * Returns SimpleHttpResponse instead of a typed HttpResponse, as syncTargetFood does too, so
     * no data bean is declared for the reply.
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/deletePlan.d")
    Observable<SimpleHttpResponse> deleteTargetPlan(@Field("planId") int planId);


    /**
     * 目标食谱同步打卡
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/v2/syncFood2punchcard.d")
    Observable<SimpleHttpResponse> syncTargetFood(@Field("versionCode") int versionCode,
                                           @Field("recommendFoodIds") String ids);


    /**
     * 替换推荐食物
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/replacePlan.d")
    Observable<HttpResponse<String>> replacePlan(@Field("recipeId") int planId,
                                          @Field("trainplanId") int trainplanId,
                                          @Field("start") int startDate);


    /**
     * 接受更多能量推荐
     */
    @Headers("Domain-Name:https://restapi.bodytrack.example/")
    @FormUrlEncoded
    @POST("targetweight/android/acceptExtraFoodRecommend.d")
    Observable<HttpResponse<List<Food>>> acceptExtraFoodRecommend(@Field("planId") int planId,
                                                           @Field("protein") float protein,
                                                           @Field("sex") int sex,
                                                           @Field("bmi") float bmi,
                                                           @Field("fat") float fat);
}
