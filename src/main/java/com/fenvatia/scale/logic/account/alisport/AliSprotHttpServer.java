/*
 * Declares Retrofit calls for the alisport account endpoints: getting an auth URL, binding with an
 * auth code and user id, unbinding by id, and syncing a JSON string sent as a form field. Each
 * call returns an RxJava Observable, so no request goes out until it is subscribed.
 */
package com.fenvatia.scale.logic.account.alisport;

import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AliSprotHttpServer {

    @Headers({
            "Domain-Name:https://api.example/"
    })
    @GET("alisport/android/utils/getAuthUrl")
    Observable<HttpResponse<String>> getAuthUrl(@Query("data") String data);

    @Headers({
            "Domain-Name:https://api.example/"
    })
    @FormUrlEncoded
    @POST("alisport/android/bind")
    Observable<HttpResponse> bind(@Field("authCode") String authCode, @Field("aliUserId") String aliUserId);


    @Headers({
            "Domain-Name:https://api.example/"
    })
    @FormUrlEncoded
    @POST("alisport/android/unbind")
    Observable<HttpResponse> unbind(@Field("id") int id);


    /**
     * Unlike the three calls above, this header's value carries an extra path, so the relative
     * path resolves under that longer base.
     */
    @Headers({
            "Domain-Name:https://api.example/api/android/"
    })
    @FormUrlEncoded
    @POST("openData/sync.d")
    Observable<HttpResponse> syncData(@Field("json") String json);
}
