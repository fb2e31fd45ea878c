/*
 * Declares two Retrofit GET requests for week report reminders. Both send the user's sex, age and
 * BMI as query parameters. Each returns an Observable that emits the server's HttpResponse
 * wrapping a JSONObject. The weight reminder call also sends the last weigh-in time and the counts
 * of rest days and weigh-in days this week.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface WeekReportAlertNetService {

    /**
     * The int parameter count is sent under the query name weightDayThisWeek; the Java name
     * differs from the wire name.
     */
    @Headers({"Domain-Name:https://service.example/api/android/"})
    @GET("weekReport/weekReport-remind/get.json")
    Observable<HttpResponse<JSONObject>> getWeekReportAlert(@Query("weightDayThisWeek") int count,
                                                   @Query("sex") short sex,
                                                   @Query("age") int age,
                                                   @Query("bmi") float bmi);


    @Headers({"Domain-Name:https://service.example/api/android/"})
    @GET("weekReport/weight-remind/get.json")
    Observable<HttpResponse<JSONObject>> getWeekReportWeightAlert(@Query("lastWeightTime") long time,
                                                         @Query("restDayThisWeek") int restDayThisWeek,
                                                         @Query("weightDayThisWeek") int weightDayThisWeek,
                                                         @Query("sex") short sex,
                                                         @Query("age") int age,
                                                         @Query("bmi") float bmi
                                                         );

}
