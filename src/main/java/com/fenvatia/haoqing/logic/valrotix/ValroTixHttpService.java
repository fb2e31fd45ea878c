package com.fenvatia.haoqing.logic.valrotix;

import reactive.Observable2;

import com.fenvatia.haoqing.common.HttpResponse;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

import annotations2.NonNull2;
import annotations2.Nullable2;

public interface ValroTixHttpService {
    @NonNull2
    String OFFLINE_RESOURCE_PATH = "config/getOfflineResource.json";

    @NonNull2
    Constants CONSTANTS = Constants.INSTANCE;

    final class Constants {
        @NonNull2
        public static final String OFFLINE_RESOURCE_PATH = "config/getOfflineResource.json";
        public static final Constants INSTANCE = new Constants();
    }

    @GET("config/getOfflineResource.json")
    @Headers({"Domain-Name:https://restapi.service.example/api/android/"})
    @NonNull2
    Observable2<HttpResponse<String>> getValroTixRes(@Query("filterKeys") @Nullable2 String filterKeys, @Query("versionCode") int versionCode);

    @GET
    @Headers({"Request:Not_Default_Request"})
    @NonNull2
    Observable2<ResponseBody> downloadWebpackage(@Url @Nullable2 String url);
}
