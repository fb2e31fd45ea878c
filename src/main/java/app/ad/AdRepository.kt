/*
 * Builds the two ad HTTP requests from AdApiService: one fetches ad settings and one reports that
 * an ad was viewed, each for a device id and a type. Both calls subscribe and unsubscribe on
 * BaseModel's IO scheduler and deliver results on the Android main thread, so subscribers can
 * touch views in their callbacks.
 */
package app.ad

import io.reactivex.Observable
import com.fenvatia.haoqing.bean.AdSettingBean
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.http.AdApiService
import com.fenvatia.haoqing.ui.base.BaseModel

/**
 * Ad data layer. Wraps the two ad HTTP calls of
 * [com.fenvatia.haoqing.http.AdApiService].
 *
 * Holds no UI state.
 */
class AdRepository : BaseModel() {

    /**
     * 查询广告参数
     */
    fun fetchAdSetting(deviceId: String, type: Int): Observable<HttpResponse<AdSettingBean>> =
        getRetrofitService(AdApiService::class.java)
            .getAdSetting(deviceId, type)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * 广告查看上传
     */
    fun reportAdViewed(deviceId: String, type: Int): Observable<HttpResponse<String>> =
        getRetrofitService(AdApiService::class.java)
            .uploadAdViewed(deviceId, type)
            .subscribeOn(obtainIoThread())
            .unsubscribeOn(obtainIoThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Integer flag values, 1 for enabled and 0 for disabled; the two methods above take a raw Int
     * type.
     */
    object Holder {
        const val ENABLED = 1
        const val DISABLED = 0
    }
}
