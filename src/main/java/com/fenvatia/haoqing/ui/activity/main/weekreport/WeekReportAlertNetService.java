/*
 * Declares two Retrofit GET endpoints that fetch week-report reminder data as JSON wrapped in
 * HttpResponse; each one sends a Domain-Name header naming its base address.
 */
package com.fenvatia.haoqing.ui.activity.main.weekreport;

import io.reactivex.Observable;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface WeekReportAlertNetService {

  @Headers("Domain-Name:https://api.example/api/android/")
  @GET("weekReport/weekReport-remind/get.json")
  Observable<HttpResponse<JSONObject>> getWeekReportAlert(
      //周报基础信息
      @Query("weightDayThisWeek") int recordTimes, @Query("sex") short sex,
      @Query("age") int age, @Query("bmi") float bmi);


  /**
   * The parameter names differ from the query keys: recordTimes is sent as restDayThisWeek and
   * continuityTimes as weightDayThisWeek.
   */
  @Headers("Domain-Name:https://api.example/api/android/")
  @GET("weekReport/weight-remind/get.json")
  Observable<HttpResponse<JSONObject>> getWeekReportWeightAlert(
      //周报基础信息
      @Query("lastWeightTime") long lastWeightTime, @Query("restDayThisWeek") int recordTimes,
      @Query("weightDayThisWeek") int continuityTimes, @Query("sex") short sex,
      @Query("age") int age, @Query("bmi") float bmi);
}
