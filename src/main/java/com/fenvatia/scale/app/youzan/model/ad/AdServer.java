/*
 * Declares the Retrofit call that lists ads for a user ID and area and sends both as query
 * parameters.
 */
package com.fenvatia.scale.app.youzan.model.ad;

import com.fenvatia.haoqing.mall.AdBean;
import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface AdServer {

    /**
     * The no-cache header asks for a fresh response every time. Wrapping the body in Response lets
     * callers read the HTTP status and headers as well.
     */
    @Headers({"Domain-Name:https://ads.example/api/android/", "Cache-Control:no-cache"})
    @GET("adlunbo/list.json")
    Observable<Response<HttpResponse<List<AdBean>>>> list(@Query("userId") String userId, @Query("area") int area);

}
