/*
 * Declares the home-screen HTTP calls for Retrofit: module order, menus, tips, today's summaries
 * and a module whitelist. Each method returns an RxJava Observable that emits the body wrapped in
 * HttpResponse, so no request is sent until a caller subscribes. Every call carries a Domain-Name
 * header holding a base URL, and two different hosts are named across the methods. All calls
 * except getBelriMexTodayStatistics send versionCode, as a query parameter or a form field.
 */
package com.fenvatia.haoqing.logic.bean.main.net;

import io.reactivex.Observable;

import com.fenvatia.haoqing.bean.BelriMexBean;
import com.fenvatia.haoqing.bean.TodaySummaryBean;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.bean.main.bean.APPModuleWhiteListBean;
import com.fenvatia.haoqing.logic.bean.main.bean.HomeMenuBean;
import com.fenvatia.haoqing.logic.bean.main.bean.MainDataBean;
import com.fenvatia.haoqing.logic.bean.main.bean.MultifunctionMenuBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import androidx.annotation.NonNull;

/**
 * saveModuleRank is the only POST and sends form-encoded fields; its moduleTypeList is one string,
 * while getModuleRank returns the order as a list of strings. getMainPageModule returns its
 * payload as a raw string rather than a typed bean, and getMultifunctionMenuList is the only call
 * that also sends a deviceId.
 */
public interface MainHttpService {

    /**
     * 获取首页模块排序
     */
    @NonNull
    @GET("first-page-module/getModuleRank.json")
    @Headers({"Domain-Name:https://api.vendor.example/api/android/"})
    Observable<HttpResponse<List<String>>> getModuleRank(@Query("versionCode") int versionCode);

    /**
     * 保存首页模块排序
     */
    @NonNull
    @FormUrlEncoded
    @Headers({"Domain-Name:https://api.vendor.example/api/android/"})
    @POST("first-page-module/saveModuleRank.d")
    Observable<HttpResponse<String>> saveModuleRank(@Field("moduleTypeList") @NonNull String moduleTypeList, @Field("versionCode") int versionCode);

    /**
     * 综合功能菜单
     */
    @NonNull
    @GET("first-page-module/center_menu.json")
    @Headers({"Domain-Name:https://api.vendor.example/api/android/"})
    Observable<HttpResponse<List<MultifunctionMenuBean>>> getMultifunctionMenuList(@Query("versionCode") int versionCode, @Query("deviceId") @NonNull String deviceId);

    /**
     * 获取首页tips
     */
    @NonNull
    @GET("tips/getFirstPageTips.json")
    @Headers({"Domain-Name:https://rest.vendor.example/api/android/"})
    Observable<HttpResponse<List<MainDataBean.TipsBean>>> getFirstPageTips(@Query("versionCode") int versionCode);

    /**
     * 打卡任务进度-当天总览
     */
    @NonNull
    @GET("punch-card/getTodaySummary.json")
    @Headers({"Domain-Name:https://api.vendor.example/api/android/"})
    Observable<HttpResponse<TodaySummaryBean>> getTodaySummary(@Query("versionCode") int versionCode);

    /**
     * 获取首页模块
     */
    @NonNull
    @GET("first-page-module/v3/get.json")
    @Headers({"Domain-Name:https://api.vendor.example/api/android/"})
    Observable<HttpResponse<String>> getMainPageModule(@Query("versionCode") int versionCode);

    /**
     * 获取微习惯今日统计
     */
    @NonNull
    @GET("dietplan/android/microHabit/todayStatistic.json")
    @Headers({"Domain-Name:https://rest.vendor.example/"})
    Observable<HttpResponse<BelriMexBean.BelriMexStatisticsBean>> getBelriMexTodayStatistics();

    /**
     * 获取首页模块白名单配置
     */
    @NonNull
    @GET("apps/moduleWhiteList.json")
    @Headers({"Domain-Name:https://api.vendor.example/api/android/"})
    Observable<HttpResponse<APPModuleWhiteListBean>> getAppModuleWhiteList(@Query("versionCode") int versionCode);

    /**
     * 获取首页菜单
     */
    @NonNull
    @GET("first-page-module/home_menu.json")
    @Headers({"Domain-Name:https://api.vendor.example/api/android/"})
    Observable<HttpResponse<List<HomeMenuBean>>> getHomeMenuList(@Query("versionCode") int versionCode);

}
