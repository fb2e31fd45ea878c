/*
 * Declares the Retrofit calls for the weekly health report: a paged list, the old detail for a
 * year and week, the latest-report timestamp, deletion, and store recommendations shown with
 * reports. Each call returns an RxJava Observable wrapping HttpResponse, so nothing is sent until
 * a subscriber subscribes. Most calls use relative paths and carry a Domain-Name header with the
 * restapi host.
 */
package com.fenvatia.haoqing.logic.httpmanager.service;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.WeekReportLatestBean;
import com.fenvatia.haoqing.logic.bean.WeekReportListBean;
import com.fenvatia.haoqing.logic.bean.WeekReportServiceData;
import com.fenvatia.haoqing.logic.bean.YouzanRecommendBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 周报接口
 */

public interface WeekReportService {

    String YOUZAN_RECOMMEND_URL = "https://restapi.service.example/api/android/youzan/list-recommend.json";

    /**
     * The page and pageSize values go into the query string unchanged; any paging rules belong to
     * the server.
     */
    @GET("healthweekly/android/weekReport/list.json")
    @Headers("Domain-Name:https://restapi.service.example/")
    Observable<HttpResponse<WeekReportListBean>> getWeekReportList(@Query("page") int page,
            @Query("pageSize") int pageSize);

    @GET("healthweekly/android/weekReport/getOldDetail.json")
    @Headers("Domain-Name:https://restapi.service.example/")
    Observable<HttpResponse<WeekReportServiceData.ItemsBean>> getOldDetail(@Query("year") int year, @Query("week") int week);

    @GET("https://restapi.service.example/api/android/youzan/list-recommend.json")
    @Headers("Domain-Name:https://restapi.service.example/api/android/")
    Observable<HttpResponse<YouzanRecommendBean>> getWeekReportRecommend(@Query("viewType") String viewType,
            @Query("targetType") String targetType,
            @Query("period") String period,
            @Query("versionCode") String versionCode);

    @GET("healthweekly/android/weekReport/latestReport.json")
    @Headers("Domain-Name:https://restapi.service.example/")
    Observable<HttpResponse<WeekReportLatestBean>> getWeekReportLatestTimestamp();


    /**
     * Posts year, week and type as form fields, and the response is typed as a report list.
     */
    @POST("healthweekly/android/weekReport/del.d")
    @Headers("Domain-Name:https://restapi.service.example/")
    @FormUrlEncoded
    Observable<HttpResponse<WeekReportListBean>> delete(@Field("year") int year, @Field("week") int week, @Field("type") int type);
}
