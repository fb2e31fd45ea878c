/*
 * Wraps the skin center endpoints of ThemeSkinCenterHttpService as RxJava Observables. Each method
 * gets the Retrofit service through BaseModel.getRetrofitService and calls one endpoint with the
 * device key. It subscribes on obtainIoThread() and observes on the Android main thread, so
 * subscriber callbacks run on the main thread. The device key is computed once per repository
 * instance and shared by all calls.
 */
package skin3

import io.reactivex.Observable
import appcontext.AppContextHolder
import device.AndroidUtils
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.skin.bean.SkinCenterLaunchingBean
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.skin.net.ThemeSkinCenterHttpService
import com.fenvatia.haoqing.ui.base.BaseModel
import io.reactivex.android.schedulers.AndroidSchedulers

class SkinCenterRepository : BaseModel() {

    /**
     * Evaluated on the first request and then reused for every call on this instance.
     */
    val deviceKey: String by lazy {
        AndroidUtils.getDeviceId(AppContextHolder.getApplication()).toString()
    }


    /**
     * 皮肤预定
     */
    fun bookSkin(skinId: Int): Observable<HttpResponse<String?>> {
        // The service takes skinId before deviceKey here and in skinCenterUse.
        return getRetrofitService(ThemeSkinCenterHttpService::class.java).skinCenterBook(skinId, deviceKey)
            .subscribeOn(
                obtainIoThread()
            ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 皮肤详情
     */
    fun getSkinDetail(skinId: Int): Observable<HttpResponse<SkinCenterSkinBean?>> {
        // Unlike book and use, this endpoint takes deviceKey before skinId.
        return getRetrofitService(ThemeSkinCenterHttpService::class.java).skinCenterDetail(deviceKey, skinId)
            .subscribeOn(
                obtainIoThread()
            ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 上新列表
     */
    fun getLaunchingList(): Observable<HttpResponse<List<SkinCenterLaunchingBean>?>> {
        return getRetrofitService(ThemeSkinCenterHttpService::class.java).skinCenterLaunching(deviceKey)
            .subscribeOn(
                obtainIoThread()
            ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 列表
     */
    fun getSkinList(): Observable<HttpResponse<List<SkinCenterListBean>?>> {
        // Calls a separate endpoint from getOnlineSkinList, although both return the same bean
        // type.
        return getRetrofitService(ThemeSkinCenterHttpService::class.java).skinCenterList(deviceKey)
            .subscribeOn(
                obtainIoThread()
            ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取当前在线的皮肤列表
     */
    fun getOnlineSkinList(): Observable<HttpResponse<List<SkinCenterListBean>?>> {
        return getRetrofitService(ThemeSkinCenterHttpService::class.java).skinCenterOnlineList(deviceKey)
            .subscribeOn(
                obtainIoThread()
            ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 推荐列表
     */
    fun getRecommendSkinList(): Observable<HttpResponse<List<SkinCenterSkinBean>?>> {
        // The only list whose items are SkinCenterSkinBean, the same type as the detail response.
        return getRetrofitService(ThemeSkinCenterHttpService::class.java).skinCenterRecommendList(deviceKey)
            .subscribeOn(
                obtainIoThread()
            ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 使用某款皮肤
     */
    fun useSkin(skinId: Int): Observable<HttpResponse<DownloadInfo?>> {
        // The response carries a DownloadInfo that may be null.
        return getRetrofitService(ThemeSkinCenterHttpService::class.java).skinCenterUse(skinId, deviceKey)
            .subscribeOn(
                obtainIoThread()
            ).observeOn(AndroidSchedulers.mainThread())
    }
}
