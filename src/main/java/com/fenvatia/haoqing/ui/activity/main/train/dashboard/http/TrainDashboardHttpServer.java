/*
 * Declares the Retrofit endpoints the training dashboard reads from and writes to. Each returns an
 * RxJava Observable, so no request is sent until a caller subscribes. Five GET calls fetch the
 * current plan summary, recommended recipes, recommended training courses, the user's food
 * analysis and the user's plan info, each wrapped in HttpResponse. One form-encoded POST reports
 * course feedback and gets back a SimpleHttpResponse. Every method carries a Domain-Name header
 * naming the host path it targets, so calls in this one interface can go to different hosts.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.http;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanCurrUseSummaryInfoBean;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanInfoBean;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanRecommendRecipeBean;
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanUserFoodAnalysisInfoBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import org.jetbrains.annotations.NotNull;

/**
 * The food-analysis GET and the feedback POST send no IssignV1 header. The food-analysis GET is
 * the only call with a query value, versionCode. The POST sends planId, courseNo and dateNum as
 * separate form fields, and courseNo is marked not null.
 */
public interface TrainDashboardHttpServer {

    /**
     * 获取当前规划概要
     */
    @Headers({"Domain-Name:https://restapi.example/targetweight/android/",
            "IssignV1:open"})
    @GET("plan/getPlanCurrUseSummary.json")
    @NotNull
    Observable<HttpResponse<TrainDashboardPlanCurrUseSummaryInfoBean>> getPlanCurrentUseSummaryInfo();

    /**
     * 获取推荐食谱数据
     */
    @Headers({"Domain-Name:https://restapi.example/targetweight/android/",
            "IssignV1:open"})
    @GET("recipe/planInfo/getRecommend.json")
    @NotNull
    Observable<HttpResponse<TrainDashboardPlanRecommendRecipeBean>> getPlanRecommendRecipeInfo();

    /**
     * 获取推荐训练课程数据
     */
    @Headers({"Domain-Name:https://restapi.example/api/android/",
            "IssignV1:open"})
    @GET("exercise/train/planInfo/getRecommend.json")
    @NotNull
    Observable<HttpResponse<List<SpecialPlanBean>>> getPlanRecommendTrainInfo();

    /**
     * 获取用户饮食分析
     */
    @Headers({"Domain-Name:https://apisvr.example/api/android/"})
    @GET("planInfo/userFoodAnalysis.json")
    @NotNull
    Observable<HttpResponse<TrainDashboardPlanUserFoodAnalysisInfoBean>> getUserFoodAnalysisInfo(@Query("versionCode") int versionCode);

    /**
     * 获取用户规划信息
     */
    @Headers({"Domain-Name:https://restapi.example/targetweight/android/",
            "IssignV1:open"})
    @GET("plan/getUserPlanInfo.json")
    @NotNull
    Observable<HttpResponse<TrainDashboardPlanInfoBean>> getUserPlanInfo();

    /**
     * 上报体重目标课程的反馈
     */
    @Headers("Domain-Name:https://restapi.example/targetweight/android/")
    @POST("v2/targetPlan/saveCourseFeedBack.d")
    @FormUrlEncoded
    @NotNull
    Observable<SimpleHttpResponse> reportVelroNoCourse(
            @Field("planId") int planId,
            @Field("courseNo") @NotNull String courseNo,
            @Field("dateNum") int dateNum);
}
