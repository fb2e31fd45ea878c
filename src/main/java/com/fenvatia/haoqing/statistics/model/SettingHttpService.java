/*
 * Declares the statistics HTTP endpoints as a Retrofit interface. Each method returns an RxJava
 * Observable that sends its request when subscribed. GET methods send their arguments as
 * query-string parameters, and POST methods send them as form-encoded fields. Every endpoint
 * carries a static Domain-Name header, and most also add IssignV1:open. Reads come back as
 * HttpResponse wrapping a typed bean or list, while saves and deletes return a SimpleHttpResponse
 * with no typed payload.
 */
package com.fenvatia.haoqing.statistics.model;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitDetailBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitMonthBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitTotalBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsHeatDetailBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportBestBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTrendBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportYearTrendBean;
import com.fenvatia.haoqing.statistics.export.bean.StatisticsStepListBean;
import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthSumBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingHttpService {

    /**
     * Fetches the list of statistics cards. versionCode is appended as a query value, so
     * versionCode 5 is sent as versionCode=5.
     */
    @GET("datacenter/android/person/center/get.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<List<StatisticsCardBean>>> getStatisticsCardData(@Query("versionCode") int versionCode);

    @POST("datacenter/android/person/center/saveOrder.d")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    @FormUrlEncoded
    Observable<SimpleHttpResponse> saveStatisticsCardOrder(@Field("versionCode") int versionCode,
                                                            @Field("itemOrders") String itemOrderList);

    /**
     * Relax endpoints send only the Domain-Name header, without IssignV1, and they filter by
     * hardwareType rather than sportType.
     */
    @GET("datacenter/android/relax/getTotalSum.json")
    @Headers({"Domain-Name:https://api.example/"})
    Observable<HttpResponse<StatisticsSportTotalBean>> getStatisticsRelaxTotal(@Query("hardwareType") String hardwareType);

    /**
     * Int arguments are written as decimal text, so lastTimestamp 0 becomes lastTimestamp=0 in the
     * query.
     */
    @GET("datacenter/android/relax/listSummary.json")
    @Headers({"Domain-Name:https://api.example/"})
    Observable<HttpResponse<StatisticsSportChartBean>> getStatisticsRelaxChart(@Query("dateUnit") String dateUnit,
                                                                               @Query("lastTimestamp") int lastTimestamp,
                                                                               @Query("hardwareType") String hardwareType);

    /**
     * Sends the start and end bounds together with lastTimestamp and hardwareType. It returns the
     * same detail bean type as the sport detail call.
     */
    @GET("datacenter/android/relax/listDetail.json")
    @Headers({"Domain-Name:https://api.example/"})
    Observable<HttpResponse<StatisticsSportDetailBean>> getStatisticsRelaxDetail(@Query("startTimestamp") int startTimestamp,
                                                                                 @Query("endTimestamp") int endTimestamp,
                                                                                 @Query("lastTimestamp") int lastTimestamp,
                                                                                 @Query("hardwareType") String hardwareType);

    /**
     * The sport calls mirror the three relax calls with the same bean types. They differ in the
     * sportType filter and the extra IssignV1 header.
     */
    @GET("datacenter/android/sport/getTotalSum.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<StatisticsSportTotalBean>> getStatisticsSportTotal(@Query("sportType") String sportType);

    @GET("datacenter/android/sport/listSummary.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<StatisticsSportChartBean>> getStatisticsSportChart(@Query("dateUnit") String dateUnit,
                                                                               @Query("lastTimestamp") int lastTimestamp,
                                                                               @Query("sportType") String sportType);

    @GET("datacenter/android/sport/listDetail.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<StatisticsSportDetailBean>> getStatisticsSportDetail(@Query("startTimestamp") int startTimestamp,
                                                                                 @Query("endTimestamp") int endTimestamp,
                                                                                 @Query("lastTimestamp") int lastTimestamp,
                                                                                 @Query("sportType") String sportType);

    /**
     * Habit endpoints sit under the punchcard path and are keyed by the app's versionCode.
     */
    @GET("punchcard/android/habit/summary/getTotalSum.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<StatisticsHabitTotalBean>> getStatisticsHabitTotal(@Query("versionCode") int versionCode);

    @GET("punchcard/android/habit/summary/listDetail.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<StatisticsHabitDetailBean>> getStatisticsHabitDetail(@Query("versionCode") int versionCode,
                                                                                 @Query("lastTimestamp") int lastTimestamp);

    /**
     * The Java parameter is called timeStamp, but it goes out as the query key month.
     */
    @GET("punchcard/android/habit/summary/getMonthSum.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<List<StatisticsHabitMonthBean>>> getStatisticsHabitMonthData(@Query("versionCode") int versionCode,
                                                                                         @Query("month") int timeStamp);

    /**
     * Uses the v2 path and returns a single summary bean. The habit month call returns a list
     * instead.
     */
    @GET("punchcard/android/heatQuantity/summary/v2/getMonthSum.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<StatisticsHeatMonthSumBean>> getStatisticsHeatMonthData(@Query("versionCode") int versionCode,
                                                                                     @Query("month") int timeStamp);

    @GET("punchcard/android/heatQuantity/summary/listDetail.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<StatisticsHeatDetailBean>> getStatisticsHeatDetail(@Query("versionCode") int versionCode,
                                                                                @Query("lastTimestamp") int lastTimestamp);

    /**
     * Deletes one course record, identified by the id form field.
     */
    @POST("courseapi/android/data/delRecord.d")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    @FormUrlEncoded
    Observable<SimpleHttpResponse> deleteCourseData(@Field("id") String id);

    /**
     * The rope endpoints send only Domain-Name. They take int startDate and endDate bounds whose
     * encoding is set by the caller.
     */
    @GET("ropeapi/android/dataCenter/getOptimumByDate.json")
    @Headers({"Domain-Name:https://api.example/"})
    Observable<HttpResponse<StatisticsSportBestBean>> getStatisticsBestData(@Query("startDate") int startDate, @Query("endDate") int endDate);

    /**
     * trendType picks which trend the server computes over the given date range.
     */
    @GET("ropeapi/android/trends/getTrends.json")
    @Headers({"Domain-Name:https://api.example/"})
    Observable<HttpResponse<StatisticsSportTrendBean>> getStatisticsTrendData(@Query("trendType") String trendType, @Query("startDate") int startDate, @Query("endDate") int endDate);

    @GET("ropeapi/android/trends/getYearTrends.json")
    @Headers({"Domain-Name:https://api.example/"})
    Observable<HttpResponse<StatisticsSportYearTrendBean>> getStatisticsYearTrendData(@Query("year") int year);

    /**
     * Deletes a punch-card exercise record by id and returns no data payload.
     */
    @POST("punchcard/android/exercise/delRecord.d")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    @FormUrlEncoded
    Observable<SimpleHttpResponse> deletePunchCardSportData(@Field("id") String id);


    /**
     * Step history reuses StatisticsSportChartBean, so the same chart parsing serves steps and
     * sports.
     */
    @GET("punchcard/android/step/list.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<StatisticsSportChartBean>> getStatisticsStepHistoryList(@Query("lastTimestamp") int lastTimestamp);

    /**
     * 导出按日期范围查询步数
     */
    @GET("punchcard/android/step/listByDateRange.json")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    Observable<HttpResponse<StatisticsStepListBean>> getStepHistoryListByDateRange(@Query("startDate") int startDate, @Query("endDate") int endDate);

    /**
     * Deletes several step entries in one request. Their creation times are joined into the single
     * createTimeList string.
     */
    @POST("punchcard/android/step/delete.d")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    @FormUrlEncoded
    Observable<SimpleHttpResponse> deleteStepData(@Field("versionCode") int versionCode, @Field("createTimeList") String createTimeList);

    @POST("emsfitness/android/data/delRecord.d")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    @FormUrlEncoded
    Observable<SimpleHttpResponse> deleteEmsData(@Field("id") String id);

    /**
     * Unlike the other id-based deletes, this one also sends versionCode.
     */
    @POST("api/android/exercise/train/delTrainData.d")
    @Headers({"Domain-Name:https://api.example/", "IssignV1:open"})
    @FormUrlEncoded
    Observable<SimpleHttpResponse> deleteTrainData(@Field("versionCode") int versionCode, @Field("id") String id);
}
