package com.fenvatia.haoqing.logic.analysis;

import reactive.Observable2;

import com.fenvatia.haoqing.common.SimpleHttpResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import annotations2.NonNull2;

/**
 * Form-encoded ad statistics report. All ids travel as one string field, and the Domain-Name
 * header names the host.
 */
public interface YMAnalysisHttpService {

  @Headers("Domain-Name:https://restapi.dormetia.com/")
  @FormUrlEncoded
  @POST("ad-api/android/ad/statistic.d")
  @NonNull2
  Observable2<SimpleHttpResponse> trackEvent(
      @Field("versionCode") int version,
      @Field("actType") int actType,
      @Field("type") int type,
      @Field("ids") @NonNull2 String ids);
}
