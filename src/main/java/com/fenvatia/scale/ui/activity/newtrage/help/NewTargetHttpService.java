/*
 * Declares the Retrofit endpoints for saving, reading, changing and stopping a weight target, for
 * plan history and recommendations, for saving a week goal, and for changing or listing food
 * groups. Each method returns an RxJava 2 Observable of HttpResponse, and the request is issued
 * when that Observable is subscribed. POST methods are form-encoded, so each Field value travels
 * as a name=value pair in the body. GET methods pass their arguments as query parameters instead.
 * Plan calls return a NewTargetBean, the same class that is mapped to the local table.
 */
package com.fenvatia.scale.ui.activity.newtrage.help;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetRecommendBean;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.newtrage.history.PlanHistoryBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two pairs of methods share one path. saveTarget and saveKeepTarget both post to
 * saveTargetPlan.d, and changeTarget and changeKeepTarget both post to changeTargetPlan.d. Within
 * each pair, the requests differ only in the fields sent: a target weight, evaluation type and end
 * date on one side, a min and max weight on the other, with targetType included in both. Every
 * method except getFoodGroup carries the same Domain-Name header annotation.
 */
public interface NewTargetHttpService {

    /**
     * 设置减重目标
     */
    @FormUrlEncoded
    @POST("targetweight/android/saveTargetPlan.d")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse<NewTargetBean>> saveTarget(
            @Field("versionCode") int versionCode,
            @Field("targetType") int targetType,
            @Field("startWeight") float startWeight,
            @Field("targetWeight") float targetWeight,
            @Field("evaluateType") int evaluateType,
            @Field("bmi") float bmi,
            @Field("isForceCreate") int isForceCreate,
            @Field("endDate")int endDate);

    /**
     * 设置保持目标
     */
    @FormUrlEncoded
    @POST("targetweight/android/saveTargetPlan.d")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse<NewTargetBean>> saveKeepTarget(
            @Field("versionCode") int versionCode,
            @Field("targetType") int targetType,
            @Field("startWeight") float startWeight,
            @Field("minWeight") float minWeight,
            @Field("bmi") float bmi,
            @Field("maxWeight") float maxWeight,
            @Field("isForceCreate") int isForceCreate);

    /**
     * 获取减重目标
     */
    @GET("targetweight/android/getTargetPlan.json")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse<NewTargetBean>> getTargetPlan();

    /**
     * 停止目标
     */
    @FormUrlEncoded
    @POST("targetweight/android/stopTargetPlan.d")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse<NewTargetBean>> stopTarget(
            @Field("planId") int planId,
            @Field("weight") float weight);

    /**
     * 获取目标计划历史
     */
    @GET("targetweight/android/getTargetPlanHistory.json")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse<List<PlanHistoryBean>>> getTargetPlanHistory(
            @Query("versionCode") int versionCode);

    /**
     * 获取推荐计划
     */
    @GET("targetweight/android/getRecommend.json")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse<NewTargetRecommendBean>> getNewTargetRecommend(
            @Query("dateNum") int dateNum,
            @Query("weight") float weight);

    /**
     * 修改保持目标
     */
    @FormUrlEncoded
    @POST("targetweight/android/changeTargetPlan.d")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse<NewTargetBean>> changeKeepTarget(
            @Field("versionCode") int versionCode,
            @Field("targetType") int targetType,
            @Field("currWeight") float currWeight,
            @Field("minWeight") float minWeight,
            @Field("bmi") float bmi,
            @Field("planId") int planId,
            @Field("maxWeight") float maxWeight);

    /**
     * 修改目标
     */
    @FormUrlEncoded
    @POST("targetweight/android/changeTargetPlan.d")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse<NewTargetBean>> changeTarget(
            @Field("versionCode") int versionCode,
            @Field("planId") int planId,
            @Field("targetType") int targetType,
            @Field("currWeight") float currWeight,
            @Field("targetWeight") float targetWeight,
            @Field("evaluateType") int evaluateType,
            @Field("bmi") float bmi,
            @Field("endDate") int endDate);

    /**
     * 保存周目标
     */
    @FormUrlEncoded
    @POST("targetweight/android/saveWeekGoal.d")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse> saveWeekGoal(
            @Field("versionCode") int versionCode,
            @Field("startWeight") float startWeight,
            @Field("weekNum") int weekNum);

    /**
     * 更换推荐食谱
     */
    @FormUrlEncoded
    @POST("targetweight/android/changeFoodgroups.d")
    @Headers("Domain-Name:https://api.example/")
    io.reactivex.Observable<HttpResponse> changeFood(
            @Field("recommendFoodId") int recommendFoodId,
            @Field("foodsDesc") String foodsDesc,
            @Field("calory") String calory);

    /**
     * The GET value is an absolute URL, so Retrofit uses it as is instead of joining it to the
     * base URL. No Domain-Name header annotation is attached here. The body is left as an untyped
     * fastjson JSONObject inside HttpResponse, and updateTime is passed as a String query
     * parameter.
     */
    @GET("https://food.example/api/android//train/foodgroup/list.json")
    io.reactivex.Observable<HttpResponse<JSONObject>> getFoodGroup(
            @Query("updateTime") String updateTime);



}
