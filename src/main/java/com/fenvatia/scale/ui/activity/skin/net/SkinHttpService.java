/*
 * Declares four HTTP endpoints for Retrofit, which builds the implementation; each returns an
 * RxJava Observable, and no request is sent until that Observable is subscribed. Three calls use
 * GET with query parameters and wrap their payload in HttpResponse, while receive posts a form.
 * Every method carries the same Domain-Name header value, so changing it means editing all four
 * annotations.
 */
package com.fenvatia.scale.ui.activity.skin.net;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.skin.bean.DownloadInfo;
import com.fenvatia.scale.ui.activity.skin.bean.SkinBean;
import com.fenvatia.scale.ui.activity.skin.bean.SkinListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * In receive, userId and skinId go into the form-encoded body while appVer still goes in the URL
 * query; its result is an untyped Object instead of an HttpResponse wrapper, so callers get no
 * typed payload. list and getNewest send versionCode, whereas getThemeDownloadInfo sends skinId.
 */
public interface SkinHttpService {
    /**
     * 皮肤列表接口
     */
    @GET("behaviour/android/skin/list.json")
    @Headers({"Domain-Name:https://restapi.scale-app.example/"})
    Observable<HttpResponse<SkinListBean>> list(@Query("userId") long userId,
                                                     @Query("versionCode") int versionCode,
                                                     @Query("appVer") String appVer);

    /**
     * 领取皮肤接口
     */
    @FormUrlEncoded
    @POST("behaviour/android/skin/receive.d")
    @Headers({"Domain-Name:https://restapi.scale-app.example/"})
    Observable<Object> receive(@Field("userId") long userId,
                                         @Field("skinId") int skinId,
                                         @Query("appVer") String appVer);
    /**
     * 皮肤皮肤包下载信息接口
     */
    @GET("behaviour/android/skin/getThemeDownloadInfo.json")
    @Headers({"Domain-Name:https://restapi.scale-app.example/"})
    Observable<HttpResponse<DownloadInfo>> getThemeDownloadInfo(@Query("userId") long userId,
                                                                      @Query("skinId") int skinId,
                                                                      @Query("appVer") String appVer);

    /**
     * 获取某个用户可以替换的皮肤信息接口
     */
    @GET("behaviour/android/skin/getNewest.json")
    @Headers({"Domain-Name:https://restapi.scale-app.example/"})
    Observable<HttpResponse<SkinBean>> getNewest(@Query("userId") long userId,
                                                     @Query("versionCode") int versionCode,
                                                     @Query("appVer") String appVer);
}
