/*
 * Declares the Retrofit calls that fetch upload credentials: one posts a business type and a files
 * string and returns an Observable of OssCredentialData, the other posts a version code and
 * returns a Call wrapping a string payload.
 */
package com.fenvatia.haoqing.logic.appImage.oss;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OssNetService {

  //获取上传凭证
  @Headers("Domain-Name:https://restapi.dormetia.com/")
  @FormUrlEncoded
  @POST("api/android/gen-oss-credentials.d")
  Observable<HttpResponse<OssCredentialData>> genOssCredentials(
      @Field("businessType") String type,
      @Field("files") String files);


  //获取上传凭证
  @Headers("Domain-Name:https://restapi.dormetia.com/")
  @FormUrlEncoded
  @POST("running/android/get-ossAccessInfo.json")
  Call<HttpResponse<String>> getGpsOss(
      @Field("versionCode") int versionCode
  );

}
