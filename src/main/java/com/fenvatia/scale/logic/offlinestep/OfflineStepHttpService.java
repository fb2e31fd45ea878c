/*
 * Declares a Retrofit endpoint that posts a map of step-counter values as form-encoded fields to a
 * fixed absolute address and emits the server's HttpResponse through an RxJava Observable.
 */
package com.fenvatia.scale.logic.offlinestep;

import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OfflineStepHttpService {
    @FormUrlEncoded
    @Headers({"Domain-Name:https://apisvr.vendor.example/api/android/"})
    @POST("https://apisvr.vendor.example/api/android//step-counter/v2/save-or-update-step-counter.d")
    Observable<HttpResponse> saveBatchStepInfo(@FieldMap Map<String, String> map);
}
