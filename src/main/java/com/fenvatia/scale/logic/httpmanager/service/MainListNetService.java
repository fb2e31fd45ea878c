/*
 * Declares two Retrofit form POST calls, each returning the raw HTTP Response wrapping a
 * ServerResponse as an RxJava Observable. One sends a redirect URL, description and image URL; the
 * other sends a single goods URL.
 */
package com.fenvatia.scale.logic.httpmanager.service;

import com.fenvatia.scale.net.ServerResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainListNetService {

    @POST("youzan/goods/click/collect.d")
    @FormUrlEncoded
    Observable<Response<ServerResponse>> clickCollect(@Field("redirectUrl") String redirectUrl, @Field("desc") String desc, @Field("imgUrl") String imgUrl);

    @POST("youzan/goods/browse/collect.d")
    @FormUrlEncoded
    Observable<Response<ServerResponse>> browseCollect(@Field("goodsUrl") String goodsUrl);

}
