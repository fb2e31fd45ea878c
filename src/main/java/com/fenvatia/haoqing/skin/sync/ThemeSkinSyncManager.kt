/*
 * Coordinates theme skin downloads and fans their events out to registered listeners.
 * fetchDownloadInfo asks ThemeSkinCenterModel for download info and hands it to handleDownload.
 * handleDownload then reports an existing file, skips, forces, reports current progress, defers
 * for lack of network, or starts SkinDownloader through startDownload4. SkinDownloader callbacks
 * reach progressListener, which updates the shared progress field and forwards each event to every
 * listener. Separate helpers read the current user's used skin and mark the used skins in a list.
 */
package com.fenvatia.haoqing.skin.sync

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.NetworkUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean
import com.fenvatia.haoqing.skin.download.SkinDownloader
import com.fenvatia.haoqing.skin.export.SkinDownloadListener
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.skin.net.ThemeSkinCenterModel
import com.fenvatia.skin.lib.preferences.SkinModule
import com.fenvatia.skin.lib.preferences.SkinPreference
import appcontext.AppContextHolder
import skinfile.SkinFileInfo
import json.JsonUtils
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt keeps one instance, and the getInstance extension returns that same object.
 */
@Singleton
class ThemeSkinSyncManager @Inject constructor(

) : ThemeSkinSync {
    /**
     * Last computed percentage. progressListener and the forced path write it, and it is re-sent
     * while a download is already running.
     */
    private var progress = 0
    private val tag = "ThemeSkinCenterSyncManager"

    private val themeSkinCenterModel: ThemeSkinCenterModel by lazy {
        ThemeSkinCenterModel()
    }
    /**
     * Keyed by the caller's class, so each class holds at most one listener.
     */
    private val listeners: ConcurrentHashMap<Class<out Any>, ConfirmListener> by lazy {
        ConcurrentHashMap()
    }

    private fun notifyDownloadRequest(info: DownloadInfo) {
        for (listener in listeners.values) {
            listener.onDownloadRequest(info)
        }
    }

    private fun notifyDownloadStart() {
        for (listener in listeners.values) {
            listener.onDownloadStart()
        }
    }

    private fun dispatchComplete(fileInfo: SkinFileInfo?) {
        for (listener in listeners.values) {
            listener.onDownloadComplete(fileInfo)
        }
    }

    private fun dispatchProgress(status: Int, progress: Int) {
        for (listener in listeners.values) {
            listener.onProgress(status, progress)
        }
    }

    override fun addListener(
        clazz: Class<out Any>,
        listener: ConfirmListener
    ) {
        // A listener object already stored under any class is not added again; otherwise it
        // replaces whatever clazz had before.
        for (l in listeners) {
            if (listener === l.value) {
                return
            }
        }
        listeners[clazz] = listener
        Timber.d("$tag addThemeSkinSyncListener , listener:$listener")
    }

    override fun removeListener(clazz: Class<out Any>, listener: ConfirmListener) {
        listeners.remove(clazz)
        Timber.d("$tag removeSportDataChangedListener , listener:$listener")

    }

    fun cancelDownload() {
        SkinDownloader.getInstance().cancel()
    }

    fun handleDownload(downloadInfo: DownloadInfo, forceDownload: Boolean) {
        //检查是否已下载
        val fileInfo = SkinDownloader.toFileInfo(downloadInfo)
        // A skin already on disk is reported complete at once, before any status or network check.
        if (SkinDownloader.getInstance()
                .isLoaded(fileInfo)
        ) {
            dispatchComplete(fileInfo)
            return
        }

        // With loader status 3 the call returns without notifying anyone.
        if (SkinDownloader.getInstance().loadStatus == 3) {
            Timber.d(tag + " downloadFile() loadStatus：3")
            return
        }

        //强制下载
        if (forceDownload) {
            // Forcing skips the running and offline checks. Listeners first get onDownloadStart,
            // then progress resets to 0 and status 2 with 0 is sent.
            startDownload4(downloadInfo, true)
            progress = 0
            dispatchProgress(2, 0)
            return
        }

        //正在下载中？
        if (SkinDownloader.getInstance().loadStatus == 2) {
            // No new download starts; listeners get status 6 with the last stored percentage.
            dispatchProgress(6, progress)
            return
        }

        //停止下载，恢复的时候直接下载
        val downloadPending = SkinDownloader.getInstance().loadStatus == 6

        //没网时通知监听者等待下载
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.getContext()) && !downloadPending) {
            // When offline with no pending download, listeners receive the info through
            // onDownloadRequest and nothing downloads here. In every other case the download
            // starts and status 2 with 0 is sent.
            notifyDownloadRequest(downloadInfo)
        } else {
            startDownload4(downloadInfo)
            dispatchProgress(2, 0)
        }
    }

    /**
     * 根据当前登录用户获取用户已使用的皮肤
     */
    fun getUsedSkin(moduleId: Int): SkinCenterUsedSkinBean? {
        // The stored JSON is per user and module; a null or empty string yields null.
        val userId = UserManager.getInstance().getUser().userId
        val skinJson =
            SkinPreference.getInstance().getUsedSkinJson(userId, moduleId)
        if (TextUtils.isEmpty(skinJson)) {
            return null
        }
        return JsonUtils.fromJson(skinJson, SkinCenterUsedSkinBean::class.java) as SkinCenterUsedSkinBean
    }

    /**
     * 当前皮肤是否是已使用的皮肤
     */
    fun isUsedSkin(
        data: SkinCenterSkinBean,
        usedSkinBean: SkinCenterUsedSkinBean?
    ): Boolean {
        // A bean counts as used when its skinId equals the stored one. When nothing is stored or
        // the stored id is 0, only the module default counts: DRINK_STANDARD for drink and
        // STANDARD otherwise. For example, a stored id of 0 and a non-drink bean with STANDARD
        // gives true.
        if (data.moduleId == SkinModule.DRINK.moduleId) {
            if (usedSkinBean == null || usedSkinBean.skinId == 0) {
                return data.uniqueCode == "DRINK_STANDARD"
            }
            if (data.skinId == usedSkinBean.skinId) {
                return true
            }
        } else {
            if (usedSkinBean == null || usedSkinBean.skinId == 0) {
                return data.uniqueCode == "STANDARD"
            }
            if (data.skinId == usedSkinBean.skinId) {
                return true
            }
        }
        return false
    }

    /**
     * 标记当前使用过的皮肤
     */
    fun markUsedSkins(
        skins: ArrayList<SkinCenterSkinBean>, moduleId: Int
    ): ArrayList<SkinCenterSkinBean> {
        // The used skin is read once, and every bean's used flag is overwritten in the same list
        // that is returned.
        val usedSkinBean = getUsedSkin(moduleId)
        for (bean in skins) {
            bean.used =
                ThemeSkinSyncManager.getInstance().isUsedSkin(bean, usedSkinBean)
        }
        return skins
    }

    /**
     * 获取使用或者升级用的下载链接
     */
    fun fetchDownloadInfo(
        skinCenterUsedSkinBean: SkinCenterUsedSkinBean,
        forceDownload: Boolean,
    ) {
        val skinId = skinCenterUsedSkinBean.skinId
        themeSkinCenterModel.useSkin(skinId).subscribe(
            object : SimpleDisposableObserver<HttpResponse<DownloadInfo>?>(
                AppContextHolder.getContext()
            ) {
                override fun onNext(response: HttpResponse<DownloadInfo>) {
                    super.onNext(response)
                    // When checkIsAskSuccess(false) is false, this observer does nothing further.
                    if (response.checkIsAskSuccess(false)) {
                        Timber.d("$tag getThemeDownloadInfo()成功 ${response.data}")
                        val data = response.data
                        // The validity window is copied into the used-skin bean before that bean
                        // is serialized into skinJson, so the JSON carries the new dates.
                        data.skinId = skinId
                        skinCenterUsedSkinBean.validStartTime = data.validStartTime
                        skinCenterUsedSkinBean.validEndTime = data.validEndTime
                        data.skinJson = JSON.toJSONString(skinCenterUsedSkinBean)
                        handleDownload(data, forceDownload)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    private val progressListener: SkinDownloadListener =
        object : SkinDownloadListener {
            override fun onProgress(totalSize: Int, currentSize: Int) {
                Timber.d(tag + " 进度  totalSize = " + totalSize + " currentSize = " + currentSize)
                // Progress is the integer percentage received, so 500 of 2000 gives 25. Callbacks
                // where currentSize exceeds totalSize are dropped, and 0 of 0 gives NaN, which
                // toInt turns into 0.
                if (totalSize >= currentSize) {
                    progress = (100 * (currentSize.toFloat() / totalSize)).toInt()
                    dispatchProgress(2, progress)
                }
            }

            override fun onLoadStatusChange(status: Int) {
                Timber.d(tag + " onLoadStatusChange " + status)
                // Status changes resend the last stored percentage.
                dispatchProgress(status, progress)
            }

            override fun onComplete(fileInfo: SkinFileInfo) {
                Timber.d(tag + " complete() 完成")
                dispatchComplete(fileInfo)
            }

            override fun onError(status: Int) {
                Timber.e(tag + " onError " + status)
                // Listeners see failure as completion with a null file info.
                dispatchComplete(null)
            }
        }

    /**
     * 开始下载
     */
    fun startDownload4(downloadInfo: DownloadInfo, notifyStart: Boolean = false) {
        Timber.d(tag + " startDownload() downloadUrl:" + downloadInfo.downloadUrl)
        // Each start re-initialises SkinDownloader and attaches progressListener before
        // downloading.
        SkinDownloader.getInstance().init(
            AppContextHolder.getContext()
        )
            .setListener(progressListener).download(SkinDownloader.toFileInfo(downloadInfo))
        // onDownloadStart is sent after the download call, and only when notifyStart is set, as in
        // the forced path.
        if (notifyStart) {
            notifyDownloadStart()
        }
    }

    companion object {

    }
}
