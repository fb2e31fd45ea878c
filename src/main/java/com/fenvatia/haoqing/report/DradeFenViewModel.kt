/*
 * Drives the report screen for a finished rope training session. It gathers the session's report,
 * heart rate, speed and streak data into LiveData fields that the screen observes, and reports the
 * session to analytics. setupReport must be called first: it stores the session parameters and
 * then takes one of three paths. When sceneType is 2 it fetches the report from the server;
 * otherwise, for a local record it reads and uploads the stored session, and for a report bean the
 * caller already has it publishes that bean. The local path is one RxJava chain: it reads the
 * stored row detail and uploads it, then reads the stored heart rates and uploads them under the
 * ropeId the server returned. Companion functions carry out the chain's steps against an explicit
 * view model and share the row detail through a Ref.ObjectRef.
 */
package com.fenvatia.haoqing.report

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import beanconvert.RopeBeanConverter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import app.util7.ResourceUtils
import com.fenvatia.haoqing.device.export.DeviceInfoProvider
import com.fenvatia.haoqing.device.export.userInfo
import com.fenvatia.haoqing.export.AppEvents
import com.fenvatia.haoqing.export.instance
import com.fenvatia.haoqing.export.train.TrainCourse
import com.fenvatia.haoqing.report.bean.DradeFenBean
import com.fenvatia.haoqing.rope.RopeEvents
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2GroupTrainsBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesDetailBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesStatisticsBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordDetailDownloadBean
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.dralerex.utils.HeartRateStatsCalculator
import com.fenvatia.haoqing.dralerex.utils.RopeV2Logger
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.NumberUtils
import analytics2.SensorsTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import logging.Logger
import org.greenrobot.eventbus.EventBus
import ropehttp.RopeCommonHttpModel

/**
 * View state lives only in private MutableLiveData fields exposed read-only through getters;
 * companion functions and SaveCourseFeedbackObserver write those fields directly through a
 * passed-in instance.
 */
class DradeFenViewModel : BaseViewModel() {

    /**
     * Set true when a report, heart rate or upload request starts and false when it delivers or
     * fails; the report fetch chains the heart rate request, so it goes true again after the
     * report arrives.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val reportData = MutableLiveData<DradeFenBean>()
    private val statisticsData = MutableLiveData<RopeV2HeartRatesStatisticsBean>()
    private val heartRatesData = MutableLiveData<List<RopeV2HeartRatesInfo>>()
    /**
     * Streak entries can come from the report bean, the stored keepListJson or the heart rate
     * detail's continueArr; whichever arrives last wins.
     */
    private val keepListData = MutableLiveData<List<DradeFenKeepBean>>()
    private val speedListData = MutableLiveData<List<DradeFenSpeedBean>>()
    private val courseListData = MutableLiveData<List<CourseBean>>()
    /**
     * Outside scene type 2, this is true for any local record as soon as setupReport runs; for a
     * supplied report bean it mirrors whether the target was reached.
     */
    private val finishedState = MutableLiveData<Boolean>()
    /**
     * Published only after course feedback for the current plan day is saved.
     */
    private val everyDayData = MutableLiveData<CourseEveryDayBean>()

    /**
     * The fields below are set by setupReport and read later by the fetch, upload and feedback
     * paths, so setupReport has to run before any of them.
     */
    private var recordId: String? = null
    private var localRecord = false
    private var rowRecordBean: RopeV2RowDetailBean? = null
    private var heartRateDetailBean: RopeV2HeartRatesDetailBean? = null
    private var externalDevice = false
    private var planId = 0
    private var planUploaded = false
    private var courseRecord: CourseRecordBean? = null
    private var sceneType = 0
    private var trainCode = 0

    /**
     * Filled by applyReportMode and read right after by reportSensorData; for timed training
     * targetCount holds the target duration rather than a count.
     */
    private var targetCount = 0
    private var trainTypeName: String? = null
    private var targetReached = false
    private var progress = 0f
    /**
     * Taken from UserManager.location in setupReport and sent with the recommended course request.
     */
    private var latitude = 0f
    private var longitude = 0f

    /**
     * Created on first use, so a report built from a supplied bean never creates either of them.
     */
    private val dradeFenRepository by lazy { DradeFenRepository() }
    private val ropeCommonHttpModel by lazy { RopeCommonHttpModel() }

    fun setHeartRateDetailBean(bean: RopeV2HeartRatesDetailBean?) {
        heartRateDetailBean = bean
    }

    /**
     * handleRowRecords also overwrites this field when the local upload reads the stored row.
     */
    fun setRowRecordBean(bean: RopeV2RowDetailBean?) {
        rowRecordBean = bean
    }

    fun getRowRecordBean(): RopeV2RowDetailBean? = rowRecordBean

    fun getHeartRateDetailBean(): RopeV2HeartRatesDetailBean? = heartRateDetailBean

    /**
     * Parses the row detail's groupTrainsJson into group trains (null when there is no row detail)
     * and hands them, with the heart rate samples, to HeartRateStatsCalculator. It then posts the
     * statistics and samples to the screen on the main thread and returns the statistics so the
     * caller can store them as JSON on the heart rate entry.
     */
    private fun buildHeartRateStatistics(
        heartRateList: List<RopeV2HeartRatesInfo>,
        recordBean: RopeV2RowDetailBean?
    ): RopeV2HeartRatesStatisticsBean {
        val continueBean = recordBean?.let {
            JSON.parseArray(it.groupTrainsJson, RopeV2GroupTrainsBean::class.java)
        }
        val statistics = HeartRateStatsCalculator.instance.compute(heartRateList, continueBean)
        ActivityStack.getInstance().runOnMainThread {
            statisticsData.value = statistics
            heartRatesData.value = heartRateList
        }
        return statistics
    }

    /**
     * All fields are stored before any branch, because fetchDradeFen reads recordId and
     * localRecord and the upload chain reads planId, trainCode, sceneType and courseRecord. If
     * sceneType is not 2, localRecord is false and reportBean is null, then nothing is loaded or
     * published.
     */
    fun setupReport(
        recordId: String?,
        localRecord: Boolean,
        trainCode: Int,
        sceneType: Int,
        reportBean: DradeFenBean?,
        externalDevice: Boolean,
        planId: Int,
        courseRecord: CourseRecordBean?,
        planUploaded: Boolean
    ) {
        this.recordId = recordId
        this.localRecord = localRecord
        this.trainCode = trainCode
        this.externalDevice = externalDevice
        this.planUploaded = planUploaded
        this.sceneType = sceneType
        this.planId = planId
        this.courseRecord = courseRecord
        // The location is read as an array with latitude at index 0 and longitude at index 1, so
        // it needs at least two entries.
        val location = UserManager.location(BaseApplication.mContext)
        this.latitude = location[0]
        this.longitude = location[1]

        // Scene type 2 always fetches from the server, even for a local record, and skips both the
        // upload path and the supplied-bean path.
        if (sceneType == 2) {
            loadReport()
            return
        }

        // A local record is shown as finished right away; the upload runs only with a positive
        // planId, because the stored row and heart rate entries are looked up by user id and
        // planId.
        if (localRecord) {
            finishedState.value = true
            if (planId > 0) {
                uploadLocalRopeRecord(planId)
            }
        } else if (reportBean != null) {
            // The streak and speed lists are published only when present, so a missing list leaves
            // the earlier value untouched.
            reportData.value = reportBean
            reportBean.keepList?.let { keepListData.value = it }
            reportBean.speedList?.let { speedListData.value = it }
            applyReportBean(reportBean)
        }
    }

    private fun applyReportBean(bean: DradeFenBean) {
        applyReportMode(bean)
    }

    /**
     * The challenge flag is checked before modeType, so a challenge session is labeled a challenge
     * whatever its mode. Example: a challenge with count 80 and targetCount 100 gives progress
     * 0.8, while challengeStatus alone decides targetReached. For a modeType outside 1, 2, 3 and
     * 5, none of the four fields change, so finishedState gets whatever targetReached already
     * held, which is false on first use.
     */
    private fun applyReportMode(bean: DradeFenBean) {
        when {
            bean.isChallenge == 1 -> {
                trainTypeName = "挑战训练"
                targetReached = bean.challengeStatus == 1
                progress = bean.count * 1.0f / bean.targetCount
                targetCount = bean.targetCount
            }
            bean.modeType == 1 -> {
                // Timed mode reuses targetCount for the target duration; with duration 45 and
                // targetDuration 60, progress is 0.75 and the target is not reached.
                targetCount = bean.targetDuration
                trainTypeName = "计时训练"
                progress = bean.duration.toFloat() / targetCount
                targetReached = bean.targetDuration <= bean.duration
            }
            bean.modeType == 2 -> {
                trainTypeName = "计数训练"
                targetCount = bean.targetCount
                progress = bean.count * 1.0f / targetCount
                targetReached = bean.targetCount <= bean.count
            }
            // Free and course training have no target, so they always count as reached with full
            // progress.
            bean.modeType == 3 -> {
                trainTypeName = "自由训练"
                targetCount = 0
                progress = 1.0f
                targetReached = true
            }
            bean.modeType == 5 -> {
                trainTypeName = "课程训练"
                targetCount = 0
                progress = 1.0f
                targetReached = true
            }
        }
        // Set after the mode is chosen; analytics is then sent with the fields just filled.
        finishedState.value = targetReached
        reportSensorData(bean)
    }

    fun getLoadingState(): LiveData<Boolean> = loadingState

    fun getFinishedState(): LiveData<Boolean> = finishedState

    fun getHeartRatesData(): LiveData<List<RopeV2HeartRatesInfo>> = heartRatesData

    fun getStatisticsData(): LiveData<RopeV2HeartRatesStatisticsBean> = statisticsData

    fun getKeepListData(): LiveData<List<DradeFenKeepBean>> = keepListData

    fun getCourseListData(): LiveData<List<CourseBean>> = courseListData

    fun getReportData(): LiveData<DradeFenBean> = reportData

    fun getSpeedListData(): LiveData<List<DradeFenSpeedBean>> = speedListData

    fun getEveryDayData(): LiveData<CourseEveryDayBean> = everyDayData

    /**
     * Does nothing for a null course number; the recommended courses arrive through
     * courseListData.
     */
    private fun loadCourseList(courseNo: String?) {
        if (courseNo != null) {
            dradeFenRepository.loadRecommendCourses(
                courseNo,
                latitude,
                longitude,
                object : SimpleDisposableObserver<List<CourseBean>>(BaseApplication.mContext) {
                    override fun onNext(value: List<CourseBean>) {
                        super.onNext(value)
                        courseListData.value = value
                    }
                }
            )
        }
    }

    private fun loadReport() {
        fetchDradeFen()
    }

    /**
     * Loads the heart rate detail for recordId and publishes the statistics, samples, streaks and
     * speeds. This replaces any streak or speed list published earlier from the report. Does
     * nothing when recordId is null.
     */
    private fun loadHeartRateDetail() {
        val id = recordId ?: return
        val callback = object : SimpleDisposableObserver<RopeV2HeartRatesDetailBean>(BaseApplication.mContext) {
            override fun onNext(value: RopeV2HeartRatesDetailBean) {
                super.onNext(value)
                loadingState.value = false
                statisticsData.value = value.heartRateStat
                heartRatesData.value = value.heartRates
                keepListData.value = value.continueArr
                speedListData.value = value.speeds
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadingState.value = false
                Logger.d("=========${e.message}")
            }

            override fun onStart() {
                super.onStart()
                loadingState.value = true
            }
        }
        dradeFenRepository.loadHeartRates(id, callback)
    }

    /**
     * Fetches the report for recordId and publishes it, then starts the heart rate request, so the
     * two requests run in that order. Does nothing when recordId is null.
     */
    private fun fetchDradeFen() {
        val id = recordId ?: return
        val callback = object : SimpleDisposableObserver<DradeFenBean>(BaseApplication.mContext) {
            override fun onNext(value: DradeFenBean) {
                super.onNext(value)
                loadingState.value = false
                reportData.value = value
                loadHeartRateDetail()
                // Recommended courses are loaded only for a local record in course mode that has a
                // non-blank course number and a trainCode other than 1007.
                if (localRecord && value.modeType == RopeV2Enums.TrainMode.COURSE.value &&
                    !value.courseNo.isNullOrBlank() && trainCode != 1007) {
                    loadCourseList(value.courseNo)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadingState.value = false
                Logger.d("=========${e.message}")
            }

            override fun onStart() {
                super.onStart()
                loadingState.value = true
            }
        }
        // Local records are read through the DraleRex report request, and others through the plain
        // report request.
        if (localRecord) {
            dradeFenRepository.loadRopeV2Report(id, callback)
        } else {
            dradeFenRepository.loadDradeFen(id, callback)
        }
    }

    /**
     * Tracks only server-side records, since local records are tracked by uploadRecordDetail after
     * the upload. Average heart rate is sent as 0, and a missing trainTypeName as an empty string.
     */
    private fun reportSensorData(bean: DradeFenBean) {
        val deviceName = DeviceInfoProvider.userInfo.deviceNameOf(bean.deviceName)
        if (!localRecord) {
            SensorsTracker.getInstance().trackTrainRecord(
                deviceName,
                trainTypeName ?: "",
                targetCount,
                targetReached,
                progress,
                bean.duration,
                bean.count,
                bean.energy,
                0f,
                if (externalDevice) "外置" else "内置"
            )
        }
    }

    /**
     * Tracks a local session in analytics after the upload chain succeeds or fails. It uses the
     * stored row detail and whatever heart rate detail has been cached by then, and returns early
     * when no row detail was read.
     */
    private fun uploadRecordDetail() {
        val recordBean = rowRecordBean ?: return
        val trainMode = RopeV2Enums.TrainMode.getTrainModeByValue(recordBean.modeType)
        val roundCount = recordBean.count
        val trainingTime = recordBean.duration
        var finishedStatue = 0f
        var averageHeartRate = 0f
        val rateDetail = heartRateDetailBean
        if (rateDetail?.heartRates != null && rateDetail.heartRates.isNotEmpty()) {
            // Mean of the cached samples: 120, 130 and 140 give 130. With no samples it stays 0.
            averageHeartRate = rateDetail.heartRates.map { it.heartRate }.average().toFloat()
        }
        var targetValue = 0
        when (trainMode) {
            // Count mode: a count of 150 against targetCount 200 gives 0.75; a target of 0 or less
            // sends target 0 and ratio 0.
            RopeV2Enums.TrainMode.COUNT -> {
                if (recordBean.targetCount <= 0) {
                    finishedStatue = 0f
                } else {
                    targetValue = recordBean.targetCount
                    finishedStatue = roundCount.toFloat() / targetValue
                }
            }
            // Time mode checks the trained duration, then divides it by targetDuration, so 30 out
            // of 60 gives 0.5.
            RopeV2Enums.TrainMode.TIME -> {
                if (recordBean.duration <= 0) {
                    finishedStatue = 0f
                } else {
                    targetValue = recordBean.targetDuration
                    finishedStatue = trainingTime.toFloat() / targetValue
                }
            }
            // Combination mode sends the number of groups as the target and a ratio of 1 when
            // there is at least one group; other modes send 0 for both.
            RopeV2Enums.TrainMode.COMBINATION -> {
                val groupTrains = JSON.parseArray(recordBean.groupTrainsJson, RopeV2GroupTrainsBean::class.java)
                if (groupTrains.isNotEmpty()) {
                    targetValue = groupTrains.size
                    finishedStatue = 1.0f
                } else {
                    finishedStatue = 0f
                }
            }
            else -> {}
        }
        val deviceName = DeviceInfoProvider.userInfo.deviceNameOf(recordBean.deviceName)
        // The finished flag comes from the stored isFinish field, not from the computed ratio.
        SensorsTracker.getInstance().trackTrainRecord(
            deviceName,
            trainMode.description,
            targetValue,
            recordBean.isFinish == 1,
            finishedStatue,
            trainingTime,
            roundCount,
            recordBean.energy,
            averageHeartRate,
            if (externalDevice) "外置" else "内置"
        )
    }

    /**
     * Saves the course record only when it exists and isFinish is 1.
     */
    private fun reportCourseRecord(bean: CourseRecordBean?, trainCode: Int, calories: Float) {
        bean?.let {
            if (it.isFinish == 1) {
                TrainCourse.instance.saveCourseRecord(it, trainCode, calories)
            }
        }
    }

    /**
     * detailRef is shared by all steps: handleRowRecords fills it from the first stored row, and
     * later steps read its group trains, speed and streak JSON. doOnError sits after the row
     * upload, so it sees failures from reading or uploading the row but not from the heart rate
     * stage after it. The subscriber receives a Boolean: whether the heart rate upload was
     * accepted, or true when that upload was skipped.
     */
    private fun uploadLocalRopeRecord(planId: Int) {
        val detailRef = Ref.ObjectRef<RopeV2RowDetailBean?>()
        val observable = ropeCommonHttpModel.rowDetailDao().query(UserManager.instance.userId, planId)
        observable.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handleRowRecords(detailRef, this, it) }
            .flatMap { uploadRowDetail(this, it) }
            .observeOn(Schedulers.io())
            .doOnError { onUploadRecordError(this, planId, detailRef, it) }
            .flatMap { queryHeartRateThenUpload(this, planId, detailRef, it) }
            .subscribeOn(ropeCommonHttpModel.obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(ropeCommonHttpModel.obtainIoThread())
            .subscribe(object : io.reactivex.Observer<Any?> {
                // Loading starts on subscription and ends in onError or uploadSuccess; onComplete
                // does nothing.
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    loadingState.value = true
                }

                override fun onNext(result: Any?) {
                    uploadSuccess(result as Boolean)
                }

                // On failure an error message goes to tag and the session is still tracked in
                // analytics, but no upload event is posted and no course feedback is saved.
                override fun onError(e: Throwable) {
                    Logger.d("uploadLocalRopeRecord 异常：$e")
                    loadingState.value = false
                    tag.value = ResourceUtils.getString(R.string.rope_upload_error)
                    uploadRecordDetail()
                }

                override fun onComplete() {
                }

                // Posts an UploadEvent carrying the flag, saves course feedback with the stored
                // row's energy (0 when no row was read), then tracks analytics.
                private fun uploadSuccess(isUploaded: Boolean) {
                    loadingState.value = false
                    tag.value = ResourceUtils.getString(R.string.rope_upload_success)
                    EventBus.getDefault().post(RopeEvents.UploadEvent(isUploaded))
                    saveCourseFeedback(getRowRecordBean()?.energy ?: 0f)
                    uploadRecordDetail()
                }
            })
    }

    /**
     * Course feedback is saved only for scene type 1, a positive planId, trainCode 1007 and a plan
     * not yet uploaded. It also needs a current course day and a course record whose training is
     * not yet complete.
     */
    private fun saveCourseFeedback(calories: Float) {
        if (sceneType == 1 && planId > 0 && trainCode == 1007 && !planUploaded) {
            Logger.log("跳绳结算页 上报运动计划记录  recordBean: $courseRecord")
            val currentPlan = TrainCourse.instance.currentCourseDay()
            if (currentPlan == null || courseRecord == null) return
            val record = courseRecord!!
            if (!record.isTrainComplete) {
                // Calories are converted to an Int before sending.
                val energy = NumberUtils.toInt(calories)
                TrainCourse.instance.saveCourseFeedback(
                    1, record.duration, record.userTrainCourseId,
                    record.userTrainId, currentPlan.startDate, energy
                ).subscribe(SaveCourseFeedbackObserver(record, this, currentPlan, BaseApplication.mContext))
            }
        }
    }

    /**
     * Takes the view model explicitly because it is a nested, not inner, class. For any Boolean
     * the server returns, it refreshes course data, posts a sticky CourseFeedbackEvent with the
     * course id and publishes the current plan day; errors are only logged.
     */
    private class SaveCourseFeedbackObserver(
        private val courseRecord: CourseRecordBean,
        private val model: DradeFenViewModel,
        private val courseEveryDay: CourseEveryDayBean,
        context: Context?
    ) : SimpleDisposableObserver<Boolean>(context) {

        override fun onNext(value: Boolean) {
            super.onNext(value)
            Logger.log("跳绳结算页 上报运动计划记录 saveCourseFeedback aBoolean = $value")
            TrainCourse.instance.refreshCourseData()
            EventBus.getDefault().postSticky(AppEvents.CourseFeedbackEvent(courseRecord.userTrainCourseId))
            model.everyDayData.value = courseEveryDay
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            Logger.log("跳绳结算页 上报运动计划记录 saveCourseFeedback onError = ${e.message}")
        }
    }

    companion object {

        /**
         * Uses only the first stored row; an empty list changes nothing here, and uploadRowDetail
         * then fails the chain. The row is stored on the view model, for analytics and the
         * feedback energy, and in detailRef, for the later steps.
         */
        private fun handleRowRecords(
            detailRef: Ref.ObjectRef<RopeV2RowDetailBean?>,
            viewModel: DradeFenViewModel,
            rowRecordDetailBeanJson: List<RopeV2RowDetailBean>
        ) {
            if (rowRecordDetailBeanJson.isNotEmpty()) {
                viewModel.rowRecordBean = rowRecordDetailBeanJson[0]
                detailRef.element = rowRecordDetailBeanJson[0]
                val bean = RopeBeanConverter.convertRowDetail(rowRecordDetailBeanJson[0])
                ActivityStack.getInstance().runOnMainThread { applyRowRecordToUi(viewModel, bean, detailRef) }
                // Same course conditions as the server fetch but without the localRecord check,
                // since this path only runs for local records.
                if (bean.modeType == RopeV2Enums.TrainMode.COURSE.value && !bean.courseNo.isNullOrBlank() && viewModel.trainCode != 1007) {
                    viewModel.loadCourseList(bean.courseNo)
                }
            }
        }

        /**
         * Builds the report from the stored row through the repository and parses the stored speed
         * and streak JSON when not blank. It then saves the finished course record with the row's
         * energy.
         */
        private fun applyRowRecordToUi(
            viewModel: DradeFenViewModel,
            recordDetailBean: RopeV2RecordDetailDownloadBean,
            detailRef: Ref.ObjectRef<RopeV2RowDetailBean?>
        ) {
            val reportBean = viewModel.dradeFenRepository.convertRopeV2Data(recordDetailBean)
            viewModel.reportData.value = reportBean
            val speedJson = detailRef.element?.speedListJson
            if (speedJson != null && speedJson.isNotBlank()) {
                viewModel.speedListData.value = JSON.parseArray(speedJson, DradeFenSpeedBean::class.java)
            }
            val keepJson = detailRef.element?.keepListJson
            if (keepJson != null && keepJson.isNotBlank()) {
                viewModel.keepListData.value = JSON.parseArray(keepJson, DradeFenKeepBean::class.java)
            }
            // Only ever sets finished; setupReport has already set it true for local records.
            if (recordDetailBean.isFinish == 1) {
                viewModel.finishedState.value = true
            }
            viewModel.reportCourseRecord(viewModel.courseRecord, viewModel.trainCode, recordDetailBean.energy)
        }

        /**
         * Round-trips the row through fastjson to get an editable JSONObject, drops local
         * bookkeeping and stored-JSON keys, and adds a groupTrains array parsed from
         * groupTrainsJson. With no row it returns an HttpResultError with code -1, which sends the
         * chain to its error path.
         */
        private fun uploadRowDetail(
            viewModel: DradeFenViewModel,
            ropeRowDetailList: List<RopeV2RowDetailBean>
        ): io.reactivex.Observable<HttpResponse<JSONObject>> {
            return if (ropeRowDetailList.isNotEmpty()) {
                val bean = ropeRowDetailList[0]
                val calorie = NumberUtils.toInt(bean.energy)
                val json = JSON.parseObject(JSON.toJSONString(bean))
                json.remove("zeroTime")
                json.remove("s_id")
                json.remove("id")
                json.remove("userId")
                json.remove("isUpload")
                json.remove("energy")
                json.remove("keepListJson")
                json.remove("speedListJson")
                json.remove("continueArr")
                json.remove("speeds")
                // Because energy was removed and is now set again, it is sent as the Int from
                // NumberUtils.toInt instead of the stored value.
                json["energy"] = calorie
                json["groupTrains"] = JSON.parseArray(bean.groupTrainsJson)
                viewModel.ropeCommonHttpModel.uploadRopeRecord(json.toJSONString())
            } else {
                io.reactivex.Observable.error(HttpResultError("无跳绳记录", -1))
            }
        }

        /**
         * Runs when reading or uploading the row fails, and reads the stored heart rates again so
         * the statistics still reach the screen. The try block only covers exceptions thrown while
         * building or subscribing to that query, which are logged.
         */
        private fun onUploadRecordError(
            viewModel: DradeFenViewModel,
            planId: Int,
            detailRef: Ref.ObjectRef<RopeV2RowDetailBean?>,
            e: Throwable
        ) {
            try {
                val supplement = viewModel.ropeCommonHttpModel.heartRateDao()
                    .query(UserManager.instance.userId, planId)
                supplement.observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { retryCacheHeartRateStatistics(viewModel, detailRef, it) }
                    .subscribe()
            } catch (error: Exception) {
                RopeV2Logger.log("上传记录失败展示心率异常")
            }
        }

        /**
         * Converts the first stored heart rate entry and keeps it on the view model for analytics.
         * When the entry has samples, it builds statistics with the group trains from detailRef
         * and writes them as JSON onto that entry; an empty list does nothing.
         */
        private fun retryCacheHeartRateStatistics(
            viewModel: DradeFenViewModel,
            detailRef: Ref.ObjectRef<RopeV2RowDetailBean?>,
            list: List<RopeV2HeartRateBean>
        ) {
            if (list.isNotEmpty()) {
                val bean = RopeBeanConverter.convertHeartRate(list[0])
                viewModel.heartRateDetailBean = bean
                if (bean.heartRates != null && bean.heartRates.isNotEmpty()) {
                    list[0].heartRateStat = JSON.toJSONString(
                        viewModel.buildHeartRateStatistics(bean.heartRates, detailRef.element)
                    )
                }
            }
        }

        /**
         * Reads the stored heart rates after the row upload. doOnNext runs before flatMap, so
         * heartRateStat is filled on the entry before uploadHeartRateRecord serializes it.
         */
        private fun queryHeartRateThenUpload(
            viewModel: DradeFenViewModel,
            planId: Int,
            detailRef: Ref.ObjectRef<RopeV2RowDetailBean?>,
            rowRecordDetailBeanJson: HttpResponse<JSONObject>
        ): io.reactivex.Observable<Boolean> {
            return viewModel.ropeCommonHttpModel.heartRateDao().query(UserManager.instance.userId, planId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { cacheHeartRateStatistics(viewModel, detailRef, it) }
                .flatMap { uploadHeartRateRecord(detailRef, rowRecordDetailBeanJson, viewModel, planId, it) }
        }

        /**
         * Same steps as retryCacheHeartRateStatistics, but on the success path, where the
         * heartRateStat it writes is what uploadHeartRateRecord then sends.
         */
        private fun cacheHeartRateStatistics(
            viewModel: DradeFenViewModel,
            detailRef: Ref.ObjectRef<RopeV2RowDetailBean?>,
            list: List<RopeV2HeartRateBean>
        ) {
            if (list.isNotEmpty()) {
                val bean = RopeBeanConverter.convertHeartRate(list[0])
                viewModel.heartRateDetailBean = bean
                if (bean.heartRates != null && bean.heartRates.isNotEmpty()) {
                    list[0].heartRateStat = JSON.toJSONString(
                        viewModel.buildHeartRateStatistics(bean.heartRates, detailRef.element)
                    )
                }
            }
        }

        /**
         * Uploads heart rates, speeds and streaks under the ropeId returned by the row upload,
         * then passes the server's answer to handleUploadResult.
         */
        private fun uploadHeartRateRecord(
            detailRef: Ref.ObjectRef<RopeV2RowDetailBean?>,
            rowRecordDetailBeanJson: HttpResponse<JSONObject>,
            viewModel: DradeFenViewModel,
            planId: Int,
            heartRateDaoBean: List<RopeV2HeartRateBean>
        ): io.reactivex.Observable<Boolean>? {
            val speedJson = detailRef.element?.speedListJson ?: ""
            val keepJson = detailRef.element?.keepListJson ?: ""
            // The upload is skipped only when there are no heart rate entries and both the speed
            // and streak JSON are blank; with no heart rates but a non-blank keepListJson, it
            // still uploads.
            val allowUpload = !(heartRateDaoBean.isEmpty() && speedJson.isBlank() && keepJson.isBlank())
            // The row upload must have returned code 0 with a ropeId key in its data; otherwise
            // this step emits true without a request and the plan is not marked uploaded.
            val hasRopeId = rowRecordDetailBeanJson.result?.code == 0 &&
                    (rowRecordDetailBeanJson.data as JSONObject?)?.containsKey("ropeId") == true
            return if (allowUpload && hasRopeId) {
                val ropeId = (rowRecordDetailBeanJson.data as JSONObject).getString("ropeId")
                if (ropeId != null) {
                    // Starts from the first heart rate entry's fields, or from an empty object
                    // when there are none. The stored heartRates and heartRateStat strings are
                    // then parsed into JSON structures.
                    val json = if (heartRateDaoBean.isNotEmpty()) JSON.parseObject(JSON.toJSONString(heartRateDaoBean[0])) else JSONObject()
                    json.remove("zeroTime")
                    json.remove("s_id")
                    json.remove("ropeId")
                    json.remove("userId")
                    json.remove("isUpload")
                    if (heartRateDaoBean.isNotEmpty()) {
                        json["heartRates"] = JSON.parseArray(heartRateDaoBean[0].heartRates)
                        json["heartRateStat"] = JSON.parse(heartRateDaoBean[0].heartRateStat)
                    }
                    if (speedJson.isNotBlank()) {
                        json["speeds"] = JSON.parseArray(speedJson)
                    }
                    if (keepJson.isNotBlank()) {
                        json["continueArr"] = JSON.parseArray(keepJson)
                    }
                    viewModel.ropeCommonHttpModel.uploadHeartRates(ropeId, json.toJSONString())
                        .flatMap { handleUploadResult(viewModel, planId, it) }
                } else {
                    null
                }
            } else {
                io.reactivex.Observable.just(true)
            }
        }

        /**
         * Marks the plan uploaded only for result code 0 and emits whether the code was 0; a null
         * result counts as not accepted.
         */
        private fun handleUploadResult(
            viewModel: DradeFenViewModel,
            planId: Int,
            heartResponse: SimpleHttpResponse
        ): io.reactivex.Observable<Boolean> {
            if (heartResponse.result?.code == 0) {
                viewModel.ropeCommonHttpModel.markUploaded(planId)
            }
            return io.reactivex.Observable.just(heartResponse.result?.code == 0)
        }
    }
}
