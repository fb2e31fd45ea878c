/*
 * Retrofit service with one GET call that sends a token as a query parameter and emits the
 * response body as an RxJava Observable of String.
 */
package com.fenvatia.scale.ui;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MainServer {

    @GET("test/test.json")
    Observable<String> getMainPageList(@Query("ym_token") String ym_token);

}
