/*
 * Declares, as a Retrofit service interface, the HTTP endpoints behind the personal center. They
 * cover statistics cards and their order; habit, heat, sport and relax summaries, charts and
 * detail lists; step history; deletion of several record kinds; and the recommendation privacy
 * setting. Each method returns an RxJava Observable that emits the parsed response body, and with
 * Retrofit's RxJava adapter the request is sent only when something subscribes. GET methods put
 * their parameters in the query string, while POST methods are form-encoded and send their @Field
 * values in the body. Every method sends the same Domain-Name header, and all but the three relax
 * methods and the two privacy methods also send IssignV1:open.
 */
package com.fenvatia.scale.ui.activity.main.setting;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.SimpleHttpResponse;
import com.fenvatia.scale.ui.activity.main.setting.bean.PrivacySettingBean;
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsCardBean;
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitDetailBean;
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitMonthBean;
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitTotalBean;
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHeatDetailBean;
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHeatMonthBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailBean;
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingHttpService {

  /**
   * Card list for the personal center; versionCode is the only query parameter.
   */
  @GET("datacenter/android/person/center/get.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<List<StatisticsCardBean>>> getStatisticsCardData(@Query("versionCode") int versionCode);

  @FormUrlEncoded
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  @POST("datacenter/android/person/center/saveOrder.d")
  Observable<SimpleHttpResponse> saveStatisticsCardOrder(@Field("versionCode") int versionCode, @Field("itemOrders") String itemOrders);

  @GET("punchcard/android/habit/summary/getTotalSum.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<StatisticsHabitTotalBean>> getStatisticsHabitTotal(@Query("versionCode") int versionCode);

  /**
   * Monthly habit sums; the heat endpoint below takes the same two parameters and differs only in
   * path and bean type.
   */
  @GET("punchcard/android/habit/summary/getMonthSum.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<List<StatisticsHabitMonthBean>>> getStatisticsHabitMonthData(
      @Query("versionCode") int versionCode, @Query("month") int month);

  /**
   * Detail lists here and below take timestamps as Java int, so each value must fit in 32 bits; a
   * millisecond timestamp would exceed Integer.MAX_VALUE and cannot be passed.
   */
  @GET("punchcard/android/habit/summary/listDetail.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<StatisticsHabitDetailBean>> getStatisticsHabitDetail(
      @Query("versionCode") int versionCode, @Query("lastTimestamp") int lastTimestamp);

  @GET("punchcard/android/heatQuantity/summary/getMonthSum.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<List<StatisticsHeatMonthBean>>> getStatisticsHeatMonthData(
      @Query("versionCode") int versionCode, @Query("month") int month);

  @GET("punchcard/android/heatQuantity/summary/listDetail.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<StatisticsHeatDetailBean>> getStatisticsHeatDetail(
      @Query("versionCode") int versionCode, @Query("lastTimestamp") int lastTimestamp);

  /**
   * Sport statistics are keyed by the sportType string rather than by versionCode; total, chart
   * and detail all take it.
   */
  @GET("datacenter/android/sport/getTotalSum.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<StatisticsSportTotalBean>> getStatisticsSportTotal(@Query("sportType") String sportType);

  /**
   * dateUnit is passed through as given; the chart bean returned here is also used by the relax
   * chart and step history.
   */
  @GET("datacenter/android/sport/listSummary.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<StatisticsSportChartBean>> getStatisticsSportChart(
      @Query("dateUnit") String dateUnit, @Query("lastTimestamp") int lastTimestamp, @Query("sportType") String sportType);

  /**
   * Detail lists narrow the results by a start and end timestamp in addition to lastTimestamp.
   */
  @GET("datacenter/android/sport/listDetail.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<StatisticsSportDetailBean>> getStatisticsSportDetail(
      @Query("startTimestamp") int startTimestamp, @Query("endTimestamp") int endTimestamp,
      @Query("lastTimestamp") int lastTimestamp, @Query("sportType") String sportType);

  /**
   * Relax endpoints mirror the sport ones and return the same bean types, but they are keyed by
   * hardwareType and send no IssignV1 header.
   */
  @GET("datacenter/android/relax/getTotalSum.json")
  @Headers({"Domain-Name:https://restapi.scale.example/"})
  Observable<HttpResponse<StatisticsSportTotalBean>> getStatisticsRelaxTotal(@Query("hardwareType") String hardwareType);

  @GET("datacenter/android/relax/listSummary.json")
  @Headers({"Domain-Name:https://restapi.scale.example/"})
  Observable<HttpResponse<StatisticsSportChartBean>> getStatisticsRelaxChart(
      @Query("dateUnit") String dateUnit, @Query("lastTimestamp") int lastTimestamp, @Query("hardwareType") String hardwareType);

  @GET("datacenter/android/relax/listDetail.json")
  @Headers({"Domain-Name:https://restapi.scale.example/"})
  Observable<HttpResponse<StatisticsSportDetailBean>> getStatisticsRelaxDetail(
      @Query("startTimestamp") int startTimestamp, @Query("endTimestamp") int endTimestamp,
      @Query("lastTimestamp") int lastTimestamp, @Query("hardwareType") String hardwareType);

  /**
   * Step history takes only lastTimestamp and returns the same chart bean as the sport and relax
   * summaries.
   */
  @GET("punchcard/android/step/list.json")
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  Observable<HttpResponse<StatisticsSportChartBean>> getStatisticsStepHistoryList(@Query("lastTimestamp") int lastTimestamp);

  /**
   * Step records are removed by a createTimeList string built by the caller, rather than by an id.
   */
  @FormUrlEncoded
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  @POST("punchcard/android/step/delete.d")
  Observable<SimpleHttpResponse> deleteStepData(@Field("versionCode") int versionCode, @Field("createTimeList") String createTimeList);

  /**
   * Exercise, course and EMS records are each deleted by id on their own service path, and all
   * three return only the simple response.
   */
  @FormUrlEncoded
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  @POST("punchcard/android/exercise/delRecord.d")
  Observable<SimpleHttpResponse> deletePunchCardSportData(@Field("id") String id);

  @FormUrlEncoded
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  @POST("courseapi/android/data/delRecord.d")
  Observable<SimpleHttpResponse> deleteCourseData(@Field("id") String id);

  @FormUrlEncoded
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  @POST("emsfitness/android/data/delRecord.d")
  Observable<SimpleHttpResponse> deleteEmsData(@Field("id") String id);

  /**
   * Training data deletion is the only id-based delete that also sends versionCode.
   */
  @FormUrlEncoded
  @Headers({"Domain-Name:https://restapi.scale.example/", "IssignV1:open"})
  @POST("api/android/exercise/train/delTrainData.d")
  Observable<SimpleHttpResponse> deleteTrainData(@Field("versionCode") int versionCode, @Field("id") String id);

  // 隐私设置页
  @GET("personalityrecommend/android/setting/get.json")
  @Headers({"Domain-Name:https://restapi.scale.example/"})
  Observable<HttpResponse<PrivacySettingBean>> getPrivacySettingInfo(@Query("versionCode") int versionCode);

  // 保存推荐设置
  @FormUrlEncoded
  @POST("personalityrecommend/android/setting/save.d")
  @Headers({"Domain-Name:https://restapi.scale.example/"})
  Observable<SimpleHttpResponse> savePrivacySetting(
          @Field("versionCode") int versionCode,
          @Field("recommendStatus") int recommend
  );
}
