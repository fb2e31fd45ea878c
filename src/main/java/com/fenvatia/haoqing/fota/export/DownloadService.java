package com.fenvatia.haoqing.fota.export;

import ac0.z_2;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import annotations2.k;
import annotations2.l_2;

public interface DownloadService {

    @Headers({"Request:Not_Default_Request"})
    @GET
    @k
    z_2<ResponseBody> downloadWatchpackage(@Url @l_2 String url);

}
