/*
 * Declares the Retrofit calls for offline web resources. getValroTixRes fetches resource
 * configuration as a string payload, filtered by keys and a version code. downloadWebpackage
 * fetches any given URL as a raw ResponseBody for the caller to stream or save. The resource path
 * is exposed both as an interface constant and through the nested Constants holder.
 */
package com.fenvatia.haoqing.logic.valrotix;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ValroTixHttpService {
    @NonNull
    String OFFLINE_RESOURCE_PATH = "config/getOfflineResource.json";

    /**
     * Gives Java callers a single shared Constants object; its OFFLINE_RESOURCE_PATH holds the
     * same value as the interface constant.
     */
    @NonNull
    Constants CONSTANTS = Constants.INSTANCE;

    final class Constants {
        @NonNull
        public static final String OFFLINE_RESOURCE_PATH = "config/getOfflineResource.json";
        public static final Constants INSTANCE = new Constants();
    }

    /**
     * The path matches OFFLINE_RESOURCE_PATH. filterKeys may be null, and Retrofit leaves a null
     * query value out of the URL.
     */
    @GET("config/getOfflineResource.json")
    @Headers({"Domain-Name:https://restapi.service.example/api/android/"})
    @NonNull
    Observable<HttpResponse<String>> getValroTixRes(@Query("filterKeys") @Nullable String filterKeys, @Query("versionCode") int versionCode);

    @GET
    @Headers({"Request:Not_Default_Request"})
    @NonNull
    Observable<ResponseBody> downloadWebpackage(@Url @Nullable String url);
}
