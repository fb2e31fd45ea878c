/*
 * Declares two Retrofit GET endpoints returning RxJava Observables: one downloads a raw response
 * body from a URL given per call, the other reads the offline-resource config with filter keys and
 * a version code as query parameters.
 */
package com.fenvatia.scale.logic.valrotix;

import com.fenvatia.haoqing.common.HttpResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ValroTixHttpService {
    public static final String RESOURCE_CONFIG_PATH = "config/getOfflineResource.json";

    /**
     * The url argument supplies the request address on each call, and the static header is added
     * to every request.
     */
    @GET
    @Headers({"Request:Not_Default_Request"})
    Observable<ResponseBody> downloadWebpackage(@Url String url);

    @GET(RESOURCE_CONFIG_PATH)
    @Headers({"Domain-Name:https://restapi.vendor.example/api/android/"})
    Observable<HttpResponse<String>> getValroTixRes(@Query("filterKeys") String filterKeys, @Query("versionCode") int versionCode);
}
