/*
 * Fetches the BGM list through CourseRepository and, on success, stores it as JSON via
 * CourseHelper before checking the local files. Any BGM whose file is missing, is not a regular
 * file, or whose recorded md5 differs from the listed md5 is downloaded again through
 * CourseNewBgmDownloadManager. Download callbacks are moved onto the main dispatcher through
 * viewModelScope, and CourseHelper.saveBgm runs before the listener hears onFinish. A missing
 * default BGM gets a DownloadFinishListener, which posts an EventBus flag when it finishes.
 */
package com.fenvatia.haoqing.course.bgm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import observer.HttpObserver
import app.common.flags.Flags
import app.logging.FileLogger
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean
import course.download.CourseRepository
import course.router.CourseHelper
import course.listener.DownloadProgressListener
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * BGM资源管理器
 *  初始化拉取BGM列表数据
 */
object CourseNewBgmModel : ViewModel() {

    private val TAG = javaClass.simpleName

    /**
     * The repository is built on the first read of repository, then reused for the life of this
     * singleton.
     */
    private val repositoryLazy: Lazy<CourseRepository> = lazy { CourseRepository() }

    val repository: CourseRepository
        get() = repositoryLazy.value


    /**
     * 拉取BGM列表  并且检查本地缓存
     */
    fun fetchBgmList() {
        // Only a successful response in onNext stores the list and starts the file check; the
        // other callbacks take no action.
        repository.fetchCourseBgmResources().subscribe(BgmListObserver())
    }

    class BgmListObserver : HttpObserver<HttpResponse<MutableList<CourseNewBgmInfoBean>>>() {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(t: HttpResponse<MutableList<CourseNewBgmInfoBean>>) {
            if (t.checkIsAskSuccess(false)) {
                // The list is stored before checkDownloadedBgms runs, because that method reads
                // the list back through CourseHelper.getBgmList.
                CourseHelper.setBgmInfoList(FDJsonUtil.toJsonString(t.data))
                checkDownloadedBgms()
            }
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }

    }

    /**
     * 检查下载完成的BGM合法性  不合法就重新下载 ***循环下载，谨慎使用***
     */
    fun checkDownloadedBgms() {
        try {
            val bgmList = CourseHelper.getBgmList()
            var bgmInfoItem: CourseNewBgmInfoBean?
            var downloadPath: String?
            var downloadFile: File
            for (bean in bgmList) {
                // When a default name is set and this bean is that default but not yet downloaded,
                // it is fetched with a DownloadFinishListener. The continue skips the md5 check
                // below, so the same bean is not queued twice.
                if (!TextUtils.isEmpty(CourseHelper.getBgmDefault()) && !isDownloaded(bean) && CourseHelper.getBgmDefault() == bean.fileName){
                    downloadBgm(bean,DownloadFinishListener())
                    continue
                }

                // Beans with no record under their uniqueCode are skipped, so apart from the
                // default, only BGMs recorded by an earlier saveBgm are checked again.
                bgmInfoItem = CourseHelper.getBgmByCode(bean.uniqueCode) ?: continue
                downloadPath = CourseNewBgmDownloadManager.getLocalPath(bean.fileName)
                if (downloadPath != null) {
                    downloadFile = File(downloadPath)
                    // For example, if the listed md5 changed since the file was saved, the
                    // mismatch starts a new download with no listener. No progress is reported for
                    // it.
                    if (downloadFile.isDirectory
                        || downloadFile.exists().not()
                        || downloadFile.isFile.not()
                        || (!downloadFile.name.startsWith(""))
                        || bgmInfoItem.md5 != bean.md5
                    ) {
                        FileLogger.debug(TAG, "" + bean.fileName + "")
                        downloadBgm(bean,null)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception ends the loop, so beans after the failing one are not checked in this
            // pass.
            FileLogger.error(TAG, "检查已下载BGM列表合法性异常 ： ${e.message}")
        }
    }

    /**
     * 检查下载完成的BGM合法性
     */
    fun isDownloaded(infoBean: CourseNewBgmInfoBean): Boolean {
        try {
            val bgmInfoItem = CourseHelper.getBgmByCode(infoBean.uniqueCode) ?: return false
            val downloadPath =
                CourseNewBgmDownloadManager.getLocalPath(infoBean.fileName)
            if (downloadPath != null) {
                val downloadFile = File(downloadPath)
                if (!downloadFile.isDirectory && downloadFile.exists()
                    && downloadFile.isFile && downloadFile.name.startsWith(
                        ""
                    )
                    && bgmInfoItem.md5 == infoBean.md5
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            FileLogger.error(TAG, "检查已下载BGM合法性异常 ： ${e.message}")
        }
        return false
    }


    /**
     * 下载bgm
     */
    fun downloadBgm(bean: CourseNewBgmInfoBean, listener: DownloadProgressListener?) {
        CourseNewBgmDownloadManager.download(bean, object : FileDownloadListener() {
            override fun completed(task: BaseDownloadTask?) {
                // The bean is saved before onFinish, so isDownloaded can find its record once the
                // listener is told.
                viewModelScope.launch(Dispatchers.Main) {
                    CourseHelper.saveBgm(bean)
                    listener?.onFinish()
                }
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                FileLogger.debug(TAG, "${task?.id ?: ""}" + "${e?.message ?: ""}")
                viewModelScope.launch(Dispatchers.Main) {
                    listener?.onError()
                }
            }

            override fun paused(task: BaseDownloadTask?, t: Int, e: Int) {}
            override fun warn(task: BaseDownloadTask?) {}

            override fun pending(task: BaseDownloadTask?, t: Int, e: Int) {
                FileLogger.debug(TAG, "${task?.id}")
            }

            override fun progress(task: BaseDownloadTask?, t: Int, e: Int) {
                //进度
                val percent = if (e > 0) t.toFloat() * 100 / e else 0f
                FileLogger.debug(TAG, "${task?.id ?: ""}" + "$percent" + "")
                viewModelScope.launch(Dispatchers.Main) {
                    listener?.onProgress(percent.toInt())
                }
            }

        }) { listener?.onError() }
    }

    /**
     * 音乐下载完成
     */
    class DownloadFinishListener : DownloadProgressListener {
        override fun onProgress(percent: Int) {
        }

        override fun onError() {
        }

        override fun onFinish() {
            EventBus.getDefault().post(Flags.BooleanFlag(true))
        }
    }


}
