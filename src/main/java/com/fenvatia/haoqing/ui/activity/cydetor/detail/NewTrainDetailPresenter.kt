/*
 * Backs the training-detail screen behind TrainDetailContract, turning repository and
 * course-service responses into calls on the view. Sport-risk info is fetched once by initData and
 * kept in sportRiskBean, which canUpdateView and getVelroNoSportRisk read later; until that
 * response arrives they see null. recordTrainProgress loads a course's details and binds its
 * background music. refreshTrainPlan picks how to start the view's current course: a remote
 * resource, a local file via goExerciseVideo and startLocalCourse, or the download screen.
 * hasSportRisk and checkSportRiskStatus combine stored per-user values with the current day to
 * decide what the view should show.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.detail

import appcontext.AppContextHolder

import org.greenrobot.eventbus.EventBus

import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TodayCydeTorBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.VelroNoSportRiskBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

import course.router.CourseHelper
import course.router.CourseNavigator
import course.router.CourseService
import course.router.serviceOf

import course.listener.DownloadProgressListener

import app.common.flags.Flags

import app.course2.CourseFileUtils

import java.util.Date

import app.locator.Wrappers
import app.locator.resolve

import app.logging.FileLogger

import core.CoreProvidedType

import app.registry.ServiceRegistry

import app.train.CourseRepository
import app.train.CydeTorManager

import app.util7.UserInfoUtil

import app.date.DateUtils2
import app.date.StringUtil

class NewTrainDetailPresenter(private val view: TrainDetailContract.TrainDetailView) : BasePresenter(),
    TrainDetailContract.TrainDetailPresenter {

    /**
     * Null until loadSportRiskInfo's response arrives; canUpdateView treats a null bean as
     * trainplanType 2.
     */
    private var sportRiskBean: VelroNoSportRiskBean? = null
    /**
     * Read only by goExerciseVideo, which returns without doing anything while this is false.
     */
    private var isExerciseEnabled: Boolean = true
    val trainService: CourseRepository by lazy { CourseRepository() }
    /**
     * Computed once, on first access, from the first element returned by getWeightAndBmi, and
     * passed to fetchCourse; later changes to the user's data do not reach this presenter.
     */
    private val cachedDensity: Float by lazy {
        val weightAndBmi = UserInfoUtil.getWeightAndBmi(AppContextHolder.getApplication())
        weightAndBmi[0]
    }

    fun loadSportRiskInfo() {
        val loadSportRiskInfo = CoreProvidedType.resolve().getTargetWeightSportRiskInfo()
        // Each response overwrites sportRiskBean, even with null data; on error onNext is not
        // called, so any earlier bean stays.
        loadSportRiskInfo.subscribe(object : SimpleDisposableObserver<HttpResponse<VelroNoSportRiskBean>>(
            AppContextHolder.getApplication()
        ) {
            override fun onNext(response: HttpResponse<VelroNoSportRiskBean>) {
                super.onNext(response)
                sportRiskBean = response.data
            }
        })
    }

    override fun initData() {
        loadSportRiskInfo()
    }

    override fun loadCourseData(planType: Int, day: Int) {
        // 每日训练信息
        val loadCurTrainInfo = trainService.getTodayTrainData2(planType, day)
        subscribe(loadCurTrainInfo, object :
            SimpleDisposableObserver<HttpResponse<TodayCydeTorBean>>(AppContextHolder.getApplication()) {
            override fun onNext(response: HttpResponse<TodayCydeTorBean>) {
                super.onNext(response)

                // Only result code 0 with non-null data reaches the view; other codes and null
                // data are dropped without feedback.
                if (response.result?.code == 0) {
                    // 更新每日训练信息
                    response.data?.let {
                        view.showCurDayTrainData(it)
                    }
                }
            }
        })
    }

    /**
     * Pushes the fetched course to the view, then binds background music. A course with music
     * binds the first BGM list item whose fileName matches, downloading it first when getBgmByCode
     * has nothing for it. If no item matches, nothing is bound. A course without music gets the
     * default.
     */
    override fun recordTrainProgress(courseNo: String, courseType: Int, trainingType: Int?) {
        val courseService = CourseService.DEFAULT.serviceOf()
        subscribe(
            courseService.fetchCourse(courseNo, cachedDensity, trainingType),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<CourseInfoBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<CourseInfoBean>) {
                    super.onNext(response)
                    if (response.result?.code == 0) {
                        response.data?.let { courseInfo ->
                            view.refreshCourseData(courseInfo, courseType)
                            val backMusic = courseInfo.music
                            if (backMusic != null) {
                                val allBgmList = CourseHelper.getBgmList()
                                for (bgmItem in allBgmList) {
                                    if (bgmItem.fileName == backMusic.fileName) {
                                        val bgmByCode =
                                            CourseHelper.getBgmByCode(bgmItem.uniqueCode)
                                        // Null sends the item through playBgm with the loading
                                        // indicator shown; the binding is written only in
                                        // onFinish.
                                        if (bgmByCode == null) {
                                            view.showLoading(true)
                                            val courseService = CourseService.DEFAULT.serviceOf()
                                            courseService.playBgm(bgmItem, object :
                                                DownloadProgressListener {
                                                override fun onProgress(progress: Int) {
                                                }

                                                // A failed download only hides loading, so the
                                                // course keeps whatever BGM binding it had before.
                                                override fun onError() {
                                                    view.showLoading(false)
                                                }

                                                override fun onFinish() {
                                                    view.showLoading(false)
                                                    // Also changes the default that courses without
                                                    // music fall back to.
                                                    CourseHelper.setBgmDefault(bgmItem.fileName)
                                                    CourseHelper.setBgm(
                                                        courseInfo.courseNo,
                                                        bgmItem.fileName
                                                    )
                                                }
                                            })
                                        } else {
                                            CourseHelper.setBgm(
                                                courseInfo.courseNo,
                                                bgmItem.fileName
                                            )
                                        }
                                        // Stops the scan at the first match, so duplicate file
                                        // names after it are ignored.
                                        break
                                    }
                                }
                            } else {
                                // A course without music falls back to the default from getBgmDefault.
                                CourseHelper.setBgm(courseInfo.courseNo, CourseHelper.getBgmDefault())
                            }
                        }
                    }
                }

                // super.onError is not called, so showCourseError is the only error feedback from
                // this request.
                override fun onError(e: Throwable) {
                    val error = HttpExceptionHelper.handleException(AppContextHolder.getApplication(), e)
                    if (e is HttpResultError) {
                        // 1331 shows the courses_no_exist string. Any other HttpResultError uses
                        // its own msg when it has a value; for example, code 500 with an empty msg
                        // falls back to the message from handleException.
                        if (e.code == 1331) {
                            val courseNotExistMessage =
                                AppContextHolder.getApplication().getString(R.string.courses_no_exist)
                            view.showCourseError(courseNotExistMessage)
                        } else {
                            val errorMsg =
                                if (StringUtil.hasValue(e.msg)) e.msg else error.msg
                            view.showCourseError(errorMsg)
                        }
                    } else {
                        view.showCourseError(error.msg)
                    }
                }
            })
    }

    override fun selectCourseType(trainingType: Int) {
        // A true result shows the report and posts a TYPE_TRAIN_COMPLETE counter event. False does
        // nothing, and an error is only logged.
        val updateTrainingType = trainService.updateTrainStatus2(2, trainingType, "", "")
        updateTrainingType.subscribe(object : SimpleDisposableObserver<Boolean>(AppContextHolder.getApplication()) {
            override fun onNext(o: Boolean) {
                super.onNext(o)

                if (o) {
                    // 展示训练数据
                    view.showTrainReport(trainingType)

                    EventBus.getDefault().post(Wrappers.Counter(Wrappers.Counter.TYPE_TRAIN_COMPLETE))
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                FileLogger.debug("tester", " trainComplete error = ${e.message}")
            }
        })
    }

    /**
     * Does nothing unless the view has an infoBean and getCourseFile finds a file for its
     * resourceMd5. The later `!!` depends on infoBean still being non-null at that point.
     */
    fun startLocalCourse() {
        view.infoBean?.let {
            CourseFileUtils.getCourseFile(it.resourceMd5)?.let { file ->
                FileLogger.debug("tester", " goExerciseVideo filepath = ${file.path}")

                CourseNavigator.navigateToCourseReady(
                    view.activity, file.path, view.infoBean, view.courseFromType
                )

                CydeTorManager.getInstance().setCurrentCourse(view.infoBean!!.trainCourseId)
            }
        }
    }

    override fun canUpdateView(): Boolean {
        // Null bean or trainplanType 2 gives false; for example, trainplanType 1 gives true.
        return (sportRiskBean?.trainplanType ?: 2) != 2
    }

    /**
     * True only when all of these hold: the current day has a startDate, the stored exit-confirm
     * timestamp for this user differs from today's start-of-day seconds, not every course is
     * complete, and today's start is at or after startDate. For example, if the stored timestamp
     * equals today's start value, the result is false.
     */
    override fun hasSportRisk(): Boolean {
        val allCoursesComplete = CydeTorManager.getInstance().isAllCoursesComplete()

        val userId = UserInfoUtil.getInstance().currentUser.userId
        val start = ServiceRegistry.getInstance().config.getTrainDetailExitConfirmTimestamp(userId)
        val currentDay: CourseEveryDayBean? = CydeTorManager.getInstance().getCurrentDay()
        val startDate = currentDay?.startDate
        val startOfDay = DateUtils2.startOfDaySeconds(Date())
        return startDate != null && start != startOfDay && !allCoursesComplete && startOfDay >= startDate
    }

    override fun getVelroNoSportRisk(): VelroNoSportRiskBean? {
        return sportRiskBean
    }

    /**
     * Type 2 opens the course-ready screen directly with resourceUrl. Type 1 goes to
     * goExerciseVideo when canStart allows it, otherwise to the download screen. Any other type,
     * or a null infoBean, does nothing.
     */
    override fun refreshTrainPlan() {
        view.infoBean?.let {
            if (it.type == 2) {
                CourseNavigator.navigateToCourseReady(view.activity, it.resourceUrl, it, view.courseFromType)
                CydeTorManager.getInstance().setCurrentCourse(it.trainCourseId)
            } else if (it.type == 1) {
                val courseService = CourseService.DEFAULT.serviceOf()
                // Progress 0 only logs; it does not change the branch taken below.
                if (courseService.progress == 0) {
                    FileLogger.debug("tester", " 开始课程的下载 ")
                }
                if (courseService.canStart(it)) {
                    goExerciseVideo(it)
                } else {
                    CourseNavigator.navigateToCourseDownload(view.activity, it, view.courseFromType)
                    CydeTorManager.getInstance().setCurrentCourse(view.infoBean!!.trainCourseId)
                }
            }
        }
    }

    /**
     * Returns early for a null bean, an inactive view or a false isExerciseEnabled. Otherwise it
     * looks for the first BGM item that is not yet downloaded and is bound to this course. If one
     * exists, it starts that download and returns without starting the course; on finish it posts
     * BooleanFlag(true). startLocalCourse runs only when no such item is found.
     */
    fun goExerciseVideo(bean: CourseInfoBean?) {
        FileLogger.debug("tester", " goExerciseVideo ")
        bean?.let {
            if (!view.isActive || !isExerciseEnabled) {
                return
            }
            val allBgmList = CourseHelper.getBgmList()
            for (item in allBgmList) {
                val courseService = CourseService.DEFAULT.serviceOf()
                // Already-downloaded items are skipped, so a course whose BGM is present falls
                // through to startLocalCourse.
                if (courseService.isBgmDownloaded(item)) {
                    continue
                }

                if (CourseHelper.getCourseBgmName(it.courseNo) == item.fileName) {
                    val courseService = CourseService.DEFAULT.serviceOf()
                    courseService.playBgm(item, object : DownloadProgressListener {
                        override fun onProgress(progress: Int) {
                            // Called on every progress tick with the same arguments; the progress
                            // value itself is not passed on.
                            view.showBottomLoadStatus(2, 100)
                        }

                        override fun onError() {
                            view.showBottomLoadStatus(8, 100)
                        }

                        override fun onFinish() {
                            view.showBottomLoadStatus(5, 100)
                            EventBus.getDefault().post(Flags.BooleanFlag(true))
                        }
                    })
                    return
                }
            }

            startLocalCourse()
        }
    }

    override fun checkSportRiskStatus() {
        val currentUser = UserInfoUtil.getInstance().currentUser


        // A cached true answers immediately without a request. Only true is ever cached here, so
        // false or failed checks are queried again on every call.
        if (ServiceRegistry.getInstance().cache.getSportRiskStatus(
                currentUser.getUserId()
            )
        ) {
            view.showSportRiskStatus(true)
            return
        }


        CourseService.DEFAULT.serviceOf().checkSportRiskStatus().subscribe(
            object :
                SimpleDisposableObserver<Boolean>(BaseApplication.mContext
                ) {
                override fun onNext(response: Boolean) {
                    super.onNext(response)
                    view.showSportRiskStatus(response)

                    if (response) {
                        ServiceRegistry.getInstance().cache.setSportRiskStatus(
                            currentUser.getUserId(),
                            true
                        )
                    }
                }

                // A failed check shows false and caches nothing.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showSportRiskStatus(false)
                }
            })
    }
}
