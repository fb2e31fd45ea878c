/*
 * Declares the Retrofit calls for habit check-in plans. Some calls read data: the current plan,
 * all plans, plan status, reason lists, task detail, sign-in history and community cards. Others
 * write data: opening the next plan or task, deleting a plan, saving chosen reasons, signing in
 * and switching a reminder. Each call returns an RxJava Observable of HttpResponse, and all of
 * them carry the same Domain-Name header. GET parameters go as query strings, and every POST call
 * is form-encoded with @Field values. HabitModel wraps these calls with schedulers and reduces
 * some results to simple values.
 */
package com.fenvatia.scale.ui.activity.habit;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.habit.bean.DelectReasonBean;
import com.fenvatia.scale.ui.activity.habit.bean.FatReasonBean;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;
import com.fenvatia.scale.ui.activity.habit.bean.TaskAllRecordBean;
import com.fenvatia.scale.ui.activity.habit.bean.TaskDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Lists travel as flat text: delectPlan takes reasonIds and saveHabitPlan takes planIds as single
 * fields, and HabitModel.saveHabitPlan2 builds planIds comma-joined. openNextTask, delectPlan and
 * saveAlarm use a raw HttpResponse, so their payload is untyped. getMyPlanStatus and
 * getTaskBBSCardData hand back fastjson JSONObject values, which the caller must read by key.
 */
public interface HabitHttpServer {

  //获取我的打卡计划
  @GET("dietplan/android/data/getMyDietPlan")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<HabitPlanBean>> getMyHabitPlan();

  //获取用户的所有习惯打卡计划
  @GET("dietplan/android/data/getMyAllPlan.json")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<List<HabitPlanBean>>> getMyAllPlan();

  //开启下一个计划
  @FormUrlEncoded
  @POST("dietplan/android/data/openNextPlan")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<HabitPlanBean>> openNextPlan(@Field("currPlanId") int currPlanId, @Field("type") int type);

  //开启下一个习惯
  @FormUrlEncoded
  @POST("dietplan/android/data/openNextTask")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse> openNextTask(@Field("currUserTaskId") int currTaskId, @Field("nextUserTaskId") int nextTaskId);

  //获取当前计划的体脂减重原因列表
  @GET("dietplan/android/data/getFatReasonList")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<List<FatReasonBean>>> getFatReasonList();

  //获取删除的原因列表
  @GET("dietplan/android/data/getPlanDelReason")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<DelectReasonBean>> getDelReasonList();

  //删除计划
  @FormUrlEncoded
  @POST("dietplan/android/data/delDietPlan")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse> delectPlan(@Field("planId") int planId, @Field("reasonIds") String reasonIds, @Field("otherReason") String otherReason, @Field("isDel") int isDel);

  //保存减重原因
  @FormUrlEncoded
  @POST("dietplan/android/data/saveDietPlan")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<List<HabitPlanBean>>> saveHabitPlan(@Field("planIds") String planIds, @Field("weight") float weight);

  //保存打卡
  @FormUrlEncoded
  @POST("dietplan/android/data/saveSignIn")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<String>> saveSignIn(@Field("taskItemIds") int taskItemIds, @Field("userTaskId") int userTaskId);

  //打开或关闭日常打卡任务
  @FormUrlEncoded
  @POST("dietplan/android/data/saveAlarmClock")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse> saveAlarm(@Field("status") int status, @Field("time") int time, @Field("userTaskId") int userTaskId);


  // 习惯打卡相关api
  //获取我的打卡计划状态
  @GET("dietplan/android/data/getMyStatus.json")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<JSONObject>> getMyPlanStatus();

  //获得任务详情
  @GET("dietplan/android/signInRecord/getTaskItemDetail.json")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<TaskDetailBean>> getTaskItemDetail(@Query("taskItemId") int taskItemId, @Query("userTaskId") int userTaskId);

  //获得任务历史成功记录
  @GET("dietplan/android/signInRecord/getAllSignInRecord.json")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<TaskAllRecordBean>> getTaskAllRecord(@Query("taskItemId") int taskItemId, @Query("userTaskId") int userTaskId);

  //获得任务圈子卡片
  @GET("dietplan/android/signInRecord/getMyBbscardList.json")
  @Headers("Domain-Name:https://restapi.vendor.example/")
  Observable<HttpResponse<List<JSONObject>>> getTaskBBSCardData(@Query("taskItemId") int taskItemId, @Query("userTaskId") int userTaskId, @Query("rows") int rows, @Query("pages") int pages);

}
