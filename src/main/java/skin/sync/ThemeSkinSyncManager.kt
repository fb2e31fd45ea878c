/*
 * Fetches download info for a chosen skin from the repository, stamps it with the skin id,
 * validity window and serialized bean, then reports an already-downloaded file, starts a download,
 * or hands the info to listeners when off Wi-Fi. Progress and status changes come back through
 * downloadListener and are fanned out to every registered SkinSyncListener. Listeners are keyed by
 * class, so each class holds at most one. The last progress value lives in a shared field so later
 * status reports can repeat it. It also marks which skins in a list are in use by comparing them
 * with the used-skin JSON stored per user and module.
 */
package skin.sync

import android.text.TextUtils
import appcontext.AppContextHolder
import skin2.DownloadListener
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.skin.bean.SkinCenterSkinBean
import com.fenvatia.haoqing.skin.bean.SkinCenterUsedSkinBean
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.skin.lib.preferences.SkinModule
import com.fenvatia.skin.lib.preferences.SkinPreference
import app.skin2.SkinDownloadManager
import skinfile.SkinFileInfo
import app.common3.JsonUtils
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import skin3.SkinCenterRepository
import app.util7.NetworkStateUtils
import app.util7.UserInfoUtil

@Singleton
class ThemeSkinSyncManager @Inject constructor() : ThemeSkinSyncer {
    private val tag = "ThemeSkinCenterSyncManager"

    val syncService: SkinCenterRepository by lazy { SkinCenterRepository() }

    // 管理所有的监听器
    val listeners: ConcurrentHashMap<Class<*>, SkinSyncListener> by lazy { ConcurrentHashMap() }

    /**
     * Last percentage computed in onProgress; reset to 0 on a forced start and replayed by the
     * status-2 branch of downloadFile and by onLoadStatusChange.
     */
    private var progress = 0

    override fun addListener(clazz: Class<*>, listener: SkinSyncListener) {
        // Identity check across all keys, so the same instance is never stored twice; a different
        // listener for an existing class replaces the stored one.
        val alreadyExists = listeners.values.any { it === listener }
        if (alreadyExists) {
            return  // 避免重复添加
        }
        listeners[clazz] = listener
        Logger.instance.info("$tag addThemeSkinSyncListener , listener:$listener")
    }

    override fun removeListener(clazz: Class<*>, listener: SkinSyncListener) {
        // Removal goes by class alone; the listener argument only appears in the log.
        listeners.remove(clazz)
        Logger.instance.info("$tag removeSportDataChangedListener , listener:$listener")
    }

    /**
     * 取消下载
     */
    fun cancelDownload() {
        SkinDownloadManager.getInstance().cancel()
    }

    /**
     * Asks the repository to use skinId; only a response passing the success check and carrying
     * data reaches downloadFile, otherwise nothing is downloaded.
     */
    fun fetchDownloadInfo(skinCenterUsedSkinBean: SkinCenterUsedSkinBean, forceDownload: Boolean) {
        val skinId = skinCenterUsedSkinBean.skinId
        syncService.useSkin(skinId).subscribe(object : SimpleDisposableObserver<HttpResponse<DownloadInfo?>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<DownloadInfo?>) {
                super.onNext(response)
                if (response.checkIsAskSuccess(false)) {
                    Logger.instance.info("$tag getThemeDownloadInfo()成功 " + response.getData())
                    val info = response.getData() ?: return
                    info.skinId = skinId
                    // The bean takes the server's validity window before serialising, so skinJson
                    // carries those times.
                    skinCenterUsedSkinBean.validStartTime = info.validStartTime
                    skinCenterUsedSkinBean.validEndTime = info.validEndTime
                    info.skinJson = JSON.toJSONString(skinCenterUsedSkinBean)
                    downloadFile(info!!, forceDownload)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    /**
     * Checks run in a fixed order: a downloaded file is reported ready at once, status 3 only
     * logs, forceStart restarts, status 2 replays progress, then Wi-Fi decides. Example: file
     * missing, status 6, no Wi-Fi, forceStart false leads to startDownload and status 2 with 0.
     */
    fun downloadFile(downloadInfo: DownloadInfo, forceStart: Boolean) {
        val fileInfo = SkinDownloadManager.toDownloadTask(downloadInfo)
        if (SkinDownloadManager.getInstance().isFileDownloaded(fileInfo)) {
            notifyFileReady(fileInfo)
        } else if (SkinDownloadManager.getInstance().status == 3) {
            Logger.instance.error("$tag downloadFile() loadStatus：3")
        } else if (forceStart) {
            startDownload(downloadInfo, true)
            // Reset so the 2/0 report and later percentages start from zero.
            progress = 0
            notifyStatus(2, 0)
        } else {
            if (SkinDownloadManager.getInstance().status == 2) {
                // Replays the stored progress with status 6 instead of starting another download.
                notifyStatus(6, progress)
            } else {
                // Only resuming from status 6 skips the Wi-Fi check; later calls wait for Wi-Fi again.
                val forceDownload = SkinDownloadManager.getInstance().status == 6
                if (NetworkStateUtils.isWifiStateConnected(AppContextHolder.getApplication()) || forceDownload) {
                    startDownload(downloadInfo)
                    notifyStatus(2, 0)
                } else {
                    // No download begins; listeners receive the info through onDownloadRequired.
                    notifyDownloadRequired(downloadInfo)
                }
            }
        }
    }

    /**
     * A stored skin with a nonzero id matches by skinId; otherwise only the module's default
     * uniqueCode counts. Example: usedSkin null, DRINK module, uniqueCode DRINK_STANDARD gives
     * true.
     */
    fun isSkinUsed(data: SkinCenterSkinBean, usedSkin: SkinCenterUsedSkinBean?): Boolean {
        return if (data.moduleId == SkinModule.DRINK.getModuleId()) {
            if (usedSkin != null && usedSkin.skinId != 0) {
                data.skinId == usedSkin.skinId //主题功能
            } else {
                data.uniqueCode == "DRINK_STANDARD" //默认主题
            }
        } else {
            if (usedSkin != null && usedSkin.skinId != 0) {
                data.skinId == usedSkin.skinId //主题功能
            } else {
                data.uniqueCode == "STANDARD" //默认主题
            }
        }
    }

    /**
     * Reads the current user's stored JSON for moduleId; null or empty text yields null, anything
     * else is parsed into a SkinCenterUsedSkinBean.
     */
    fun loadUsedSkin(moduleId: Int): SkinCenterUsedSkinBean? {
        val userId = UserInfoUtil.getInstance().getCurrentUser().userId
        val beanString = SkinPreference.getInstance().getModuleUseId(userId, moduleId)
        if (TextUtils.isEmpty(beanString)) {
            return null
        }
        return JsonUtils.parseJson(beanString, SkinCenterUsedSkinBean::class.java) as SkinCenterUsedSkinBean
    }

    /**
     * Loads the used skin once, sets isUsed on each entry in place and returns the same list.
     */
    fun markUsedSkins(
        skins: ArrayList<SkinCenterSkinBean>,
        moduleId: Int
    ): ArrayList<SkinCenterSkinBean> {
        val skinResponse = loadUsedSkin(moduleId)
        for (skin in skins) {
            skin.isUsed = isSkinUsed(skin, skinResponse)
        }
        return skins
    }

    /**
     * Registers downloadListener before starting so progress and completion reach listeners; only
     * the forced path in downloadFile passes true, which also fires onSyncRequired.
     */
    fun startDownload(downloadInfo: DownloadInfo, isWifiDownload: Boolean = false) {
        Logger.instance.info("$tag startDownload() downloadUrl:" + downloadInfo.downloadUrl)
        SkinDownloadManager.getInstance()
            .setContext(AppContextHolder.getApplication())
            .setCallback(downloadListener)
            .startDownload(SkinDownloadManager.toDownloadTask(downloadInfo))
        if (isWifiDownload) {
            notifyDownloadStarted()
        }
    }


    val downloadListener = object : DownloadListener {
        override fun onProgress(totalSize: Int, currentSize: Int) {
            Logger.instance.info("$tag 进度  totalSize = $totalSize currentSize = $currentSize")
            // Skips reports where current exceeds total. Example: total 200, current 50 gives 25.
            // Total and current both 0 pass, and NaN from the division becomes 0 through toInt.
            if (totalSize >= currentSize) {
                val progressInt = (currentSize.toFloat() / totalSize * 100).toInt()
                progress = progressInt
                notifyStatus(2, progress)
            }
        }

        override fun onLoadStatusChange(loadStatus: Int) {
            Logger.instance.info("$tag onLoadStatusChange $loadStatus")
            // Status changes keep the last stored progress instead of resetting it.
            notifyStatus(loadStatus, progress)
        }

        override fun onComplete(fileInfo: SkinFileInfo) {
            Logger.instance.info("$tag complete() 完成")
            notifyFileReady(fileInfo)
        }

        override fun onError(errorCode: Int) {
            Logger.instance.error("$tag onError $errorCode")
            // Failure reaches listeners as onFileReady(null), so a null file is how they tell it
            // from completion.
            notifyFileReady(null)
        }
    }

    /**
     * Each notify helper iterates the map's live values; ConcurrentHashMap iteration tolerates
     * listeners being added or removed meanwhile.
     */
    private fun notifyStatus(status: Int, progress: Int) {
        listeners.values.forEach { it.onDownloadStatus(status, progress) }
    }

    private fun notifyDownloadStarted() {
        listeners.values.forEach { it.onSyncRequired() }
    }

    private fun notifyDownloadRequired(info: DownloadInfo) {
        listeners.values.forEach { it.onDownloadRequired(info) }
    }

    private fun notifyFileReady(fileInfo: SkinFileInfo?) {
        listeners.values.forEach { it.onFileReady(fileInfo) }
    }

    /**
     * Lets ThemeSkinSyncManager.Companion host the skinSyncManager extension declared in
     * SkinSyncHolder.
     */
    companion object {
    }
}
