package com.fenvatia.haoqing.common.download;

import reactive.Observable2;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface JustFileServer {
    @Headers({"Request:Not_Default_Request"})
    @GET
    Observable2<ResponseBody> downloadFile(@Url String fileUrl);

}
