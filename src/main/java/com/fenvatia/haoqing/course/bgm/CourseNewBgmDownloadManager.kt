package com.fenvatia.haoqing.course.bgm

import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import unnamed.CourseResourceHelper

/**
 * Downloads course background-music tracks into the course bgm folder.
 */
object CourseNewBgmDownloadManager {

    private const val RETRY_TIMES = 3

    /** Local file of a track, for example "/data/bgm/a.mp3"; null when the folder is unknown. */
    fun getLocalPath(fileName: String): String? =
        CourseResourceHelper.getBgmFolderPath()?.let { "$it/$fileName" }

    /** Starts the download of the track to its local file; onParamsError runs when it has none. */
    fun download(bean: CourseNewBgmInfoBean, listener: FileDownloadListener, onParamsError: () -> Unit) {
        val path = getLocalPath(bean.fileName) ?: return onParamsError()
        FileDownloader.getImpl().create(bean.url).setPath(path).setListener(listener)
            .setAutoRetryTimes(RETRY_TIMES).start()
    }
}
