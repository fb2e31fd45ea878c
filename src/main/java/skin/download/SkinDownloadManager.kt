/*
 * Implements skin2.SkinService by delegating download control to SkinDownloader, the app.skin2
 * SkinDownloadManager imported under that alias, and the network queries to a new SkinRepository
 * made on each call. Injected as a singleton, it holds no fields; download state is held by the
 * instance that SkinDownloader.getInstance returns.
 */
package skin.download

import io.reactivex.Observable
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.skin.export.bean.SkinListBean
import com.fenvatia.lib.application.BaseApplication
import javax.inject.Inject
import javax.inject.Singleton
import app.skin2.SkinDownloadManager as SkinDownloader
import appcontext.AppContextHolder
import skin2.DownloadListener
import skin3.SkinRepository
import skinfile.SkinFileInfo

@Singleton
class SkinDownloadManager @Inject constructor() : skin2.SkinService {

    override fun toLoadFileInfo2(downloadInfo: DownloadInfo): SkinFileInfo {

        return SkinDownloader.toDownloadTask(downloadInfo)
    }

    /**
     * 取消任务
     */
    override fun cancelDownloads() {
        SkinDownloader.getInstance().cancel()
    }

    /**
     * 判断是否正在下载
     */
    override fun isDownloading(): Boolean {
        return SkinDownloader.getInstance().isDownloading
    }

    /**
     * 判断是否下载完成
     */
    override fun hasTask(fileInfo: SkinFileInfo?): Boolean {
        // Returns whether the given file is already downloaded, as the downloader reports it,
        // rather than whether a task is queued.
        return SkinDownloader.getInstance().isFileDownloaded(fileInfo)
    }

    override fun startDownload(info: com.fenvatia.haoqing.skin.export.bean.DownloadInfo?, c: DownloadListener?) {

        // Sets the application context and the given listener on the shared downloader, then
        // starts the task converted from info. Both arguments are passed on even if null.
        SkinDownloader.getInstance().setContext(BaseApplication.mContext).setCallback(c).startDownload(
                SkinDownloader.toDownloadTask(info)
            )
    }

    override fun getModuleSkinList(type: Int, module: String?): Observable<HttpResponse<SkinListBean>> {

        return SkinRepository().getModuleSkinList2(type, module)
    }

    override fun getThemeDownloadInfo(
        time: Long,
        type: Int,
        appVer: String
    ): Observable<HttpResponse<com.fenvatia.haoqing.skin.export.bean.DownloadInfo>> {

        // Like getModuleSkinList, this builds a fresh SkinRepository for each request.
        return SkinRepository().getThemeDownloadInfo2(time, type, appVer)
    }
}
