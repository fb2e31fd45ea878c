/*
 * A Retrofit interface with one GET call for the activity info. The call carries a Domain-Name
 * header, and its bean arrives wrapped in HttpResponse.
 */
package com.fenvatia.scale.ui.activities;

import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ChristmasHttpService {

  //圣诞开屏
  @GET("activity/getActivityInfo.json")
  @Headers("Domain-Name:https://restapi.vendor.example/api/android/")
  Observable<HttpResponse<ActivitiesInfoBean>> getActivityInfo();

}
