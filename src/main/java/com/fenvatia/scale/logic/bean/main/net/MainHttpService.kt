/*
 * Declares the Retrofit endpoints the main page uses to read its module layout, tips, today's
 * summary and module order, and to write that order back. Every call sends the caller's
 * versionCode and returns an RxJava Observable of HttpResponse around the typed payload.
 */
package com.fenvatia.scale.logic.bean.main.net

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.logic.bean.main.bean.MainDataBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MainHttpService {

    /**
     * The Domain-Name header carries a base address per method: the tips call names a second host,
     * while the other four share one.
     */
    @Headers("Domain-Name:https://apisvr.vendor.example/api/android/")
    @GET("first-page-module/v3/get.json")
    fun get(@Query("versionCode") versionCode: Int): Observable<HttpResponse<MainDataBean.ModuleBean>>

    @Headers("Domain-Name:https://restapi.vendor.example/api/android/")
    @GET("tips/getFirstPageTips.json")
    fun getFirstPageTips(@Query("versionCode") versionCode: Int): Observable<HttpResponse<MutableList<MainDataBean.TipsBean>>>

    @Headers("Domain-Name:https://apisvr.vendor.example/api/android/")
    @GET("punch-card/getTodaySummary.json")
    fun getTodaySummary(@Query("versionCode") versionCode: Int): Observable<HttpResponse<MainDataBean.TodaySummaryBean>>

    @Headers("Domain-Name:https://apisvr.vendor.example/api/android/")
    @GET("first-page-module/getModuleRank.json")
    fun getModuleRank(@Query("versionCode") versionCode: Int): Observable<HttpResponse<MutableList<String>>>

    /**
     * Sent as a form body, so both values are URL-encoded fields; the ordered module types must
     * already be joined into the single moduleTypeList string.
     */
    @Headers("Domain-Name:https://apisvr.vendor.example/api/android/")
    @POST("first-page-module/saveModuleRank.d")
    @FormUrlEncoded
    fun saveModuleRank(@Field("moduleTypeList") moduleTypeList: String,
                       @Field("versionCode") versionCode: Int): Observable<HttpResponse<String>>
}
