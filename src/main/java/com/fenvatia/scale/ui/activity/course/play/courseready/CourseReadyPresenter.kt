/*
 * Runs the screen shown before a course plays. It checks whether the course resources are already
 * on the device. If they are not, it asks the view to confirm or starts a download through the
 * shared CourseDownloadManager, and it opens playback once the files are present. bindCourse must
 * run first, because startCourse and startDownload both read the stored course.
 */
package com.fenvatia.scale.ui.activity.course.play.courseready

import com.fenvatia.scale.R
import app.util2.NetworkUtil
import com.fenvatia.scale.gardania.main.GardaNiaMainActivity
import com.fenvatia.scale.ui.activity.course.CourseDownloadManager
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.scale.ui.activity.course.bgm.CourseNewBgmModel
import com.fenvatia.scale.ui.activity.course.play.gardania.FasciaCoursePlayActivity
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainMusicFileInfo
import org.greenrobot.eventbus.EventBus
import unnamed.CourseResourceHelper
import logging.Logger

class CourseReadyPresenter(
    private val view: CourseReadyViewContract
) : CourseReadyPresenterContract {

    private var progress: Int = 0
    private var courseInfo: CourseInfoBean? = null
    private var sectionIndex: Int = 0
    /**
     * Becomes true only when startCourse sees manager status 6. After that, startCourse no longer
     * shows the download tip off Wi-Fi and goes straight to startDownload.
     */
    private var downloadStarted: Boolean = false

    private val loadListener = object : CourseDownloadManager.DownloadListener2 {
        override fun onError(errType: Int) {
            Logger.error("mira"," onError " + errType)
        }

        override fun onProgress(courseCurSize: Int, courseTotalSize: Int) {
            // Progress is pushed only once the current size has reached the total. For example,
            // 500 of 500 gives 500 / 500.0 * 100 = 100, and smaller current sizes are ignored.
            if (courseCurSize >= courseTotalSize) {
                progress = (courseTotalSize / courseCurSize.toFloat() * 100).toInt()
                view.showProgressStatus(2, progress)
            }
        }

        override fun onLoadStatusChange(loadStatus: Int) {
            Logger.debug("mira", " onLoadStatusChange $loadStatus")
            view.showProgressStatus(loadStatus, progress)
        }

        // A ready file goes straight to jumpReadyPlay, which checks the background music and the
        // sections before leaving this screen.
        override fun onFileReady(fileInfo: TrainMusicFileInfo) {
            jumpReadyPlay()
        }
    }

    override fun bindCourse(
        index: Int,
        info: CourseInfoBean
    ) {
        sectionIndex = index
        courseInfo = info

    }

    override fun startDownload() {
        // 到达这里，就需要判断是否含有一节课
        val info = courseInfo
        // A null course shows the invalid-course message, while a course with no sections returns
        // silently without downloading.
        if (info != null) {
            if (info.sectionList != null && info.sectionList.isNotEmpty()) {
                CourseDownloadManager.getInstance().setContext(view.context)
                    .setListener(loadListener)
                    .download(CourseDownloadManager.buildDownloadInfo(info))
            }
            return
        }
        view.showErrorStatus(view.context.getString(R.string.course_info_invalid))
    }

    override fun startCourse() {

        // Statuses 3 and 4 make the call do nothing. Status 2 resumes the manager and reports
        // status 6 instead of running the checks below.
        if (CourseDownloadManager.getInstance().status == 3
        ||CourseDownloadManager.getInstance().status == 4) {
            return;
        }
        if (CourseDownloadManager.getInstance().status == 2) {
            CourseDownloadManager.getInstance().resume()
            view.showProgressStatus(6, progress)
            return
        }
        if (CourseDownloadManager.getInstance().status == 6) {
            downloadStarted = true
            view.showProgressStatus(2, progress)
        }

        if (CourseDownloadManager.getInstance().status == 0) {
            Logger.debug("mira"," 开始课程的下载 ")
        }

        // If the course files already exist locally, playback proceeds with no network check.
        if (CourseDownloadManager.getInstance().isDownloaded(CourseDownloadManager.buildDownloadInfo(courseInfo))) {
            jumpReadyPlay()
        } else {
            val context = view.context

            if (!NetworkUtil.isNetworkConnected(context)) {
                view.showErrorStatus(context.getString(R.string.noNetwork))
                return
            }

            // On a connection other than Wi-Fi, and before any started download, the view is shown
            // the resource size and the download waits; on Wi-Fi it starts right away.
            if (!NetworkUtil.isWifiConnected(context) && !downloadStarted) {
                courseInfo?.let {
                    view.showDownloadTip(it.resourceSize)
                }
            } else {
                startDownload()
            }
        }

    }

    private fun jumpReadyPlay() {
        // Returns when the view is inactive or no course is bound, so a late download callback
        // cannot open the player.
        if (!view.isActive) return // 页面不可用时直接返回

        val info = courseInfo ?: return

        // Final step, run either directly or after the music download. It requires at least one
        // section of type 1 and otherwise shows the invalid-course message.
        fun checkAfterFun() {
            val sections = info.sectionList
            if (sections.isNullOrEmpty()) {
                view.showErrorStatus(view.context.getString(R.string.course_info_invalid))
                return
            }

            var functionCount = 0
            sections.forEach { section ->
                if (section.type == 1)
                    functionCount++
            }
            if (functionCount == 0) {
                view.showErrorStatus(view.context.getString(R.string.course_info_invalid))
                return
            }

            // If no resource directory is found for the course's MD5, nothing is launched and no
            // error is shown.
            val localPath = CourseResourceHelper.getCourseResourceDir(info.resourceMd5)
            localPath?.let {

                // Type 3 courses open FasciaCoursePlayActivity with the path plus a trailing
                // slash, post the start event and close this screen. Other courses hand the path
                // to the view.
                if (info.type == 3) {
                    FasciaCoursePlayActivity.startActivity(
                        view.context, localPath.path + "/",
                        courseInfo,
                        sectionIndex,
                        GardaNiaMainActivity.getArgbEvaluator()
                    )

                    // 跳转页面完成 结束这个页面
                    EventBus.getDefault().post(CourseEvents.PlayStartEvent())

                    view.finish()
                } else {
                    view.startReadyFunction(localPath.path.toString() + "/")
                }

                EventBus.getDefault().post(CourseEvents.TrainStartEvent())
            }
        }

        val list = CourseUtils.getCourseBgmInfoList()
        list.forEach {

            // A music entry is downloaded first only when its file name matches the one stored for
            // this course number and its file fails the validity check.
            if (CourseUtils.getCourseBgmFileName(info.courseNo) == it.fileName
                && !CourseNewBgmModel.instance.isBgmFileValid(it)) {
                CourseNewBgmModel.instance
                    .downloadBgm(it, object : CourseNewBgmModel.DownloadListener2 {
                        // A failed music download reports status 8 and never calls checkAfterFun,
                        // so playback does not start on this path.
                        override fun onError() {
                            view.showProgressStatus(8, 100)
                        }

                        override fun onProgress(courseTotalDownloadSize: Int) {
                            view.showProgressStatus(9, 100)
                        }

                        // On success, the course's music file name is saved for its course number,
                        // status 5 is shown and the section checks run.
                        override fun onFinish() {
                            if (info.music != null) {
                                CourseUtils.saveCourseBgmFileName(info.courseNo, info.music.fileName)
                            }
                            view.showProgressStatus(5, 100)
                            checkAfterFun()
                        }
                    })
                // Returning here stops the loop, so at most one music download starts and
                // checkAfterFun waits for it.
                return
            }
        }

        checkAfterFun()
    }
}
