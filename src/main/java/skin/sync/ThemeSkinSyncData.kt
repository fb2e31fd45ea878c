/*
 * Mutable holder pairing a skin's file and download info with a load status and progress, each
 * defaulting to null or zero.
 */
package skin.sync

import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import skinfile.SkinFileInfo

data class ThemeSkinSyncData(
    var mFileInfo: SkinFileInfo? = null,
    var mLoadStatus: Int = 0,
    var mLoadProgress: Int = 0,
    var mDownloadInfo: DownloadInfo? = null
)
