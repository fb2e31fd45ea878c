/*
 * Declares three Retrofit GET endpoints that read device lists for display: hot products, product
 * groups and the home-screen bound list. Each sends only a versionCode query parameter. Each
 * returns an Observable of an HttpResponse that wraps a list of the matching bean type. All three
 * send the same Domain-Name header.
 */
package com.fenvatia.haoqing.device.net;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceRecommendListBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import androidx.annotation.NonNull;

/**
 * Only getBindUiList adds the IssignV1:open header, so the other two requests go out without it.
 */
public interface DeviceHttpService {

    /**
     * 接口说明： 获取热门设备
     * @return HttpResponse<List<DeviceRecommendListBean>>
     */
    @NonNull
    @Headers({"Domain-Name:https://api.example/api/android/"})
    @GET("device/v4/hotProducts.json")
    Observable<HttpResponse<List<DeviceRecommendListBean>>> getRecommendList(@Query("versionCode") int versionCode);

    /**
     * 接口说明： 获取设备分组列表
     * @return HttpResponse<List<DeviceProductGroupBean>>
     */
    @NonNull
    @Headers({"Domain-Name:https://api.example/api/android/"})
    @GET("device/v4/productGroups.json")
    Observable<HttpResponse<List<DeviceProductGroupBean>>> getProductGroup(@Query("versionCode") int versionCode);

    /**
     * 接口说明： 获取首页绑定列表数据
     * @return HttpResponse<List<DeviceMainListBean>>
     */
    @NonNull
    @Headers({"Domain-Name:https://api.example/api/android/", "IssignV1:open"})
    @GET("device/v4/homeBindList.json")
    Observable<HttpResponse<List<DeviceMainListBean>>> getBindUiList(@Query("versionCode") int versionCode);

}
