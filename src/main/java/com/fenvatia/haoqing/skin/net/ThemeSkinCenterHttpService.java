/*
 * Declares the skin-center endpoints: three list calls, a detail, a recommendation list, and two
 * form-encoded POSTs for booking and using a skin. Every method takes appVer. The two POSTs send
 * it with skinId in the form body, whereas the GETs put them in the query string. All return an
 * RxJava Observable of HttpResponse. skinCenterList and skinCenterOnlineList share the
 * SkinCenterListBean element type, and skinCenterUse yields the same DownloadInfo that
 * SkinHttpService uses for downloads.
 */
package com.fenvatia.haoqing.skin.net;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.skin.bean.SkinCenterLaunchingBean;
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean;
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean;
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import androidx.annotation.NonNull;

public interface ThemeSkinCenterHttpService {

    /**
     * 皮肤中心列表
     */
    @GET("skinCenter/list.json")
    @Headers("Domain-Name:https://restapi.example/behaviour/android/")
    @NonNull
    Observable<HttpResponse<List<SkinCenterListBean>>> skinCenterList(@Query("appVer") @NonNull String appVer);

    /**
     * 皮肤中心即将上新列表
     */
    @GET("skinCenter/launching.json")
    @Headers("Domain-Name:https://restapi.example/behaviour/android/")
    @NonNull
    Observable<HttpResponse<List<SkinCenterLaunchingBean>>> skinCenterLaunching(@Query("appVer") @NonNull String appVer);

    /**
     * 皮肤中心线上皮肤
     */
    @GET("skinCenter/onlineList.json")
    @Headers("Domain-Name:https://restapi.example/behaviour/android/")
    @NonNull
    Observable<HttpResponse<List<SkinCenterListBean>>> skinCenterOnlineList(@Query("appVer") @NonNull String appVer);

    /**
     * 皮肤中心皮肤详情
     */
    @GET("skinCenter/detail.json")
    @Headers("Domain-Name:https://restapi.example/behaviour/android/")
    @NonNull
    Observable<HttpResponse<SkinCenterSkinBean>> skinCenterDetail(@Query("appVer") @NonNull String appVer, @Query("skinId") int skinId);

    /**
     * 皮肤中心推荐皮肤
     */
    @GET("skinCenter/recommendList.json ")
    @Headers("Domain-Name:https://restapi.example/behaviour/android/")
    @NonNull
    Observable<HttpResponse<List<SkinCenterSkinBean>>> skinCenterRecommendList(@Query("appVer") @NonNull String appVer);

    //预约
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/behaviour/android/")
    @POST("skinCenter/book.d")
    @NonNull
    Observable<HttpResponse<String>> skinCenterBook(@Field("skinId") int skinId,
                                                    @Field("appVer") @NonNull String appVer);
    //使用
    @FormUrlEncoded
    @Headers("Domain-Name:https://restapi.example/behaviour/android/")
    @POST("skinCenter/use.d")
    @NonNull
    Observable<HttpResponse<DownloadInfo>> skinCenterUse(@Field("skinId") int skinId,
                                                          @Field("appVer") @NonNull String appVer);
}
