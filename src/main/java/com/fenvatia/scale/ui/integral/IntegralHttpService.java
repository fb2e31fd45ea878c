/*
 * Declares Retrofit endpoints for the credit feature and for launcher and home ad lists, each
 * returning an RxJava Observable that emits an HttpResponse wrapping the typed payload. GET
 * methods pass their arguments as query parameters, while the two POST methods are
 * form-url-encoded and send fields. Every method carries the same Domain-Name header value, so
 * changing that target means editing each annotation. No request is made until a caller subscribes
 * to the returned Observable.
 */
package com.fenvatia.scale.ui.integral;

import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.logic.bean.LauncherPageBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Method signatures here must match the server's paths, parameter names and response shapes, since
 * Retrofit builds the implementation from these annotations.
 */
public interface IntegralHttpService {

    /**
     * 积分--获取用户总积分
     */
    @Headers("Domain-Name:https://restapi.example/api/android/")
    @GET("credit/getTotalCredit.json")
    Observable<HttpResponse<IntegralBean>> getTotalCredit();

    /**
     * 积分--获取新人7日任务
     */
    @Headers("Domain-Name:https://restapi.example/api/android/")
    @GET("credit/getNewuser7dayTask.json")
    Observable<HttpResponse<List<TaskListBean>>> getNewTask(@Query("versionCode") int versionCode);

    /**
     * 积分--积分状态
     */
    @Headers("Domain-Name:https://restapi.example/api/android/")
    @GET("credit/credit-home.json")
    Observable<HttpResponse<IntegralHomeBean>> getCreditHome(@Query("versionCode") int versionCode);

    /**
     * 积分--历史
     */
    @Headers("Domain-Name:https://restapi.example/api/android/")
    @GET("credit/history.json")
    Observable<HttpResponse<List<TaskHistory>>> creditHistory(@Query("page") int page, @Query("rows") int rows);

    /**
     * 积分--任务上报
     */
    @Headers("Domain-Name:https://restapi.example/api/android/")
    @FormUrlEncoded
    @POST("credit/finish-task.do")
    Observable<HttpResponse<TaskListBean>> creditReport(@Field("type") String type);

    /**
     * 积分--积分转换
     * 参数logId 0,1,2多个用逗号分割 如：1,2
     */
    @Headers("Domain-Name:https://restapi.example/api/android/")
    @FormUrlEncoded
    @POST("credit/change.do")
    Observable<HttpResponse<String>> changeCredit(@Field("logIds") String logId);

    /**
     * 启动页--图片广告
     */
    @Headers("Domain-Name:https://restapi.example/api/android/")
    @GET("ad/launcher_ad.json")
    Observable<HttpResponse<List<LauncherPageBean>>> getLaucherAd(@Query("versionCode") int versionCode);


    /**
     * Fetches home-layer ad entries; unlike the other list queries here it is filtered by a type
     * value instead of versionCode.
     */
    @Headers("Domain-Name:https://restapi.example/api/android/")
    @GET("ad/home_layer_ad.json")
    Observable<HttpResponse<List<HomeTabAdvBean>>> getHomeAdv(@Query("type") int type);
    /**
     * 获取积分家族数据
     */
    @Headers("Domain-Name:https://restapi.example/api/android/")
    @GET("credit/credit-family.json")
    Observable<HttpResponse<List<IntegranBannerBean>>> getCreditFamily(@Query("versionCode")int versionCode);
}
