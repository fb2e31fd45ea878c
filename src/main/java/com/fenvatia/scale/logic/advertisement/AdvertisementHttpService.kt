/*
 * Declares the Retrofit endpoints for advertisements by position and course filters, for home
 * carousel activities and for find-tab activities. Each call returns an RxJava Observable of
 * HttpResponse, so no request is sent until something subscribes. Each endpoint also carries a
 * Domain-Name header beside its relative path.
 */
package com.fenvatia.scale.logic.advertisement

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.logic.advertisement.bean.AdvertisementBean
import com.fenvatia.scale.logic.advertisement.bean.HomeFindTabActivityBean
import com.fenvatia.scale.logic.advertisement.bean.HomeSlideActivityBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AdvertisementHttpService {

    /**
     * 获取广告图列表
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("appapi/android/ad/listByPosition.json")
    fun getAdvertisementByType(@Query("position") type: String,
                               @Query("courseType") courseType: Int,
                               @Query("courseLevel") courseLevel: String,
                               @Query("deviceBind") deviceBind: Int,
                               @Query("deviceType") deviceType: String): Observable<HttpResponse<AdvertisementBean>>

    /**
     * 获取首页轮播活动信息
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("appapi/android/tips/list_dock.json")
    fun getHomeSlideActivities(): Observable<HttpResponse<List<HomeSlideActivityBean>>>

    /**
     * 获取发现页活动信息
     */
    @Headers("Domain-Name:https://restapi.example/")
    @GET("api/android/tips/getFindTapTipsV2.json")
    fun getFindTabActivities(@Query("versionCode") versionCode: Int): Observable<HttpResponse<List<HomeFindTabActivityBean>>>
}
