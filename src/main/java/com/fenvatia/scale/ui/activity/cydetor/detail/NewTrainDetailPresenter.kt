/*
 * Drives the training course detail screen: it loads course details and today's training over the
 * network, binds background music to the course, downloads the course resource when needed and
 * then opens the ready screen. Network replies come back through subscribe callbacks that push
 * data into the contract view, which also holds the current CourseInfoBean that most steps read.
 * Starting a type 1 course reads the shared CourseDownloadManager status and checks any existing
 * file. It then pauses, asks for consent on a non-Wi-Fi network, or starts a download whose
 * listener reports progress and calls goExerciseVideo on finish. goExerciseVideo downloads the
 * course's bound BGM if it is missing, and only otherwise lets openExerciseVideo launch the ready
 * screen and mark the course started.
 */
package com.fenvatia.scale.ui.activity.cydetor.detail

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpExceptionHelper
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.HttpResponseObserver
import app.util2.NetworkUtil
import app.util7.ResourceUtils
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.ui.activity.course.CourseDownloadManager
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.activity.course.CourseModel
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.scale.ui.activity.course.bgm.CourseNewBgmModel
import com.fenvatia.scale.ui.activity.course.play.courseready.CourseReadyActivity
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.activity.cydetor.bean.TodayCydeTorBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainMusicFileInfo
import com.fenvatia.scale.ui.activity.cydetor.view.CommonDialog
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import toast.ToastUtil
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.FormatUtil
import com.fenvatia.utils.common.StringUtils
import app.registry.ServiceRegistry
import unnamed.CourseResourceHelper
import unnamed.EventMessages
import logging.Logger
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Date

class NewTrainDetailPresenter constructor(private val view: TrainDetailContract.View) :
    BaseDestroyPresenter(), TrainDetailContract.Presenter {

    private val model by lazy { CourseModel() }
    private val trainModel by lazy { TrainModel() }
    /**
     * Last percentage computed in onProgress; it is reused by status changes and pause or resume
     * so the view keeps showing the last known value.
     */
    private var progress = 0 // 课程下载进度

    /**
     * Computed once on first use from the first entry of the weight array, then sent with every
     * course detail request.
     */
    private val weight by lazy {
        CourseUtils.getWeightArray(MainApplication.mContext)[0]
    }
    /**
     * Gate checked by goExerciseVideo; while it is false, no exercise screen opens from this
     * presenter.
     */
    private var canGoExercise: Boolean = true

    /**
     * Set only when a click arrives while the manager status is 6; after that, downloads on a
     * non-Wi-Fi network skip the size dialog. Confirming the dialog itself downloads without
     * setting this flag.
     */
    private var isDownloadConfirmed = false // 用户是否确认下载(流量环境下)


    /**
     * The parameter named view shadows the presenter's view field, so the bean is read through
     * this@NewTrainDetailPresenter. id_left_tv starts the download and id_right_tv only closes the
     * dialog; either way the click is passed to the analytics helper.
     */
    @SensorsDataInstrumented
    private fun onDialogClick(dialog: CommonDialog, view: View) {
        when (view.id) {
            R.id.id_left_tv -> {
                downloadCourse(this@NewTrainDetailPresenter.view.infoBean)
                dialog.dismiss()
            }
            R.id.id_right_tv -> {
                dialog.dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun downloadCourse(bean: CourseInfoBean?) {
        // A null bean, a null section list or an empty one means nothing is downloaded and no
        // callback fires.
        if (bean == null || bean.sectionList == null || bean.sectionList.size == 0) {
            return
        }
        Logger.d("wenny", "downloadurl:" + bean.resourceUrl)


        // The shared manager is initialised with the application context and given this
        // presenter's listener before each download, so progress and finish callbacks come back
        // here.
        CourseDownloadManager.getInstance().init(MainApplication.mContext)
            .setDownloadListener(downloadListener)
            .download(CourseDownloadManager.toDownloadInfo(bean))
    }

    private val downloadListener: CourseDownloadManager.DownloadListener2 =
        object : CourseDownloadManager.DownloadListener2 {

            override fun onError(code: Int) {
                Logger.e("wenny", " onError " + code)

            }

            override fun onProgress(totalSize: Int, currentSize: Int) {
                Logger.d("wenny", " 进度  totalSize = $totalSize currentSize = $currentSize")
                // Reports where currentSize exceeds totalSize are skipped. For example, 512 of
                // 2048 gives 25, which is shown with view status 2. If both sizes are 0, the float
                // division gives NaN and toInt turns it into 0.
                if (totalSize >= currentSize) {
                    progress = (currentSize.toFloat() / totalSize.toFloat() * 100f).toInt()

                    view.showBottomLoadStatus(2, progress)

                }

            }

            override fun onStatusChange(status: Int) {
                Logger.d("wenny", " onLoadStatusChange " + status)

                // Forwards the manager's raw status unchanged, paired with the last computed
                // percentage.
                view.showBottomLoadStatus(status, progress)
            }

            override fun onFinish(fileInfo: TrainMusicFileInfo) {
                Logger.d("wenny", " 完成 ")
                // A finished download goes through goExerciseVideo rather than openExerciseVideo,
                // so the BGM check still runs first.
                goExerciseVideo(view.infoBean)
            }
        }


    /**
     * 进入运动页面
     */
    private fun openExerciseVideo() {
        if (view.infoBean == null) {
            return
        }
        val infoBean = view.infoBean!!
        // The resource is looked up by its MD5. When no file is returned, nothing opens and the
        // course is not marked started.
        val file: File? = CourseResourceHelper.getFile(
            infoBean.resourceMd5
        )
        if (file != null) {
            Logger.d("wenny", " goExerciseVideo filepath = " + file.path)
            CourseReadyActivity.goActivity(
                view.activity,
                file.path,
                view.infoBean,
                1007
            )

            // The course is marked started only after the ready screen has been launched.
            CydeTorManager.getInstance().markCourseStarted(view.infoBean!!.trainCourseId)
        }
    }

    /**
     * 流量提示Dialog
     */
    private fun showDownloadFlowDialog(size: Int) {
        val dialog = CommonDialog(view.activity)
        // The title embeds the resource size formatted by FormatUtil, so the user sees how much
        // data the download will use.
        dialog.setTitle(
            ResourceUtils.getString(
                R.string.dialog_download_flow_title, FormatUtil.formatFileSize(size)
            )
        ).setPositiveText(ResourceUtils.getString(R.string.sure))
            .setNegativeText(ResourceUtils.getString(R.string.cancel)).show()
        // The click listener is attached after show(); each button is routed through
        // onDialogClick.
        dialog.setOnClickListener { v: View -> onDialogClick(dialog, v) }
    }

    override fun getTodayTrainData(userTrainId: Int, startDate: Int) {
        subscribe(trainModel.getTodayTrain(userTrainId, startDate), object :
            ContextSubscriber<HttpResponse<TodayCydeTorBean>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<TodayCydeTorBean>) {
                super.onNext(t)
                // Today's data reaches the view only when the result exists, its code is 0 and the
                // data is non-null; any other reply is dropped after the base subscriber's
                // handling.
                if (t.result != null && t.result.code == 0) {
                    if (t.data != null) {
                        view.showCurDayTrainData(t.data!!)
                    }
                }

            }
        })
    }

    override fun trainComplete(trainId: Int) {
        // Finishes the train with type 2 and two empty strings. Only a true reply shows the report
        // and posts TRAIN_COMPLETE on the default EventBus; false or null does nothing.
        subscribe(trainModel.finishTrain(2, trainId, "", ""),
            object : ContextSubscriber<Boolean>(MainApplication.mContext) {
                override fun onNext(t: Boolean?) {
                    super.onNext(t)
                    if (t == true) {
                        view.showTrainReport(trainId)
                        EventBus.getDefault().post(
                            EventMessages.TrainReportEvent(
                                EventMessages.TrainReportEvent.TRAIN_COMPLETE
                            )
                        )
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Failures are only logged after the base subscriber's handling; the view is
                    // not told.
                    Logger.d("wenny", " trainComplete error = " + e.message)
                }
            })
    }

    override fun loadCourseDetail(courseNo: String, trainId: Int) {

        subscribe(
            model.getCourseDetail(courseNo, weight),
            object : HttpResponseObserver<HttpResponse<CourseInfoBean>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<CourseInfoBean>) {
                    super.onNext(t)
                    if (t.result != null) {
                        if (t.result.code == 0) {

                            if (t.data != null) {
                                // The view is refreshed before BGM binding, so the course shows
                                // even if the music download later fails.
                                view.refreshCourseData(t.data, trainId)

                                val infoBean = t.data
                                // The !! cannot throw here because t.data was checked just above.
                                if (infoBean!!.music != null) {
                                    val bgmList = CourseUtils.getCourseBgmInfoList()
                                    // The course music is matched to a known BGM entry by file
                                    // name. If no entry matches, no binding is made at all.
                                    val bgmInfoBean = bgmList.firstOrNull {
                                        it.fileName == infoBean.music.fileName
                                    }
                                    if (bgmInfoBean != null) {
                                        val bgm = CourseUtils.getLocalBgmFile(bgmInfoBean.uniqueCode)
                                        // A missing local file is downloaded behind a loading
                                        // indicator, and the course is bound only in onFinish. The
                                        // file stored under that name is deleted first. On error
                                        // the indicator closes and nothing is bound.
                                        if (bgm == null) { //本地音乐文件不存在就先下载
                                            view.showLoading(true)
                                            CourseNewBgmModel.instance.downloadBgm(
                                                bgmInfoBean,
                                                object : CourseNewBgmModel.DownloadListener2 {
                                                    override fun onError() {
                                                        view.showLoading(false)
                                                    }

                                                    override fun onProgress(currentSize: Int) {
                                                    }

                                                    override fun onFinish() {
                                                        view.showLoading(false)
                                                        CourseUtils.deleteBgmFile(bgmInfoBean.fileName)
                                                        CourseUtils.bindBgmToCourse(infoBean.courseNo,
                                                            bgmInfoBean.fileName)

                                                    }
                                                })
                                        } else {
                                            CourseUtils.bindBgmToCourse(infoBean.courseNo,
                                                bgmInfoBean.fileName)
                                        }

                                    }


                                } else { // 课程没有bgm就绑定本地默认的bgm
                                    // A course without music gets the default BGM file name bound
                                    // instead.
                                    CourseUtils.bindBgmToCourse(infoBean.courseNo,
                                        CourseUtils.getDefaultBgmFileName())
                                }

                            }
                        }
                    }

                }

                override fun onError(e: Throwable) {
                    // Error text is chosen in this order: code 1331 gets the fixed
                    // course-not-found string; any other HttpResultError uses its own msg if that
                    // is non-empty; everything else uses the message converted by
                    // HttpExceptionHelper.
                    val throwable =
                        HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, e)
                    if (e is HttpResultError) {
                        if (e.code == 1331) {
                            view.showCourseError(
                                MainApplication.mContext.getString(R.string.courses_no_exist)
                            )
                        } else {
                            if (StringUtils.isNotEmpty(e.msg)) {
                                view.showCourseError(e.msg)
                            } else {
                                view.showCourseError(throwable.msg)
                            }
                        }
                    } else {
                        view.showCourseError(throwable.msg)
                    }
                }
            })
    }

    override fun onStartCourse() {
        if (view.infoBean == null) {
            return
        }
        val infoBean = view.infoBean!!
        // Type 2 opens straight from resourceUrl with no download or BGM check. Type 1 goes
        // through the download logic below, and any other type does nothing.
        if (infoBean.type == 2) {
            CourseReadyActivity.goActivity(
                view.activity,
                infoBean.resourceUrl,
                infoBean,
                1007
            )
            CydeTorManager.getInstance().markCourseStarted(infoBean.trainCourseId)
        } else if (infoBean.type == 1) {
            // With manager status 3 or 4, the click has no effect.
            if (CourseDownloadManager.getInstance().status != 3 &&
                CourseDownloadManager.getInstance().status != 4
            ) { //首先判断下载状态
                // A click during status 2 pauses the download, shows view status 6 with the kept
                // progress and stops there.
                if (CourseDownloadManager.getInstance().status == 2
                ) { // 点击是下载中，暂停
                    CourseDownloadManager.getInstance().pause()
                    view.showBottomLoadStatus(6,
                        progress)
                    return
                }
                // 点击是 开始下载
                if (CourseDownloadManager.getInstance().status == 6
                ) {
                    // The click is taken as consent: this flag later skips the non-Wi-Fi dialog,
                    // the view goes back to 2 with the kept progress, and execution falls through
                    // to the file check.
                    isDownloadConfirmed = true
                    view.showBottomLoadStatus(2,
                        progress)
                }
                if (CourseDownloadManager.getInstance().status == 0
                ) {
                    Logger.d("wenny", " 开始课程的下载 ")
                }
                // A file that passes the manager's check goes straight to goExerciseVideo; only a
                // failed check leads to a network check and a download.
                if (CourseDownloadManager.getInstance().checkDownload(CourseDownloadManager.toDownloadInfo(
                        infoBean))
                ) { // 校验文件成功，才开始跳转
                    goExerciseVideo(infoBean)
                } else { // 校验失败，准备下载

                    // With no network, a toast is shown and neither the dialog nor a download
                    // starts.
                    if (!NetworkUtil.isNetworkAvailable(view.activity)) {
                        ToastUtil.showToast(
                            view.activity.resources.getString(R.string.noNetwork), view.activity
                        )
                        return
                    }
                    // On a network that is not Wi-Fi and without prior consent, the user is asked
                    // first, with the resource size. On Wi-Fi or after consent, the download
                    // starts at once.
                    if (!NetworkUtil.isWifi(view.activity) && !isDownloadConfirmed) {
                        showDownloadFlowDialog(infoBean.resourceSize)
                    } else {
                        downloadCourse(infoBean)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when today's course exists and has a start date, today's date int is on or
     * after it, no training is running, and the last train date stored for this user is not today.
     * For example, if the stored date equals today's date int, the result is false whatever the
     * other values are.
     */
    override fun shouldShowTrainDialog(): Boolean {

        val trainingNow = CydeTorManager.getInstance().isTrainingNow
        val userId = UserManager.getInstance().user.userId

        val lastTrainDate = ServiceRegistry.getInstance().userConfig.getLastTrainDate(userId)
        val cydeTorBean = CydeTorManager.getInstance().getTodayCourse()

        val startDate = cydeTorBean?.startDate
        val today = DateUtils2.getDateInt(Date())

        return startDate != null && (lastTrainDate != today && !trainingNow && today >= startDate.toInt())
    }

    fun goExerciseVideo(bean: CourseInfoBean?) {
        Logger.d("wenny", " goExerciseVideo ")
        // Returns early for a null bean, an inactive view or a closed gate, so late download
        // callbacks after the screen is gone open nothing.
        if (bean == null || !view.isActive || !canGoExercise) {
            return
        }
        val bgmList = CourseUtils.getCourseBgmInfoList()
        //课程绑定的bgm未下载就先下载bgm
        for (bgmInfo in bgmList) {
            // Entries whose file is already valid are skipped; only a missing or invalid BGM can
            // hold back the exercise screen.
            if (CourseNewBgmModel.instance.isBgmFileValid(bgmInfo)) {
                continue
            }
            val bindName = CourseUtils.getBgmFileNameByCourse(bean.courseNo)
            // Only the invalid BGM bound to this course is downloaded; invalid BGMs bound to other
            // courses are ignored.
            if (bindName == bgmInfo.fileName) {
                CourseNewBgmModel.instance.downloadBgm(bgmInfo,
                    object : CourseNewBgmModel.DownloadListener2 {
                        override fun onError() {
                            // All three callbacks report progress 100 with their own view status:
                            // 8 on error, 9 on progress and 5 on finish.
                            view.showBottomLoadStatus(8,
                                100)
                        }

                        override fun onProgress(currentSize: Int) {
                            view.showBottomLoadStatus(9,
                                100)

                        }

                        override fun onFinish() {

                            view.showBottomLoadStatus(5, 100)
                            // Finishing the BGM does not call openExerciseVideo here; it posts
                            // DownloadFinished(true) on the default EventBus.
                            EventBus.getDefault().post(CourseEvents.DownloadFinished(true))

                        }
                    })
                // Returning here means at most one BGM download starts per call, and the exercise
                // screen stays closed during it.
                return
            }
        }
        // Reached when every BGM is valid or none of the invalid ones is bound to this course.
        openExerciseVideo()
    }
}
