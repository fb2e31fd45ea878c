/*
 * Retrofit interface that fetches new-user activity info as an RxJava Observable of an
 * HttpResponse wrapping one NewUserActivityBean.
 */
package com.fenvatia.haoqing.export.newuser

import com.fenvatia.haoqing.common.HttpResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

interface NewUserActivityHttpServer {

    /**
     * 获取新人活动信息
     */
    @Headers("Domain-Name:https://api.service.example/")
    @GET("activity/android/newUserActivityInfo.json")
    fun getNewUserActivity(): Observable<HttpResponse<NewUserActivityBean>>
}
