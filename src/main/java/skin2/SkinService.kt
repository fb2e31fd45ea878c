package skin2

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.skin.export.bean.SkinListBean
import io.reactivex.Observable
import skinfile.SkinFileInfo

/** Skin lists, download info and the download of skin packages (one download at a time). */
interface SkinService {
    fun toLoadFileInfo2(downloadInfo: DownloadInfo): SkinFileInfo

    fun cancelDownloads()

    fun isDownloading(): Boolean

    /** Whether the file of this skin is already downloaded. */
    fun hasTask(fileInfo: SkinFileInfo?): Boolean

    fun startDownload(info: DownloadInfo?, c: DownloadListener?)

    fun getModuleSkinList(type: Int, module: String?): Observable<HttpResponse<SkinListBean>>

    fun getThemeDownloadInfo(time: Long, type: Int, appVer: String): Observable<HttpResponse<DownloadInfo>>

    companion object
}
