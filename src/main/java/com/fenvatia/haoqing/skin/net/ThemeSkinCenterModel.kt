/*
 * Wraps the theme skin center HTTP endpoints as RxJava Observables. Each method gets
 * ThemeSkinCenterHttpService from the inherited DatabaseProvider and passes the cached app version
 * along with any skin id. The call is scheduled on the IO scheduler from obtainIoThread, and its
 * result is delivered on the Android main thread. The only shared state is that lazily computed
 * version, so the methods can be called in any order.
 */
package com.fenvatia.haoqing.skin.net

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.skin.bean.SkinCenterLaunchingBean
import com.fenvatia.haoqing.skin.bean.SkinCenterListBean
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.ui.base.DatabaseProvider
import com.fenvatia.utils.android.AppUtils
import appcontext.AppContextHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 主题中心
 */
class ThemeSkinCenterModel : DatabaseProvider() {
    /**
     * Computed on first use, then reused for every request from this instance; it is the AppUtils
     * app version turned into a string.
     */
    private val appVer: String by lazy {
        AppUtils.getAppVersion(AppContextHolder.getContext()).toString()
    }

    fun getSkinBook(skinId: Int): Observable<HttpResponse<String>> {
        return getRetrofitService(ThemeSkinCenterHttpService::class.java)
            .skinCenterBook(skinId, appVer)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Here the version comes before the skin id, while getSkinBook and useSkin pass it after; each
     * order follows its service method's parameters, so keep them matched when editing.
     */
    fun getSkinDetail(skinId: Int): Observable<HttpResponse<SkinCenterSkinBean>> {
        return getRetrofitService(ThemeSkinCenterHttpService::class.java)
            .skinCenterDetail(appVer, skinId)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getLaunchingSkins(): Observable<HttpResponse<List<SkinCenterLaunchingBean>>> {
        return getRetrofitService(ThemeSkinCenterHttpService::class.java)
            .skinCenterLaunching(appVer)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSkinList(): Observable<HttpResponse<List<SkinCenterListBean>>> {
        return getRetrofitService(ThemeSkinCenterHttpService::class.java)
            .skinCenterList(appVer)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOnlineSkinList(): Observable<HttpResponse<List<SkinCenterListBean>>> {
        return getRetrofitService(ThemeSkinCenterHttpService::class.java)
            .skinCenterOnlineList(appVer)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getRecommendSkinList(): Observable<HttpResponse<List<SkinCenterSkinBean>>> {
        return getRetrofitService(ThemeSkinCenterHttpService::class.java)
            .skinCenterRecommendList(appVer)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * ThemeSkinSyncManager.fetchDownloadInfo feeds this DownloadInfo result into its download
     * flow.
     */
    fun useSkin(skinId: Int): Observable<HttpResponse<DownloadInfo>> {
        return getRetrofitService(ThemeSkinCenterHttpService::class.java)
            .skinCenterUse(skinId, appVer)
            .subscribeOn(obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
