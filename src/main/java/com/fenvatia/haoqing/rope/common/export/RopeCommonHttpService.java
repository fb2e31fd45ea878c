/*
 * Declares the rope feature's HTTP endpoints as a Retrofit interface, with each method returning
 * an RxJava Observable. GET methods send their arguments as query parameters, and the
 * FormUrlEncoded POST methods send them as form fields. Every method also carries a Domain-Name
 * request header holding a base address. Most methods share one base with short relative paths,
 * while getRopeV1RecordDetail and getRopeLongCourse use a shorter base and put more of the path in
 * the annotation. Responses come back as HttpResponse with a typed payload, or as
 * SimpleHttpResponse for the batch record and heart-rate uploads.
 */
package com.fenvatia.haoqing.rope.common.export;

import io.reactivex.Observable;

import androidx.annotation.IntRange;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.rope.bean.UploadRopeBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesDetailBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainChartHttpBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordDetailDownloadBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TargetBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calling a method only builds an Observable; with Retrofit's RxJava adapter, the request is sent
 * when that Observable is subscribed. The IntRange on uploadTarget's type is a lint check, not a
 * runtime guard, so values outside 1 to 2 still reach the server. uploadHeartRates sends its json
 * argument under the heartRates field, and getRopeV1RecordDetail sends ropeId as the id query
 * parameter. cancelTarget and uploadTarget return HttpResponse with no type argument, so their
 * payload is untyped.
 */
public interface RopeCommonHttpService {

    /**
     * 获取跳绳目标
     */
    @GET("user/v2/queryTarget.json")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse<RopeV2TargetBean>> getTarget();

    /**
     * 删除计划
     */
    @FormUrlEncoded
    @POST("user/v2/cancelTarget.d")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse> cancelTarget(@Field("userId") int userId);

    /**
     * 上传运动计划
     */
    @FormUrlEncoded
    @POST("user/v2/setTarget.d")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse> uploadTarget(@Field("targetDuration") int targetDuration,
                                           @Field("targetNum") int targetNum,
                                           @Field("type") @IntRange(from = 1, to = 2) int type);

    /**
     * 上传跳绳的信息
     */
    @FormUrlEncoded
    @POST("data/v2/save.d")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse<JSONObject>> uploadRopeRecord(@Field("json") String json,
                                                            @Field("versionCode") int versionCode);


    /**
     * 上传跳绳批量数据
     */
    @FormUrlEncoded
    @POST("data/v2/batchSave.d")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<SimpleHttpResponse> uploadRopeRecordBatch(@Field("json") String json,
                                                           @Field("versionCode") int versionCode);


    /**
     * 检测是否达标
     */
    @GET("data/v2/check_pop_target_finish.json")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse<Integer>> getDailyTargetFinish();

    /**
     * 获取数据页的初始化 数据
     */
    @GET("data/summary/listSevenDaySum.json")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse<List<RopeV2MainChartHttpBean>>> getChart();

    /**
     * 获取跳绳的历史数据
     */
    @GET("data/v2/listRecent.json")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse<RopeV2LatestTrainBean>> getLatestTrain(@Query("page") int page);

    /**
     * 跳绳详情页的初始化数据
     */
    @GET("data/v2/detail.json")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse<RopeV2RecordDetailDownloadBean>> getRopeV2RecordDetail(@Query("ropeId") String ropeId);

    /**
     * V1 跳绳详情页的初始化数据
     */
    @GET("rope/android/data/detail.json")
    @Headers({"Domain-Name:https://api.fitness.example/"})
    Observable<HttpResponse<UploadRopeBean>> getRopeV1RecordDetail(@Query("id") String ropeId);

    /**
     * 获取跳绳的课程列表
     */
    @GET("course/v2/course_pages.json")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse<RopeV2CourseBean>> getRopeCoursePage(@Query("page") int page, @Query("weight") float weight);


    /**
     * 获取跳绳的长课程列表
     */
    @GET("ropeapi/android/course/v2/longSectionCourse.json")
    @Headers({"Domain-Name:https://api.fitness.example/"})
    Observable<HttpResponse<RopeV2CourseBean>> getRopeLongCourse(@Query("page") int page, @Query("weight") float weight);

    /**
     * 获取首页的初始化 数据
     */
    @GET("data/v2/statistic_home.json")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse<RopeV2MainStaticsBean>> getHomeStatics();


    /**
     * 上传心率的信息
     */
    @FormUrlEncoded
    @POST("data/v2/heartRatesSave.d")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<SimpleHttpResponse> uploadHeartRates(@Field("ropeId") String ropeId, @Field("heartRates") String json);

    /**
     * 获取心率的初始化 数据
     */
    @GET("data/v2/heart_rate_detail.json")
    @Headers({"Domain-Name:https://api.fitness.example/rope/android/"})
    Observable<HttpResponse<RopeV2HeartRatesDetailBean>> getHeartRatesDetail(@Query("ropeId") String ropeId);
}
