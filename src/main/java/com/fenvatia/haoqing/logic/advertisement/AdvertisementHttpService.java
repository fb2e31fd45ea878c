package com.fenvatia.haoqing.logic.advertisement;

import ac0.z_2;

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

import annotations2.k;

public interface AdvertisementHttpService {

    @Headers({"Domain-Name:https://restapi.app.example/"})
    @GET("appapi/android/ad/listByPosition.json")
    @k
    z_2<HttpResponse<AdvertisementBean>> getAdvertisementByType(
            @Query("versionCode") int versionCode,
            @Query("position") @k String position,
            @Query("courseType") int courseType,
            @Query("courseLevel") @k String courseLevel,
            @Query("deviceBind") int deviceBind,
            @Query("deviceType") @k String deviceType);


    /**
     * 获取开屏启动页新版
     */
    @GET("ad-api/android/ad/launcher.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @k
    z_2<HttpResponse<LauncherPageDataBean>> getLauncherAd(@Query("versionCode") int versionCode);

    /**
     * 获取feed流广告数据
     */
    @GET("ad-api/android/ad/feed.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @k
    z_2<HttpResponse<RecommendFeedAdListBean>> getFeedAd(@Query("versionCode") int versionCode,
                                                                                   @Query("position") int position,
                                                                                   @Query("bmi") @k String bmi);
    /**
     * 商城，首页banner获取
     */
    @GET("ad-api/android/ad/banner.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @k
    z_2<HttpResponse<MallAdListBean>> getMallBannerAd(@Query("versionCode") int versionCode,
                                                             @Query("position") int position);

    /**
     * 获取打卡日历
     */
    @GET("ad-api/android/ad/rewardAdCalendar.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @k
    z_2<HttpResponse<RewardAdCalendarBean>> getRewardAdCalendar(@Query("versionCode") int versionCode,
                                                                       @Query("deviceId") @k String deviceId,
                                                                       @Query("monthStamp") int monthStamp);

    /**
     * 按多个位置批量获取广告
     */
    @GET("appapi/android/ad/listByPositions.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @k
    z_2<HttpResponse<AdvertisementBatchBean>> batchAdvertisementByType(@Query("versionCode") int versionCode,
                                                                              @Query("positions") @k String positions);

    /**
     * 下载Pag文件
     */
    @Headers({"Request:Not_Default_Request"})
    @GET
    @k
    z_2<ResponseBody> downloadPagFile(@Url @k String pagUrl);

    /**
     * 首页滑块活动/广告
     */
    @GET("appapi/android/tips/list_dock.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @k
    z_2<HttpResponse<List<HomeSlideActivityBean>>> getHomeSlideActivities(@Query("position") @k String paltform);

    /**
     * 首页发现Tab活动图
     */
    @GET("api/android/tips/getFindTapTipsV2.json")
    @Headers({
            "Domain-Name:https://restapi.app.example/"
    })
    @k
    z_2<HttpResponse<List<HomeFindTabActivityBean>>> getFindTabActivities(@Query("versionCode") int versionCode);

}
