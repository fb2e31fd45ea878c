package skin.sync

import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import skinfile.SkinFileInfo

/** Keeps the listeners of skin syncing, one per class. */
interface ThemeSkinSyncer {
    fun addListener(clazz: Class<*>, listener: SkinSyncListener)

    fun removeListener(clazz: Class<*>, listener: SkinSyncListener)
}

/** Events of syncing the used skin: download started, confirmation needed, progress, file ready. */
interface SkinSyncListener {
    /** A download has started without asking; show that work is under way. */
    fun onSyncRequired()

    /** A download needs the user's consent (no Wi-Fi). */
    fun onDownloadRequired(downloadInfo: DownloadInfo)

    /** The skin file is ready, or null when the download failed. */
    fun onFileReady(fileInfo: SkinFileInfo?)

    fun onDownloadStatus(status: Int, progress: Int)
}
