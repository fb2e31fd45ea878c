/*
 * Declares a Retrofit endpoint that posts an ad statistics event as a form with version code,
 * action type, type and an id string, returning an RxJava Observable of the simple response.
 */
package com.fenvatia.haoqing.logic.analysis;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.SimpleHttpResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import androidx.annotation.NonNull;

public interface YMAnalysisHttpService {

  /**
   * All ids travel as one string field; the request is sent when the returned Observable is
   * subscribed.
   */
  @Headers("Domain-Name:https://restapi.dormetia.com/")
  @FormUrlEncoded
  @POST("ad-api/android/ad/statistic.d")
  @NonNull
  Observable<SimpleHttpResponse> trackEvent(
      @Field("versionCode") int version,
      @Field("actType") int actType,
      @Field("type") int type,
      @Field("ids") @NonNull String ids);
}
