/*
 * Retrofit calls that load home-page data from the apisvr host, each sending the app's versionCode
 * as an int query parameter. The response bodies differ: a raw String for the module layout, a
 * fastjson JSONObject for intake and burn figures, and a typed device list.
 */
package com.fenvatia.scale.logic.httpmanager.main;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.taldalix.db.FenvatiaProductBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Each method fixes its host in an absolute URL and repeats the API root in a Domain-Name header.
 */
public interface MainHttpServer {

    /**
     * 获取主页模块
     */
    @GET("https://apisvr.scale.example/api/android/first-page-module/v3/get.json")
    @Headers("Domain-Name:https://apisvr.scale.example/api/android/")
    Observable<HttpResponse<String>> getMainPageModule(@Query("versionCode") int versionCode);

    /**
     * 获取主页运动饮食模块
     */
    @GET("https://apisvr.scale.example/api/android/punch-card/getIntakeAndBurn.json")
    @Headers("Domain-Name:https://apisvr.scale.example/api/android/")
    Observable<HttpResponse<JSONObject>> getMainPageSportDietModule(@Query("versionCode") int versionCode);

    /**
     * The body is typed as a list of FenvatiaProductBean, unlike the String body of
     * getMainPageModule.
     */
    @GET("https://apisvr.scale.example/api/android//smartDevice/list.json")
    @Headers("Domain-Name:https://apisvr.scale.example/api/android/")
    Observable<HttpResponse<List<FenvatiaProductBean>>> getDeviceList(@Query("versionCode") int versionCode);
}
