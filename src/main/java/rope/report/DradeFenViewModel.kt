/*
 * Backs the jump-rope training report screen: initParams stores the entry parameters and then
 * takes one of three paths. It fetches a report by recordId when loadMode is 2, uploads a locally
 * stored record, or shows a report that was passed in. Results go out through pairs of private
 * MutableLiveData and public read-only LiveData, covering the report, heart-rate statistics and
 * samples, keep and speed lists, courses, and the loading and finished flags. applyReportState
 * sets modeName, progress, targetCount and isCompleted before sendRecordStats reads them. The
 * local upload fills rowDetail and heartRateDetail before reportTrainingData uses them, and it
 * chains a database read, the record upload, the heart-rate upload and the course feedback in that
 * order.
 */
package rope.report

import observer.HttpObserver
import io.reactivex.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics2.SensorsTracker
import app.base.BaseViewModel
import app.buildinfo2.FasciaLogger
import app.date.NumberUtils
import app.locator.resolve
import app.locator.Wrappers
import app.logging.FileLogger
import app.rope.train.HeartRateLogger
import app.rope.train.RopeV2HeartRateCalculator
import app.rope.transform.toDownloadBean
import app.rope.transform.toHeartRatesDetailBean
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.report.bean.DradeFenBean
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2GroupTrainsBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesDetailBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesStatisticsBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.lib.application.BaseApplication
import schedulers.RxSchedulers
import device.export.DeviceProductRepository
import device.export.productRepository
import course2.CourseRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import rope.ble.RopeValues
import rope.v2.RopeV2Repository
import com.fenvatia.haoqing.ui.ActivityStack

class DradeFenViewModel : BaseViewModel() {

    /**
     * Inside initParams a parameter with the same name hides this field, so the field is reached
     * there as this.reportData.
     */
    private val reportData = MutableLiveData<DradeFenBean>()
    private val heartRateStatData = MutableLiveData<RopeV2HeartRatesStatisticsBean>()
    private val heartRateListData = MutableLiveData<List<RopeV2HeartRatesInfo>>()
    private val keepListData = MutableLiveData<List<DradeFenKeepBean>>()
    private val speedListData = MutableLiveData<List<DradeFenSpeedBean>>()
    /**
     * Set to true when a request starts (onStart or onSubscribe) and to false on its result or
     * error. The report load clears it and the heart-rate load then sets it again, so it can
     * briefly read false between the two.
     */
    private val loadingData = MutableLiveData<Boolean>()
    /**
     * For a local record initParams sets this to true at once. For a passed-in report it follows
     * isCompleted. In the upload path it is only ever set to true, when the stored record has
     * isFinish == 1.
     */
    private val finishedData = MutableLiveData<Boolean>()
    private val courseListData = MutableLiveData<List<CourseBean>>()
    private val courseEveryDayData = MutableLiveData<CourseEveryDayBean>() // 当前课程信息，上报课程完成后更新页面用

    val loading: LiveData<Boolean> = this.loadingData
    val finished: LiveData<Boolean> = this.finishedData
    val heartRateList: LiveData<List<RopeV2HeartRatesInfo>> = this.heartRateListData
    val heartRateStat2: LiveData<RopeV2HeartRatesStatisticsBean> = this.heartRateStatData
    val keepList: LiveData<List<DradeFenKeepBean>> = this.keepListData
    val courseList: LiveData<List<CourseBean>> = this.courseListData
    val report: LiveData<DradeFenBean> = this.reportData
    val speedList: LiveData<List<DradeFenSpeedBean>> = this.speedListData
    val courseEveryDay: LiveData<CourseEveryDayBean> = this.courseEveryDayData

    /**
     * Share of the target that was reached, set in applyReportState. For example, count 80 with
     * targetCount 100 gives 0.8. It is sent unchanged in sendRecordStats.
     */
    private var progress = 0f
    private var recordId: String? = null
    /**
     * Makes loadReport use fetchV2Report instead of fetchV1Report, allows the course load there,
     * and stops the analytics event in sendRecordStats.
     */
    private var isLocal = false
    private var trainType = 0
    /**
     * Turned into the 外置 or 内置 label in both analytics calls.
     */
    private var isExternal = false
    private var isCompleted = false
    private var needsSync = false
    /**
     * Mode label chosen in applyReportState. A modeType other than 1, 2, 3 or 5 leaves it
     * unchanged.
     */
    private var modeName: String? = ""
    private var targetCount = 0
    /**
     * Filled from the offline heart-rate table during uploadLocalRecord. reportTrainingData takes
     * the largest of its samples as maxHeartRate, or 0 when it is null or has no samples.
     */
    var heartRateDetail: RopeV2HeartRatesDetailBean? = null

    private var loadMode = 0 // 1：上报课程反馈 2：直接加载报告
    /**
     * Together with the stored user id, this finds the local row and the offline heart rates. Both
     * the upload in initParams and uploadPlanFeedback need it to be above zero.
     */
    private var localRecordId = 0

    private var courseRecord: CourseRecordBean? = null

    /**
     * Filled from the first two entries returned by UserInfoUtil.getWeightAndBmi in initParams,
     * and only passed on to fetchCourseList.
     */
    private var latitude = 0f
    private var longitude = 0f

    /**
     * Built lazily, on the first access from a load or upload method.
     */
    private val reportRepository: DradeFenRepository by lazy {
        DradeFenRepository()
    }

    private val ropeRepository: RopeV2Repository by lazy {
        RopeV2Repository()
    }

    /**
     * First database row for localRecordId. reportTrainingData uses it, and it supplies the energy
     * for uploadPlanFeedback. While it is null, reportTrainingData does nothing.
     */
    var rowDetail: RopeV2RowDetailBean? = null


    /**
     * Must run before any load, because every later step reads the fields set here. loadMode 2
     * fetches by recordId whatever isLocal is. Otherwise a local record is marked finished and,
     * when localRecordId > 0, uploaded. Otherwise a non-null reportData is published. A non-local
     * call with a null reportData publishes nothing.
     */
    fun initParams(
        recordId: String?,
        isLocal: Boolean,
        trainType: Int,
        loadMode: Int,
        reportData: DradeFenBean?,
        external: Boolean,
        localRecordId: Int,
        courseRecord: CourseRecordBean?,
        needsSync: Boolean
    ) {
        this.recordId = recordId
        this.isLocal = isLocal
        this.trainType = trainType
        this.isExternal = external
        this.needsSync = needsSync
        this.loadMode = loadMode
        this.localRecordId = localRecordId
        this.courseRecord = courseRecord

        // The result is read as an array with at least two floats: index 0 goes to latitude and
        // index 1 to longitude.
        UserInfoUtil.getWeightAndBmi(BaseApplication.mContext).also {
            latitude = it[0]
            longitude = it[1]
        }

        if (loadMode == 2) {
            reloadReport()
        } else {
            if (isLocal) {
                // Finished is raised before the upload starts, so a failed upload does not lower
                // it.
                finishedData.setValue(true)
                if (localRecordId > 0) { // 上传本地记录
                    uploadLocalRecord(localRecordId)
                }
            } else if (reportData != null) {
                this.reportData.setValue(reportData)
                // The keep and speed lists are published only when the passed-in report carries
                // them.
                reportData.keepList?.let {
                    this.keepListData.value = it
                }
                reportData.speedList?.let {
                    this.speedListData.value = it
                }
                // Computes progress and completion from the passed-in report and sends the
                // analytics event for it.
                handleReport(reportData)
            }
        }
    }

    // 上报课程完成反馈，成功时发送刷新通告
    private fun uploadPlanFeedback(energy: Float) {
        // Runs only in course-feedback mode (loadMode 1) with a local record id. It is called from
        // the upload observer's onNext, so feedback is sent only after the upload chain emits.
        if (loadMode == 1 && localRecordId > 0) {
            HeartRateLogger.logInfo("跳绳结算页 上报运动计划记录  recordBean: $courseRecord")
            // The current daily course. Both reporting branches need it and send its startDate,
            // and without it nothing is reported.
            val everyDayBean = CourseRepository.instance.resolve().everyDayCourse
            // Copied into a local val, so the observers below keep using this same record object.
            val courseRecord = this.courseRecord
            // A positive velroNoPlanId selects the weight-goal branch. It is checked before the
            // training-plan ids, so a record that carries both is reported only as a weight goal.
            if (everyDayBean != null && courseRecord != null && courseRecord!!.velroNoPlanId > 0) { // 体重目标
                HeartRateLogger.logInfo("跳绳结算页  上报体重目标课程完成 开始上报")
                CourseRepository.instance.resolve().queryCourseByName(
                    courseRecord!!.velroNoPlanId,
                    courseRecord!!.courseNo,
                    everyDayBean.startDate
                )
                    .subscribe(object :
                        SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
                        override fun onNext(aBoolean: Boolean) {
                            super.onNext(aBoolean)
                            HeartRateLogger.logInfo("跳绳结算页  上报体重目标课程完成 saveVelroNoCourseFeedback aBoolean = $aBoolean")
                            // On success the repository is reset, the userTrainCourseId refresh
                            // event is posted, and courseEveryDay is updated. onError only logs,
                            // so a failed report leaves the page without a refresh.
                            CourseRepository.instance.resolve().reset()

                            EventBus.getDefault().post(Wrappers.IntValueHolder(courseRecord!!.userTrainCourseId)) // 发送刷新通告

                            courseEveryDayData.value = everyDayBean
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            HeartRateLogger.logInfo("跳绳结算页  上报体重目标课程完成 saveVelroNoCourseFeedback onError = ${e.message}")
                        }
                    })
            } else if (courseRecord != null && (courseRecord!!.userTrainId > 0 && courseRecord!!.userTrainCourseId > 0) && everyDayBean != null) {
                //训练计划上报
                CourseRepository.instance.resolve()
                    .queryCourses(1, courseRecord!!.duration, courseRecord!!.userTrainCourseId, courseRecord!!.userTrainId, everyDayBean.startDate, NumberUtils.roundFloatToInt(energy))
                    .subscribe(object : SimpleDisposableObserver<Boolean>(BaseApplication.mContext) {
                        // This branch sends the duration, the two training ids, startDate and the
                        // energy rounded by NumberUtils.roundFloatToInt. Its success handling
                        // matches the weight-goal branch.
                        override fun onNext(aBoolean: Boolean) {
                            super.onNext(aBoolean)
                            HeartRateLogger.logInfo("跳绳结算页 上报运动计划记录 saveCourseFeedback aBoolean = $aBoolean")
                            CourseRepository.instance.resolve().reset()

                            EventBus.getDefault().post(Wrappers.IntValueHolder(courseRecord!!.userTrainCourseId)) // 发送刷新通告
                            courseEveryDayData.value = everyDayBean
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            HeartRateLogger.logInfo("跳绳结算页 上报运动计划记录 saveCourseFeedback onError = ${e.message}")
                        }

                    })
            } else if (everyDayBean != null) {
                // A daily course exists, but the record has neither a positive velroNoPlanId nor
                // both training ids above zero, so nothing is sent and only a debug line is
                // written.
                courseRecord?.let {
                    FasciaLogger.logDebug("跳绳结算页 上报运动计划记录 上报  非运动计划课程 拦截 ❌❌❌❌ userTrainId = ${it.userTrainId} userTrainCourseId = ${it.userTrainCourseId}")
                }
            }
        }
    }

    private fun handleReport(report: DradeFenBean) {
        applyReportState(report)
    }

    /**
     * A challenge report (isChallenge == 1) wins over modeType. For modes 5 and 3 the run counts
     * as complete with progress 1 and target 0. Modes 1 and 2 compare the achieved value against
     * their target.
     */
    private fun applyReportState(report: DradeFenBean) {
        if (report.isChallenge == 1) {
            modeName = "挑战训练"
            isCompleted = report.challengeStatus == 1
            // Example: count 150 with targetCount 200 gives progress 0.75. Completion comes from
            // challengeStatus == 1, not from this ratio.
            progress = report.count.toFloat() / report.targetCount
            targetCount = report.targetCount
        } else {
            when (report.modeType) {
                5 -> {
                    modeName = "课程训练"
                    isCompleted = true
                    progress = 1f
                    targetCount = 0
                }

                // Timed mode uses the duration fields: duration 90 with targetDuration 120 gives
                // progress 0.75 and isCompleted false.
                1 -> {
                    modeName = "计时训练"
                    targetCount = report.targetDuration
                    progress = report.duration.toFloat() / targetCount
                    isCompleted = report.targetDuration <= report.duration
                }

                // Count mode: reaching or passing the target counts as complete, so 100 of 100
                // gives progress 1.0 and isCompleted true.
                2 -> {
                    modeName = "计数训练"
                    targetCount = report.targetCount
                    progress = report.count.toFloat() / targetCount
                    isCompleted = report.targetCount <= report.count
                }

                3 -> {
                    modeName = "自由训练"
                    isCompleted = true
                    progress = 1f
                    targetCount = 0
                }
            }
        }
        finishedData.setValue(isCompleted)
        // sendRecordStats reads the mode fields set above, so it has to run after them.
        sendRecordStats(report)
    }

    fun reloadReport() {
        loadReport()
    }

    /**
     * Does nothing while recordId is null. One observer handles both sources: isLocal picks the V2
     * fetch and anything else picks V1. The heart-rate fetch starts only after the report arrives.
     */
    private fun loadReport() {
        recordId?.let { id ->
            val disposableObserver: SimpleDisposableObserver<DradeFenBean> =
                object : SimpleDisposableObserver<DradeFenBean>(BaseApplication.mContext) {
                    override fun onNext(report: DradeFenBean) {
                        super.onNext(report)
                        // Loading is cleared here, and the heart-rate fetch started just below
                        // sets it again in its own onStart.
                        loadingData.setValue(false)
                        reportData.setValue(report)
                        // 加载心率报告
                        fetchHeartRateDetail()

                        // 加载课程
                        if (isLocal && report.modeType == RopeV2Enums.TrainMode.COURSE.value) {
                            // Courses load only for a local course-mode report with a non-blank
                            // courseNo and a trainType other than 1007 and 1008.
                            report.courseNo?.let { courseNo ->
                                if (courseNo.isNotBlank()) {
                                    if (trainType != 1007 && trainType != 1008) {
                                        loadCourses(report.courseNo)
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadingData.setValue(false)
                        FileLogger.logError("=========" + e.message)
                    }

                    override fun onStart() {
                        super.onStart()
                        loadingData.setValue(true)
                    }
                }
            if (isLocal) {
                reportRepository.fetchV2Report(id, disposableObserver)
            } else {
                reportRepository.fetchV1Report(id, disposableObserver)
            }
        }
    }

    /**
     * Uses the same recordId as the report. On success it replaces the statistics, samples, keep
     * list and speed list together. On error those values stay as they were and only loading is
     * cleared.
     */
    private fun fetchHeartRateDetail() {
        recordId?.let { id ->
            val disposableObserver: SimpleDisposableObserver<RopeV2HeartRatesDetailBean> =
                object : SimpleDisposableObserver<RopeV2HeartRatesDetailBean>(BaseApplication.mContext) {
                    override fun onNext(data: RopeV2HeartRatesDetailBean) {
                        super.onNext(data)
                        loadingData.setValue(false)
                        heartRateStatData.setValue(data.getHeartRateStat())
                        heartRateListData.setValue(data.heartRates)
                        keepListData.setValue(data.getContinueArr())
                        speedListData.setValue(data.getSpeeds())
                    }

                    override fun onStart() {
                        super.onStart()
                        loadingData.setValue(true)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadingData.setValue(false)
                        FileLogger.logError("=========" + e.message)
                    }
                }
            reportRepository.fetchHeartRates(id, disposableObserver)
        }
    }

    /**
     * A null code skips the request. The course list updates only on success, and errors fall
     * through to SimpleDisposableObserver's own onError.
     */
    private fun loadCourses(code: String?) {
        code?.let { courseCode ->
            reportRepository.fetchCourseList(
                courseCode,
                latitude,
                longitude,
                object : SimpleDisposableObserver<List<CourseBean>>(BaseApplication.mContext) {
                    override fun onNext(courses: List<CourseBean>) {
                        super.onNext(courses)
                        courseListData.setValue(courses)
                    }
                })
        }
    }

    /**
     * Sends only for non-local records. For local records the event comes from reportTrainingData
     * at the end of the upload. The heart-rate argument here is always 0.
     */
    fun sendRecordStats(report: DradeFenBean) {
        val productName = DeviceProductRepository.Companion.productRepository()
            .getProductName(report.deviceName)
        if (!isLocal) {
            SensorsTracker.getInstance().trackSkippingTrainingEndFull(
                productName,
                modeName ?: "",
                targetCount,
                isCompleted,
                progress,
                report.duration,
                report.count,
                report.energy,
                0f,
                if (isExternal) "外置" else "内置"
            )
        }
    }

    /**
     * Builds the analytics event from the stored row instead of a server report. It is called from
     * both onNext and onError of the upload, so the event is sent whether or not the upload
     * worked.
     */
    private fun reportTrainingData() {
        rowDetail?.let {
            val modeType = RopeV2Enums.TrainMode.getTrainModeByValue(it.modeType)
            var targetCount = 0
            val duration: Int = it.duration
            var rate = 0f
            // Largest sample heart rate, or 0 when there are no samples. For example, samples 120,
            // 155 and 148 give 155.0.
            val maxHeartRate = if (heartRateDetail != null && heartRateDetail?.heartRates != null && (heartRateDetail?.heartRates!!.size > 0)) {
                heartRateDetail!!.heartRates.map { heartRateItem -> heartRateItem.heartRate }.max().toFloat()
            } else {
                0f
            }
            when (modeType) {
                RopeV2Enums.TrainMode.COUNT -> {
                    if (it.targetCount > 0) {
                        // Count mode, used only when targetCount is positive: a count of 60 with a
                        // target of 100 gives 0.6.
                        rate = it.count / it.targetCount.toFloat()
                        targetCount = it.targetCount
                    }
                }
                RopeV2Enums.TrainMode.TIME -> {
                    if (it.duration > 0) {
                        // Timed mode, used when duration is positive: duration 45 with
                        // targetDuration 60 gives 0.75.
                        rate = it.duration / it.targetDuration.toFloat()
                        targetCount = it.targetDuration
                    }
                }
                RopeV2Enums.TrainMode.COURSE -> {
                    rate = 0f
                    targetCount = 0
                }
                RopeV2Enums.TrainMode.COMBINATION -> {
                    // Combination mode: any non-empty group list is reported as rate 1, with the
                    // number of groups as the target.
                    val groupTrains = JSON.parseArray(it.groupTrainsJson, RopeV2GroupTrainsBean::class.java)
                    if (groupTrains.size > 0) {
                        rate = 1f
                        targetCount = groupTrains.size
                    }
                }
                else -> {}
            }
            val productName = DeviceProductRepository.Companion.productRepository().getProductName(it.deviceName)
            // Completion comes from the row's isFinish flag, not from the rate computed above.
            SensorsTracker.getInstance().trackSkippingTrainingEndFull(productName, modeType.description, targetCount, it.isFinish == 1,
                rate, duration, it.count, it.energy, maxHeartRate, if (isExternal) "外置" else "内置")
        }
    }

    /**
     * Only finished records (isFinish == 1) are saved. A null or unfinished record is ignored.
     */
    private fun saveCourseRecord(courseRecord: CourseRecordBean?, courseType: Int, energy: Float) {
        if (courseRecord != null && courseRecord.isFinish == 1) {
            CourseRepository.instance.resolve().saveCourseRecord(courseRecord, courseType, energy)
        }
    }

    // 本地保存的记录，逻辑
    private fun uploadLocalRecord(localRecordId: Int) {
        // Holds the row read below, so that later stages of the chain can reach its speed and keep
        // JSON and its group trains. Stage order: read and show the row, upload it, on failure
        // still compute heart-rate statistics for display, otherwise upload heart rates with
        // speeds and keep lists, then delete the offline rows.
        var rowRecordDetailBean : RopeV2RowDetailBean? = null
        // 重新从数据库查询记录，直接拿用于上报
        ropeRepository.getHeartRateDatabase()
            .queryByUserAndStartTime(UserInfoUtil.getInstance().storedUId, localRecordId)
            .observeOn(RxSchedulers.mainThread())
            .doOnNext {
                // Only the first row is used. An empty result shows nothing here, and the next
                // stage turns it into an error.
                if (it.size > 0) {
                    rowRecordDetailBean = it[0]
                    rowDetail = it[0]
                    val record = it[0].toDownloadBean()
                    ActivityStack.instance().post {
                        val report = reportRepository.toReportFromV2(record)
                        reportData.setValue(report)

                        if (!rowRecordDetailBean?.speedListJson.isNullOrBlank()) {
                            val speedList = JSON.parseArray(rowRecordDetailBean?.speedListJson, DradeFenSpeedBean::class.java)
                            speedListData.setValue(speedList)
                        }
                        if (!rowRecordDetailBean?.keepListJson.isNullOrBlank()) {
                            val keepList = JSON.parseArray(rowRecordDetailBean?.keepListJson, DradeFenKeepBean::class.java)
                            keepListData.setValue(keepList)
                        }

                        // Finished is only ever raised here, never lowered.
                        if (record.isFinish == 1) {
                            finishedData.setValue(true)
                        }
                        // The record's energy and trainType are passed as the course energy and
                        // courseType.
                        saveCourseRecord(courseRecord, trainType, record.energy)
                    }

                    // 加载课程
                    if (record.modeType == RopeV2Enums.TrainMode.COURSE.value && !record.courseNo.isNullOrBlank()) {
                        // Same course filter as loadReport: course mode, a non-blank courseNo, and
                        // a trainType other than 1007 and 1008.
                        if (trainType != 1007 && trainType != 1008) {
                            loadCourses(record.courseNo)
                        }
                    }


                }
            }
            // 上传跳绳记录
            .flatMap {
                // The row is serialised to a JSON object and the local-only keys are removed.
                // energy is then put back as the rounded value, and groupTrains is replaced by the
                // array parsed from groupTrainsJson.
                if (it.size > 0) {
                    val rowRecordDetail = it[0]
                    val energy = NumberUtils.roundFloatToInt(rowRecordDetail.energy)
                    val jsonObject =
                        JSON.parseObject(JSON.toJSONString(rowRecordDetail)) // json对象
                    jsonObject.remove("zeroTime")
                    jsonObject.remove("s_id")
                    jsonObject.remove("id")
                    jsonObject.remove("userId") // 用户id删除
                    jsonObject.remove("isUpload") // 是否上传过
                    jsonObject.remove("energy")
                    jsonObject.remove("keepListJson") // 删除keepLisyJson
                    jsonObject.remove("speedListJson") // 删除speedListJson
                    jsonObject.remove("continueArr") // 删除continueArr
                    jsonObject.remove("speeds") // 删除speeds
                    jsonObject["energy"] = energy
                    jsonObject["groupTrains"] = JSON.parseArray(rowRecordDetail.groupTrainsJson)
                    ropeRepository.uploadRopeRecord3(jsonObject.toJSONString())
                } else {
                    // With no stored row the chain fails with HttpResultError code -1, which ends
                    // in the observer's onError.
                    Observable.error(HttpResultError("无跳绳记录", -1))
                }
            }
            .observeOn(Schedulers.io())
            .doOnError { e ->
                // 上传失败，有记录先直接展示出来
                try {
                    // doOnError only adds a side effect: the error still goes on to the final
                    // onError, and the heart-rate stage below is skipped. The side effect reads
                    // the offline heart rates so that heartRateDetail and the statistics LiveData
                    // are still filled. Its subscription is not kept, and the try only catches
                    // exceptions thrown while building it.
                    ropeRepository.getOfflineDatabase()
                        .queryByUserAndStartTime(UserInfoUtil.getInstance().getStoredUId(), localRecordId)
                        .observeOn(RxSchedulers.mainThread())
                        .doOnNext { heartRates ->
                            if (heartRates.size > 0) {
                                heartRateDetail = heartRates[0].toHeartRatesDetailBean()
                                if (heartRateDetail?.heartRates != null && heartRateDetail?.heartRates!!.size > 0) {
                                    heartRates[0].heartRateStat = JSON.toJSONString(buildHeartRateStatistics(
                                        heartRateDetail?.heartRates!!, rowRecordDetailBean))
                                }
                            }
                        }
                        .subscribe()
                } catch (exception: Exception) {
                    HeartRateLogger.logWarn("上传记录失败展示心率异常")
                }
            }
            // 上传心率
            .flatMap { response ->
                ropeRepository.getOfflineDatabase()
                    .queryByUserAndStartTime(
                        UserInfoUtil.getInstance().getStoredUId(),
                        localRecordId
                    )
                    .observeOn(RxSchedulers.mainThread())
                    .doOnNext {
                        // Converts the first offline row. When it has samples, the computed
                        // statistics are written back into its heartRateStat as JSON, so the
                        // upload below can send them.
                        if (it.size > 0) {
                            heartRateDetail = it[0].toHeartRatesDetailBean()
                            if (heartRateDetail?.heartRates != null && heartRateDetail?.heartRates!!.size > 0) {
                                it[0].heartRateStat = JSON.toJSONString(buildHeartRateStatistics(
                                    heartRateDetail?.heartRates!!, rowRecordDetailBean))
                            }
                        }
                    }
                    .flatMap { heartRates ->
                        val speedListJson = rowRecordDetailBean?.speedListJson ?: ""
                        // A missing row or column becomes an empty string, so the blank checks
                        // below also cover null.
                        val keepListJson = rowRecordDetailBean?.keepListJson ?: ""
                        // response is the result of the record upload, and its data is expected to
                        // be a JSONObject that carries the server ropeId.
                        val result = response.result
                        val data = response.data as JSONObject?
                        if ((heartRates.size <= 0 && speedListJson.isBlank() && keepListJson.isBlank()) ||
                            result == null || result.code != 0 || data == null || !data.containsKey("ropeId")) {
                            // The heart-rate upload is skipped and true is emitted when there is
                            // nothing to send (no heart-rate row and blank speed and keep JSON).
                            // The same happens when the record upload did not return code 0
                            // together with a ropeId. In both cases the offline rows are kept.
                            Observable.just(true)
                        } else {
                            val ropeId: String? = data.getString("ropeId")
                            if (ropeId != null) {
                                // With no heart-rate row an empty object is used, so speeds and
                                // continueArr can still be sent on their own.
                                val jsonObject = if (heartRates.size > 0) JSON.parseObject(
                                    JSON.toJSONString(heartRates[0])
                                ) else JSONObject()
                                jsonObject.remove("zeroTime")
                                jsonObject.remove("s_id")
                                jsonObject.remove("ropeId")
                                jsonObject.remove("userId") // 用户id删除
                                jsonObject.remove("isUpload")
                                // heartRates and heartRateStat are stored as JSON strings in the
                                // row, and they are parsed back so they are sent as nested JSON
                                // values rather than strings.
                                if (heartRates.size > 0) {
                                    jsonObject.put("heartRates", JSON.parseArray(heartRates[0].heartRates))
                                    jsonObject.put("heartRateStat", JSON.parse(heartRates[0].heartRateStat))
                                }
                                if (speedListJson.isNotBlank()) {
                                    jsonObject.put("speeds", JSON.parseArray(speedListJson))
                                }
                                if (keepListJson.isNotBlank()) {
                                    jsonObject.put("continueArr", JSON.parseArray(keepListJson))
                                }
                                // The upload is keyed by the ropeId returned from the record
                                // upload, so it has to follow that step.
                                ropeRepository.uploadHeartRates2(ropeId, jsonObject.toJSONString())
                                    .flatMap { heartRateResponse ->
                                        if (heartRateResponse != null && heartRateResponse.result != null && heartRateResponse.result.code == 0) {
                                            // Offline rows are deleted only when the heart-rate
                                            // upload returns code 0. The emitted Boolean reports
                                            // whether that upload succeeded.
                                            ropeRepository.deleteOfflineRecords(localRecordId)
                                        }
                                        Observable.just(heartRateResponse != null && heartRateResponse.result != null && heartRateResponse.result.code == 0)
                                    }
                            } else {
                                Observable.just(null)
                            }
                        }
                    }
            }
            .subscribeOn(ropeRepository.obtainIoThread())
            .observeOn(RxSchedulers.mainThread())
            .unsubscribeOn(ropeRepository.obtainIoThread())
            .subscribe(object : HttpObserver<Boolean>() {
                override fun onComplete() {

                }

                // Any failure in the chain clears loading, shows the upload-error message and
                // still sends the analytics event from the stored row. Course feedback is not
                // sent.
                override fun onError(e: Throwable) {
                    FileLogger.logError("uploadLocalRopeRecord 异常：$e")
                    loadingData.setValue(false)
                    message.setValue(ResourceUtils.getString(R.string.rope_upload_error))
                    reportTrainingData()
                }

                // Loading is raised as soon as the chain is subscribed, before the database read.
                override fun onSubscribe(d: Disposable) {
                    loadingData.setValue(true)
                }

                // t is false only when the heart-rate upload returned a non-zero code. It is also
                // true when the heart-rate step was skipped. In every case the success message,
                // event, feedback and analytics follow.
                override fun onNext(t: Boolean) {
                    loadingData.setValue(false)
                    message.setValue(ResourceUtils.getString(R.string.rope_upload_success))
                    EventBus.getDefault().post(RopeValues.BooleanValue(t))
                    // Energy falls back to 0 when no row was loaded.
                    uploadPlanFeedback(rowDetail?.energy ?: 0f)
                    reportTrainingData()
                }
            })
    }

    /**
     * Besides returning the statistics, this also posts them and the samples to the heart-rate
     * LiveData through ActivityStack.post. So every call, including those made from the upload
     * chain, updates the display.
     */
    fun buildHeartRateStatistics(
        heartRates: List<RopeV2HeartRatesInfo>,
        row: RopeV2RowDetailBean?
    ): RopeV2HeartRatesStatisticsBean {
        // Group trains come from the row's groupTrainsJson, and the calculator uses them together
        // with the samples.
        val groupTrainsList =
            JSON.parseArray(
                row?.groupTrainsJson,
                RopeV2GroupTrainsBean::class.java
            )
        val heartRateStatistics = RopeV2HeartRateCalculator.calcHeartRateStatistics(
            heartRates,
            groupTrainsList
        ) // 计算心率和统计数据
        ActivityStack.instance().post {
            heartRateStatData.setValue(heartRateStatistics)
            heartRateListData.setValue(heartRates)
        }
        // The same object that was posted is returned. Callers serialise it into the row's
        // heartRateStat field.
        return heartRateStatistics
    }
}
