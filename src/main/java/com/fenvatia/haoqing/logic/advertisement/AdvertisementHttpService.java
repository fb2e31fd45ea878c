/*
 * Declares the advertising endpoints as a Retrofit interface whose calls each return an RxJava
 * Observable. All but one endpoint send a fixed Domain-Name header and read a JSON body, wrapped
 * in HttpResponse, around a bean for that ad kind. downloadPagFile instead takes a full URL
 * through @Url, carries a Request header of Not_Default_Request, and yields the raw OkHttp
 * ResponseBody, which the caller must read and close.
 */
package com.fenvatia.haoqing.logic.advertisement;

import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBatchBean;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.bean.HomeFindTabActivityBean;
import com.fenvatia.haoqing.logic.advertisement.bean.HomeSlideActivityBean;
import com.fenvatia.haoqing.logic.advertisement.bean.LauncherPageDataBean;
import com.fenvatia.haoqing.logic.advertisement.bean.MallAdListBean;
import com.fenvatia.haoqing.logic.advertisement.bean.RecommendFeedAdListBean;
import com.fenvatia.haoqing.logic.advertisement.bean.RewardAdCalendarBean;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

import org.jetbrains.annotations.NotNull;

public interface AdvertisementHttpService {

    /**
     * Single-position lookup. It sends versionCode and position, plus course type, course level,
     * deviceBind and deviceType, all six as query parameters, to listByPosition.json. The batch
     * path listByPositions.json differs from it by one letter.
     */
    @Headers({"Domain-Name:https://restapi.app.example/"})
    @GET("appapi/android/ad/listByPosition.json")
    @NotNull
    Observable<HttpResponse<AdvertisementBean>> getAdvertisementByType(
            @Query("versionCode") int versionCode,
            @Query("position") @NotNull String position,
            @Query("courseType") int courseType,
            @Query("courseLevel") @NotNull String courseLevel,
            @Query("deviceBind") int deviceBind,
            @Query("deviceType") @NotNull String deviceType);


    /**
     * 获取开屏启动页新版
     */
    @GET("ad-api/android/ad/launcher.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @NotNull
    Observable<HttpResponse<LauncherPageDataBean>> getLauncherAd(@Query("versionCode") int versionCode);

    /**
     * 获取feed流广告数据
     */
    @GET("ad-api/android/ad/feed.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @NotNull
    Observable<HttpResponse<RecommendFeedAdListBean>> getFeedAd(@Query("versionCode") int versionCode,
                                                                                   @Query("position") int position,
                                                                                   @Query("bmi") @NotNull String bmi);
    /**
     * 商城，首页banner获取
     */
    @GET("ad-api/android/ad/banner.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @NotNull
    Observable<HttpResponse<MallAdListBean>> getMallBannerAd(@Query("versionCode") int versionCode,
                                                             @Query("position") int position);

    /**
     * 获取打卡日历
     */
    @GET("ad-api/android/ad/rewardAdCalendar.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @NotNull
    Observable<HttpResponse<RewardAdCalendarBean>> getRewardAdCalendar(@Query("versionCode") int versionCode,
                                                                       @Query("deviceId") @NotNull String deviceId,
                                                                       @Query("monthStamp") int monthStamp);

    /**
     * 按多个位置批量获取广告
     */
    @GET("appapi/android/ad/listByPositions.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @NotNull
    Observable<HttpResponse<AdvertisementBatchBean>> batchAdvertisementByType(@Query("versionCode") int versionCode,
                                                                              @Query("positions") @NotNull String positions);

    /**
     * 下载Pag文件
     */
    @Headers({"Request:Not_Default_Request"})
    @GET
    @NotNull
    Observable<ResponseBody> downloadPagFile(@Url @NotNull String pagUrl);

    /**
     * 首页滑块活动/广告
     */
    @GET("appapi/android/tips/list_dock.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @NotNull
    Observable<HttpResponse<List<HomeSlideActivityBean>>> getHomeSlideActivities(@Query("position") @NotNull String paltform);

    /**
     * 首页发现Tab活动图
     */
    @GET("api/android/tips/getFindTapTipsV2.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @NotNull
    Observable<HttpResponse<List<HomeFindTabActivityBean>>> getFindTabActivities(@Query("versionCode") int versionCode);

}
