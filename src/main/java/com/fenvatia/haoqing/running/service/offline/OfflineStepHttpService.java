/*
 * Declares three Retrofit form-POST endpoints for step-count records. Each takes its fields as a
 * string map, sends them URL-encoded, and returns an RxJava Observable of SimpleHttpResponse, so
 * callers only see the outcome by subscribing.
 */
package com.fenvatia.haoqing.running.service.offline;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.SimpleHttpResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OfflineStepHttpService {


    /**
     * Each map entry becomes one form field; a null map, key or value makes Retrofit throw instead
     * of sending the request.
     */
    @Headers({"Domain-Name:https://api.example/api/android/"})
    @POST("step-counter/v2/save-or-update-step-counter.d")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> saveBatchStepInfo(@FieldMap Map<String, String> params);

    /**
     * 修改用户步数
     */
    @Headers({"Domain-Name:https://api.example/api/android/"})
    @POST("step-counter/manualUpdateTodayData.d")
    @FormUrlEncoded
    Observable<SimpleHttpResponse> editStepRecordInfo(@FieldMap Map<String, String> params);


    /**
     * 强制同步步数数据
     */
    @Headers({"Domain-Name:https://api.example/api/android/"})
    @FormUrlEncoded
    @POST("step-counter/force/save-or-update-step-counter.d")
    Observable<SimpleHttpResponse>  syncBatchStepInfoFromHealth(@FieldMap Map<String, String> params);
}
