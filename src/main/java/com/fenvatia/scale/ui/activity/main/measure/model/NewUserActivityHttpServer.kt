/*
 * Declares a Retrofit GET for the new-user activity JSON, returned as an RxJava Observable of
 * HttpResponse holding a nullable NewUserActivityBean.
 */
package com.fenvatia.scale.ui.activity.main.measure.model

import com.fenvatia.haoqing.common.HttpResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

interface NewUserActivityHttpServer {
    @Headers("Domain-Name:https://restapi.scale.example/")
    @GET("activity/android/newUserActivityInfo.json")
    fun getNewUserActivity(
    ): Observable<HttpResponse<NewUserActivityBean?>>
}
