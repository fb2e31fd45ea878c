/*
 * Declares the HTTP endpoints of the target-weight plan feature as a Retrofit interface. Each
 * method maps one request: GET calls send their arguments as query parameters, and form-encoded
 * POST calls send them as form fields. Each returns an RxJava Observable of the parsed response
 * wrapper. Plans are created, changed, stopped and deleted here, alongside reads for plan history,
 * home-page info, food and sport recommendations, shopping goods and food groups. Most methods
 * carry a Domain-Name header naming the base address, while getFoodGroup gives a full URL, which
 * Retrofit uses as it stands.
 */
package com.fenvatia.scale.ui.activity.newtarge.help;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.SimpleHttpResponse;
import com.fenvatia.scale.ui.activity.newtarge.bean.Food;
import com.fenvatia.scale.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean;
import com.fenvatia.scale.ui.activity.newtarge.bean.NewUserTargetPlanIntroduceBean;
import com.fenvatia.scale.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.scale.ui.activity.newtarge.history.PlanHistoryBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewTargetHttpService {

    /********************************  目标计划相关  *****************************************/

    // 获取目标数据
    @Headers("Domain-Name:https://restapi.example/")
    @GET("targetweight/android/getTargetPlan.json")
    Observable<HttpResponse<NewTargetBean>> getTargetPlan(@Query("versionCode") int versionCode);

    // 获取目标推荐
    @Headers("Domain-Name:https://restapi.example/")
    @GET("targetweight/android/v2/getRecommend.json")
    Observable<HttpResponse<NewTargetRecommendSportFoodBean>> getNewTargetRecommend(@Query("versionCode") int versionCode, @Query("dateNum") int dateNum, @Query("weight") float weight, @Query("sex") int sex, @Query("smartDevices") String smartDevices);

    // 创建计划
    @Headers("Domain-Name:https://restapi.example/")
    @POST("targetweight/android/saveTargetPlan.d")
    @FormUrlEncoded
    Observable<HttpResponse<NewTargetBean>> saveTarget(@Field("versionCode") int versionCode, @Field("targetType") int targetType,
                                              @Field("startWeight") float startWeight, @Field("targetWeight") float targetWeight,
                                              @Field("evaluateType") int evaluateType, @Field("bmi") float bmi,
                                              @Field("isForceCreate") int isForceCreate, @Field("endDate") int endDate,
                                              @Field("slogan") String slogan, @Field("thing") String thing);

    // post创建保持计划
    @Headers("Domain-Name:https://restapi.example/")
    @POST("targetweight/android/saveTargetPlan.d")
    @FormUrlEncoded
    Observable<HttpResponse<NewTargetBean>> saveKeepTarget(@Field("versionCode") int versionCode, @Field("targetType") int targetType,
                                                  @Field("startWeight") float startWeight, @Field("minWeight") float minWeight,
                                                  @Field("bmi") float bmi, @Field("maxWeight") float maxWeight, @Field("isForceCreate") int isForceCreate);

    // post发送一周目标
    @Headers("Domain-Name:https://restapi.example/")
    @POST("targetweight/android/saveWeekGoal.d")
    @FormUrlEncoded
    Observable<HttpResponse> saveWeekGoal(@Field("versionCode") int versionCode, @Field("startWeight") float startWeight, @Field("weekNum") int weekNum);

    /**
     * post 修改减重计划
     */
    @Headers("Domain-Name:https://restapi.example/")
    @POST("targetweight/android/changeTargetPlan.d")
    @FormUrlEncoded
    Observable<HttpResponse<NewTargetBean>> changeTarget(@Field("versionCode") int versionCode, @Field("planId") int planId, @Field("targetType") int targetType,
                                                @Field("currWeight") float currWeight, @Field("targetWeight") float targetWeight,
                                                @Field("evaluateType") int evaluateType, @Field("bmi") float bmi,
                                                @Field("endDate") int endDate, @Field("slogan") String slogan);
    /**
     * post 修改维持计划
     * @param currWeight 当前体重
     * @param minWeight 目标最低值体重
     * @param maxWeight  目标最大值体重
     */
    @Headers("Domain-Name:https://restapi.example/")
    @POST("targetweight/android/changeTargetPlan.d")
    @FormUrlEncoded
    Observable<HttpResponse<NewTargetBean>> changeKeepTarget(@Field("versionCode") int versionCode, @Field("targetType") int targetType,
                                                    @Field("currWeight") float currWeight, @Field("minWeight") float minWeight,
                                                    @Field("bmi") float bmi, @Field("planId") int planId, @Field("maxWeight") float maxWeight);


    /**
     * get 获取历史计划列表
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("targetweight/android/getTargetPlanHistory.json")
    Observable<HttpResponse<List<PlanHistoryBean>>> getTargetPlanHistory(@Query("versionCode") int versionCode);

    /**
     * post 停止当前计划
     * @param planId 当前计划的id
     * @param weight 当前体重
     * @param versionCode 版本号
     */
    @Headers("Domain-Name:https://restapi.example/")
    @POST("targetweight/android/stopTargetPlan.d")
    @FormUrlEncoded
    Observable<HttpResponse<NewTargetBean>> stopTarget(@Field("planId") int planId, @Field("weight") float weight, @Field("versionCode") int versionCode);


    /**
     * post 删除计划
     */
    @Headers("Domain-Name:https://restapi.example/")
    @POST("targetweight/android/deletePlan.d")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> deleteTargetPlan(@Field("planId") int planId);

    /********************************  目标计划相关  *****************************************/


    /********************************  个人首页接口加载相关  *****************************************/

    // 获取个人中心首页的目标数据
    @Headers("Domain-Name:https://restapi.example/")
    @GET("targetweight/android/home/getTargetPlanInfo.json")
    Observable<HttpResponse<NewTargetBean>> getHomeTargetInfo();

    /********************************  个人首页接口加载相关  *****************************************/


    /********************************  目标计划-同步推荐食材到打卡相关相关  *****************************************/

    // 预览推荐
    @Headers("Domain-Name:https://restapi.example/")
    @GET("targetweight/android/previewPlan.json")
    Observable<HttpResponse<NewTargetRecommendSportFoodBean>> getPreviewPlan(@Query("bmi") float bmi, @Query("fat") float fat,
                                                                    @Query("sex") int sex, @Query("dayNum") int dayNum, @Query("smartDevices") String smartDevices);

    // 一键打卡
    @Headers("Domain-Name:https://restapi.example/")
    @POST("targetweight/android/v2/syncFood2punchcard.d")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> syncTargetFood(@Field("versionCode") int versionCode, @Field("recommendFoodIds") String recommendFoodIds);

    /********************************  目标计划-同步推荐食材到打卡相关相关  *****************************************/


    /********************************  目标计划完成情况相关  *****************************************/
    @Headers("Domain-Name:https://restapi.example/")
    @GET("targetweight/android/getDoneTargetPlanNum.json")
    Observable<HttpResponse<NewUserTargetPlanIntroduceBean>> getNewUserTargetPlanIntroduce(@Query("sex") int sex, @Query("age") int age);

    /********************************  目标计划完成情况相关  *****************************************/


    /********************************  目标计划-操作指引购物推荐相关*****************************************/

    // 操作指引购物推荐数据加载 v2
    @Headers("Domain-Name:https://restapi.example/")
    @GET("targetweight/android/v2/getRecommendGoods.json")
    Observable<HttpResponse<List<NewTargetRecommendBean.GoodsBean>>> getNewTargetRecommendGoods(@Query("weight") float weight);

    /********************************  目标计划-操作指引购物推荐相关*****************************************/


    /********************************  目标计划-操作指引运动推荐相关*****************************************/
    // 操作指引运动推荐数据加载 v2
    @Headers("Domain-Name:https://restapi.example/")
    @GET("targetweight/android/v2/getRecommendSport.json")
    Observable<HttpResponse<PunchCardRecommendSportBean>> getPunchRecommendSport(@Query("weight") float weight);
    /********************************  目标计划-操作指引运动推荐相关*****************************************/



    /********************************  目标计划-食材替换 *****************************************/
    // 替换推荐
    @POST(" targetweight/android/replacePlan.d")
    @Headers("Domain-Name:https://restapi.example/")
    @FormUrlEncoded
    Observable<HttpResponse<String>> replacePlan(@Field("recipeId") int recipeId, @Field("trainplanId") int trainplanId, @Field("start") int start);
    /********************************  目标计划-食材替换 *****************************************/




    /********************************  目标计划-食材分组查询 *****************************************/

    @GET("https://apisvr.example/api/android//train/foodgroup/list.json")
    Observable<HttpResponse<JSONObject>> getFoodGroup(@Query("updateTime")String updateTime);

    /********************************  目标计划-食材分组查询 *****************************************/



    /********************************  目标计划-加餐推荐 *****************************************/

    // 加餐推荐
    @Headers("Domain-Name:https://restapi.example/")
    @POST("targetweight/android/acceptExtraFoodRecommend.d")
    @FormUrlEncoded
    Observable<HttpResponse<List<Food>>> acceptExtraFoodRecommend(@Field("planId") int planId, @Field("protein") float protein,
                                                         @Field("sex") int sex, @Field("bmi") float bmi,
                                                         @Field("fat") float fat);

    /********************************  目标计划-加餐推荐 *****************************************/
}
