/*
 * Declares a Retrofit GET whose whole target address is the caller's url argument, returning the
 * raw response body as an RxJava Observable.
 */
package com.fenvatia.haoqing.fota.export;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadService {

    @Headers({"Request:Not_Default_Request"})
    @GET
    @NotNull
    Observable<ResponseBody> downloadWatchpackage(@Url @Nullable String url);

}
