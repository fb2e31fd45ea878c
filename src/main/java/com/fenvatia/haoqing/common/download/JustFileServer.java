/*
 * Retrofit service that GETs a caller-supplied absolute URL and emits the raw response body,
 * tagging the request with a marker header.
 */
package com.fenvatia.haoqing.common.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface JustFileServer {
    @Headers({"Request:Not_Default_Request"})
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

}
