package advertisement

import io.reactivex.Observable
import android.net.Uri
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.logic.advertisement.AdvertisementHttpService
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBatchBean
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBatchChildBean
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean
import com.fenvatia.haoqing.logic.advertisement.bean.HomeFindTabActivityBean
import com.fenvatia.haoqing.logic.advertisement.bean.HomeSlideActivityBean
import com.fenvatia.haoqing.logic.advertisement.bean.LauncherPageDataBean
import com.fenvatia.haoqing.logic.advertisement.bean.MallAdListBean
import com.fenvatia.haoqing.logic.advertisement.bean.RecommendFeedAdListBean
import com.fenvatia.haoqing.logic.advertisement.bean.RewardAdCalendarBean
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.ResponseBody
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import app.date.StringUtil

/**
 * In each method the request runs on obtainIoThread(), and results are delivered on a_2.c().
 */
class AdvertisementModel : BaseModel() {

    /**
     * 获取广告
     * @param adPosition 广告位
     */
    @JvmOverloads
    fun getAdvertisement(
        adPosition: AdPosition,
        size: Int = 0,
        courseLevel: String = "",
        needHot: Int = 0,
        deviceType: String = ""
    ): Observable<HttpResponse<AdvertisementBean>> {
        // JvmOverloads gives Java callers overloads for the trailing defaults. The 0 and ""
        // defaults are sent to the service as they are.
        return getRetrofitService(AdvertisementHttpService::class.java)
            .getAdvertisementByType(
                3,
                adPosition.position,
                size,
                courseLevel,
                needHot,
                deviceType
            )
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())
    }

    /** 首页发现tab 活动接口 */
    fun fetchFindTabActivities(): Observable<HttpResponse<List<HomeFindTabActivityBean>>> =
        getRetrofitService(AdvertisementHttpService::class.java)
            .getFindTabActivities(3)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * 首页 轮播定位广告
     * @param position 广告位
     */
    fun fetchHomeSlideActivities(position: String): Observable<HttpResponse<List<HomeSlideActivityBean>>> =
        getRetrofitService(AdvertisementHttpService::class.java)
            .getHomeSlideActivities(position)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * 开屏广告
     */
    fun fetchLauncherAd(): Observable<HttpResponse<LauncherPageDataBean>> =
        getRetrofitService(AdvertisementHttpService::class.java)
            .getLauncherAd(1)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())

    /**
     * 商城banner广告
     * @param count 数量
     */
    fun fetchMallBannerAd(count: Int): Observable<HttpResponse<MallAdListBean>> =
        getRetrofitService(AdvertisementHttpService::class.java)
            .getMallBannerAd(1, count)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())

    /**
     * 推荐信息流广告
     */
    fun fetchFeedAd(
        type: Int,
        bmi: String,
    ): Observable<HttpResponse<RecommendFeedAdListBean>> =
        getRetrofitService(AdvertisementHttpService::class.java)
            .getFeedAd(1, type, bmi)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())

    /**
     * 获取奖励广告日历
     * @param deviceId 设备ID
     */
    fun fetchRewardAdCalendar(deviceId: String, isHttps: Int): Observable<HttpResponse<RewardAdCalendarBean>> =
        getRetrofitService(AdvertisementHttpService::class.java)
            .getRewardAdCalendar(1, deviceId, isHttps)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())

    fun fetchBatchAdvertisements(positions: String): Observable<HttpResponse<AdvertisementBatchBean>> =
        getRetrofitService(AdvertisementHttpService::class.java)
            .batchAdvertisementByType(3, positions)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())

    /**
     * The whole url goes to the service, and the raw d0_2 body comes back unparsed.
     */
    fun downloadPagFile(url: String): Observable<ResponseBody> =
        getRetrofitService(AdvertisementHttpService::class.java)
            .downloadPagFile(url)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())

    /**
     * Emits exactly one list, then completes. The list is empty when the cache for uid is blank,
     * when no entry matches adPosition, or when the matching entry has null ads. If positions
     * repeat, the first matching entry wins.
     */
    fun observeCachedAds(adPosition: AdPosition, uid: Int): Observable<List<AdvertisementChildBean>> =
        Observable.create<List<AdvertisementChildBean>> { emitter ->
            val value = ServiceRegistry.getInstance().advertisement.getAdvertisementBatchCache(uid)
            // A cache that holds only whitespace counts as empty and is never parsed.
            if (!value.isBlank()) {
                val list: List<AdvertisementBatchChildBean> =
                    FDJsonUtil.parseList(value, AdvertisementBatchChildBean::class.java)
                val homeTab = list.firstOrNull { adPosition.position == it.position }
                val allAdvertisement = homeTab?.ads ?: emptyList<AdvertisementChildBean>()
                emitter.onNext(allAdvertisement)
            } else {
                emitter.onNext(emptyList())
            }
            emitter.onComplete()
        }
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(obtainIoThread())

    /**
     * Reads the batch cache synchronously on the caller's thread, for the current user. Only the
     * first ad under HOME_WEIGHT_UNLOCK is used, and "" is returned when nothing is cached.
     */
    fun getWeightUnlockLinkUrl(): String {
        var weightUnlock = ""
        val uid = UserInfoUtil.getInstance().currentUser.userId
        val value = ServiceRegistry.getInstance().advertisement.getAdvertisementBatchCache(uid)
        if (!value.isBlank()) {
            val list: List<AdvertisementBatchChildBean> =
                FDJsonUtil.parseList(value, AdvertisementBatchChildBean::class.java)
            val homeTab = list.firstOrNull { AdPosition.HOME_WEIGHT_UNLOCK.position == it.position }
            val allAdvertisement = homeTab?.ads ?: emptyList<AdvertisementChildBean>()
            weightUnlock = allAdvertisement.firstOrNull()?.linkUrl ?: ""
        }
        return if (StringUtil.isNullOrEmpty(weightUnlock)) {
            ""
        } else {
            // haoqing://web 链接取出其中的 url 参数
            val uri = Uri.parse(weightUnlock)
            if (uri != null && !uri.isOpaque && uri.scheme == "haoqing" && uri.host == "web") {
                uri.getQueryParameter("url") ?: ""
            } else {
                weightUnlock
            }
        }
    }
}
