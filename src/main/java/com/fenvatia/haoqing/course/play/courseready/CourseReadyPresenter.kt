/*
 * Drives the screen shown before a course plays: it gets the course files onto the device, makes
 * sure the course's background music is present, then hands the course folder to a player.
 * prepareCourse must be called first, because startDownloading, confirmDownload and the BGM step
 * all read the stored course and play mode. startDownloading chooses one of five outcomes: echo a
 * finished state, go straight to the BGM step, show a network error, download, or ask the user
 * about mobile data. Download callbacks and the BGM download both report through
 * showProgressStatus codes and end in handleResourceReady.
 */
package com.fenvatia.haoqing.course.play.courseready

import analytics2.SensorsTracker
import app.logging.FileLogger
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.bgm.CourseNewBgmModel
import com.fenvatia.haoqing.course.play.gardania.FasciaCoursePlayActivity
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.activity.cydetor.TrainMusicFileInfo
import com.fenvatia.lib.application.BaseApplication
import course.router.CourseHelper
import app.course2.CourseFileUtils
import course.download.CourseDownloadManager2
import course.download.CourseFilterModels
import org.greenrobot.eventbus.EventBus
import app.elrovel.GardaNiaController
import app.elrovel.requireDeviceStore
import course.listener.DownloadProgressListener
import course.listener.DownloadListener
import app.util7.NetworkStateUtils
import java.io.File

class CourseReadyPresenter(private val view: CourseReadyContract.View2) : CourseReadyContract.Presenter {
    /** 下载进度 */
    private var progress = 0
    /** 允许移动网络环境下载课程 */
    private var allowMobileData = false

    /** 播放模式 */
    private var playMode = 0
    /** 课程信息 */
    private var courseInfo: CourseInfoBean? = null

    /**
     * Receives progress from the shared download manager. It is attached in confirmDownload, and
     * onComplete continues into the BGM step.
     */
    private val downloadListener: DownloadListener = object :
        DownloadListener {

        override fun onProgress(total: Int, byteProgress: Int) {
            // The guard skips reports that claim more bytes than the total. Example: total 2000
            // and byteProgress 500 give 0.25 * 100 = 25, which is shown with status 2.
            if (total >= byteProgress) {
                progress = ((byteProgress.toFloat() / total) * 100).toInt()
                view.showProgressStatus(2, progress)
            }
        }

        override fun onStateChanged(state: Int) {
            FileLogger.debug("tavi", " onLoadStatusChange " + state);
            view.showProgressStatus(state, progress)
        }

        override fun onComplete(fileInfo: TrainMusicFileInfo) {
            SensorsTracker.getInstance().trackFirstPlayCourse(*view.getSensorArray())
            prepareBgmAndStart()
        }

        override fun onError(error: Int) {
            FileLogger.error("tavi", " onError $error")
        }
    }

    /** 准备背景音乐并开始课程 */
    private fun prepareBgmAndStart() {
        // Returns early so that no BGM download or screen launch happens once the view is no
        // longer active.
        if (!view.isActive()) return
        courseInfo?.let { courseInfo ->
            val onBgmPrepared = { handleResourceReady(courseInfo, this) }
            for (bgmInfo in CourseHelper.getBgmList()) {
                val courseBgmName = CourseHelper.getCourseBgmName(courseInfo.courseNo)
                // Only the BGM entry whose fileName equals the course's BGM name is checked; other
                // entries are ignored.
                if (courseBgmName == bgmInfo.fileName) {
                    // A missing BGM is downloaded first. The view gets status 9 during progress, 8
                    // on error and 5 on finish, and the course starts only from onFinish. On error
                    // onBgmPrepared is never called.
                    if (!CourseNewBgmModel.isDownloaded(bgmInfo)) {
                        CourseNewBgmModel
                            .downloadBgm(bgmInfo,
                                object : DownloadProgressListener {
                                    override fun onProgress(progress: Int) = view.showProgressStatus(9, 100)
                                    override fun onError() = view.showProgressStatus(8, 100)
                                    override fun onFinish() {
                                        courseInfo.music?.let {
                                            CourseHelper.setBgm(courseInfo.courseNo, it.fileName)
                                        }
                                        view.showProgressStatus(5, 100)
                                        onBgmPrepared()
                                    }
                                }
                            )
                        // Returns so the course does not start before the BGM download finishes.
                        return
                    }
                }
            }
            // 如果BGM已存在或无需下载，直接执行回调
            onBgmPrepared()
        }
    }

    /** 处理资源就绪状态 */
    private fun handleResourceReady(courseInfo: CourseInfoBean, listener: CourseReadyPresenter) {
        //判断课程实际是否有效
        if (courseInfo.sectionList.isNullOrEmpty() || courseInfo.sectionList!!.filter { it.type == 1 }.isEmpty()) {
            // A course counts as playable only if it has at least one section whose type is 1.
            // Otherwise the view shows the invalid-course message and nothing starts.
            view.showErrorStatus(view.context.getString(R.string.course_info_invalid))
            return
        }
        val courseFile: File? = CourseFileUtils.getCourseFile(courseInfo.resourceMd5)
        // If no course file is found for resourceMd5, nothing further happens: no error is shown
        // and no event is posted.
        if (courseFile != null) {
            // A type 3 course opens FasciaCoursePlayActivity and then closes this screen. It
            // passes the folder path ending in a slash, the presenter's stored course, the play
            // mode, and the device address from the view, or from the device store when the view's
            // is null. Other types stay here and receive the folder path through
            // startReadyFunction.
            if (courseInfo.type == 3) {
                FasciaCoursePlayActivity.startActivity(
                    view.context,
                    courseFile.getPath() + "/",
                    listener.courseInfo,
                    playMode,
                    view.getGardaNiaMac() ?: GardaNiaController.INSTANCE.requireDeviceStore.getAddress()
                )
                EventBus.getDefault().post(CourseFilterModels.FilterSpacer())
                view.finish()
            } else {
                val courseReadyPath = StringBuilder(courseFile.getPath().toString())
                view.startReadyFunction(courseReadyPath.toString())
            }
            // Posted for both branches, but only once the course file was found.
            EventBus.getDefault().post(CourseFilterModels.FilterEmptyState())
        }
    }
    override fun confirmDownload() {
        if (null == courseInfo) {
            view.showErrorStatus(view.context.getString(R.string.course_info_invalid))
            return
        }
        // A download starts only when the course has sections. With an empty or null list the call
        // does nothing further.
        if (!courseInfo?.sectionList.isNullOrEmpty()) {
            CourseDownloadManager2.getInstance()
                .setContext(BaseApplication.mContext)
                .setListener(downloadListener)
                .startDownload(CourseDownloadManager2.createFileInfo(courseInfo))
        }
    }

    override fun startDownloading() {
        // States 3 and 4 are only echoed to the view with progress 100. No download or BGM step
        // follows.
        if (CourseDownloadManager2.getInstance().state == 3
            || CourseDownloadManager2.getInstance().state == 4
        ) {
            view.showProgressStatus(
                CourseDownloadManager2.getInstance().state,
                100
            )
            return
        }
        if (CourseDownloadManager2.getInstance().state == 0) {
            FileLogger.debug("tavi"," 开始课程的下载 ");
        }
        // An already downloaded course skips the network checks and goes straight to the BGM step.
        if (CourseDownloadManager2.getInstance().isDownloaded(CourseDownloadManager2.createFileInfo(courseInfo))) {
            prepareBgmAndStart()
            return
        }
        if (!NetworkStateUtils.isNetworkAvailable(view.context)) {
            view.showErrorStatus(view.context.getString(com.fenvatia.haoqing.base.view.R.string.noNetwork))
            return
        }
        //wifi 下 或者 设置了允许移动网络可以下载状态下，从网络下载课程
        if (NetworkStateUtils.isWifiStateConnected(view.context) || allowMobileData) {
            confirmDownload()
            return
        }
        // Reached without Wi-Fi and without allowMobileData. The user is shown the course's
        // resource size, and the download waits for confirmDownload.
        courseInfo?.let {
            view.showDownloadTip(it.resourceSize)
        }
    }

    override fun prepareCourse(playMode: Int, courseInfo: CourseInfoBean) {
        this.playMode = playMode
        this.courseInfo = courseInfo
    }
}
