/*
 * Retrofit calls for weekly health reports on relative paths under
 * healthweekly/android/weekReport. They page the report list with page and pageSize, fetch an
 * old-format detail by year and week, delete a report with a form POST of year, week and type, and
 * read the latest report's timestamp. Each call sends a Domain-Name header naming the restapi
 * host.
 */
package com.fenvatia.scale.logic.httpmanager.service;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.logic.bean.WeekReportLatestBean;
import com.fenvatia.scale.logic.bean.WeekReportListBean;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A year and week pair identifies a single report in both getOldDetail and delete. The delete call
 * answers with the same list bean that getWeekReportList returns.
 */
public interface WeekReportService {
    /**
     * 获取周报
     *
     * @param page
     * @param pageSize
     */
    @GET("healthweekly/android/weekReport/list.json")
    @Headers("Domain-Name:https://restapi.scale.example/")
    Observable<HttpResponse<WeekReportListBean>> getWeekReportList(@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * 获取周报旧版本
     *
     * @param year
     * @param week
     */
    @GET("healthweekly/android/weekReport/getOldDetail.json")
    @Headers("Domain-Name:https://restapi.scale.example/")
    Observable<HttpResponse<WeekReportServiceData.ItemsBean>> getOldDetail(@Query("year") int year,@Query("week") int week);

    /**
     * 周报删除
     *
     * @param year
     * @param week
     * @param type
     */
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.scale.example/")
    @POST("healthweekly/android/weekReport/del.d")
            Observable<HttpResponse<WeekReportListBean>>delete(@Field("year") int year, @Field("week") int week, @Field("type") int type);

    /**
     * 获取最新周报的时间戳
     */
    @GET("healthweekly/android/weekReport/latestReport.json")
    @Headers("Domain-Name:https://restapi.scale.example/")
    Observable<HttpResponse<WeekReportLatestBean>> getWeekReportLatestTimestamp();
}
