/*
 * Declares the Retrofit endpoints for a user's skins: listing, the newest skin, skins received for
 * a module, claiming one and fetching its download info. Each returns an RxJava Observable, and
 * Retrofit's RxJava adapter sends the request only on subscription. receive is form-encoded:
 * userId and skinId go in the POST body, appVer goes in the URL query string, and its reply stays
 * a raw Object rather than an HttpResponse.
 */
package com.fenvatia.haoqing.skin.net;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo;
import com.fenvatia.haoqing.skin.export.bean.SkinBean;
import com.fenvatia.haoqing.skin.export.bean.SkinListBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @use 皮肤所有请求
 */
public interface SkinHttpService {

    // 条目列表
    @GET("behaviour/android/skin/list.json")
    @Headers("Domain-Name:https://restapi.example/")
    Observable<HttpResponse<SkinListBean>> list(@Query("userId") long userId, @Query("versionCode") int versionCode, @Query("appVer") String appVer);

    // 获取当前最新皮肤
    @GET("behaviour/android/skin/getNewest.json")
    @Headers("Domain-Name:https://restapi.example/")
    Observable<HttpResponse<SkinBean>> getNewest(@Query("userId") long userId, @Query("versionCode") int versionCode,
                                                  @Query("appVer") String appVer);

    /**
     * Unlike the other lookups it sends no userId or versionCode, only moduleId and appVer. Its
     * reply is parsed into the same SkinListBean as list.
     */
    @GET("behaviour/android/skin/listModuleReceivedSkins.json")
    @Headers("Domain-Name:https://restapi.example/")
    Observable<HttpResponse<SkinListBean>> getModuleSkinList(@Query("moduleId") int moduleId, @Query("appVer") String appVer);

    // 领取
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/")
    @POST("behaviour/android/skin/receive.d")
    Observable<Object> receive(@Field("userId") long userId,
                               @Field("skinId") int skinId,
                               @Query("appVer") String appVer);

    // 下载 [下载地址 && 当前皮肤配置]
    @GET("behaviour/android/skin/getThemeDownloadInfo.json")
    @Headers("Domain-Name:https://restapi.example/")
    Observable<HttpResponse<DownloadInfo>> getThemeDownloadInfo(@Query("userId") long userId,
                                                                 @Query("skinId") int skinId,
                                                                 @Query("appVer") String appVer);
}
