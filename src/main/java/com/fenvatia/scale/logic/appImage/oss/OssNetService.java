package com.fenvatia.scale.logic.appImage.oss;

import com.fenvatia.haoqing.common.HttpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * oss
 */
public interface OssNetService {


    /**
     * 获取oss上传信息
     *
     * @param versionCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/android/get-ossAccessInfo.json")
    @Headers("Domain-Name:https://restapi.app.example/")
    Call<HttpResponse<String>> getOss(@Field("versionCode") int versionCode);

    /////////////////////////////////lbs/////////////////////////////////////////////////////

    /**
     * 获取gps数据的oss上传信息
     *
     * @param versionCode
     * @return
     */
    @FormUrlEncoded
    @POST("running/android/get-ossAccessInfo.json")
    @Headers("Domain-Name:https://restapi.app.example/")
    Call<HttpResponse<String>> getGpsOss(@Field("versionCode") int versionCode);
}
