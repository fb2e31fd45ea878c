/*
 * Presenter for a rope-training record screen: it loads a saved record and its heart-rate detail
 * from the server, or reads a locally saved record, uploads it, and shows the results on the view.
 * For a local upload, the record row is read, shown and uploaded first. The server's returned
 * ropeId is then used to upload that session's heart-rate row, after statistics are computed and
 * written into it. The fields recordDetail, scaleX and scaleY are shared state. initData must run
 * before recommendations are requested, and recordDetail is filled by the load or upload paths
 * that reportCourseRecord later reads.
 */
package com.fenvatia.scale.dralerex.main.train.record

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import analytics2.SensorsTracker
import com.fenvatia.scale.dralerex.RopeV2Event
import com.fenvatia.scale.dralerex.bean.RopeV2GroupTrainsBean
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesDetailBean
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesInfo
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesStatisticsBean
import com.fenvatia.scale.dralerex.bean.RopeV2RecordDetailDownloadBean
import com.fenvatia.scale.dralerex.db.RopeV2HeartRateBean
import com.fenvatia.scale.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.scale.dralerex.main.train.record.RopeV2RecordContract.Presenter
import com.fenvatia.scale.dralerex.main.train.record.RopeV2RecordContract.View
import com.fenvatia.haoqing.dralerex.main.train.voice.RopeV2BgmPlayManager
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.CourseModel
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean
import app.train.CydeTorManager
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.scale.ui.view.rope.RopeV2Enums.TrainMode
import com.fenvatia.utils.common.NumberUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import unnamed.CustomToastDebugUtils
import unnamed.EventMessages
import unnamed.HeartRateStatisticsUtils
import unnamed.IoScheduler
import logging.Logger
import unnamed.MainScheduler

/**
 * The view is nullable, and most entry points return early or skip view calls when it is null.
 */
class RopeV2RecordPresenter(val view: View?) : Presenter {

    private val tag = RopeV2RecordPresenter::class.java.simpleName
    /**
     * Course image scale factors filled by initData; they stay 0 and are still passed to the
     * recommendation request if initData was not called first.
     */
    private var scaleX = 0f
    private var scaleY = 0f
    /**
     * Lazily created source of the record, heart-rate and upload calls and of the local record and
     * heart-rate DAOs used below.
     */
    private val recordModel by lazy { PlayTimer() }
    /**
     * Last detail shown, from the server or converted from the local row; reportCourseRecord
     * prefers its energy over the course bean's burn value.
     */
    private var recordDetail: RopeV2RecordDetailDownloadBean? = null
    private val courseModel by lazy { CourseModel() }
    /**
     * Uses the view's context when available and otherwise the application context, held through a
     * WeakReference.
     */
    private val bgmPlayer by lazy {
        RopeV2BgmPlayManager(
            WeakReference(
                view?.context
                    ?: MainApplication.mContext
            )
        )
    }


    /**
     * Does nothing when the view is null; otherwise reads a two-element scale array where index 0
     * is X and index 1 is Y.
     */
    override fun initData() {
        view?.run {
            val courseSizeScale = CourseUtils.getCourseSizeScale(context)
            scaleX = courseSizeScale[0]
            scaleY = courseSizeScale[1]
        } ?: return
    }


    override fun release() {
        // Touching the lazy property here creates the player if it was never used, so release
        // always runs on a real instance.
        bgmPlayer.release()
    }

    override fun loadRecordData() {
        // Starts two independent requests; each shows and dismisses the same loading indicator, so
        // whichever finishes first hides it.
        loadRecordDetail()
        loadRecordHeartRateInfo()
    }

    override fun loadRecordDetail() {
        // Returns without a request when there is no view or no rope id; the smart cast lets the
        // callbacks below call view without null checks.
        val ropeId = view?.getRecordRopeId() ?: return
        recordModel.getRecordDetail(ropeId)
            .subscribe(object : Observer<HttpResponse<RopeV2RecordDetailDownloadBean?>> {
                override fun onSubscribe(d: Disposable) {
                    view.showLoading()
                }

                override fun onError(e: Throwable) {
                    view.dismissLoading()
                }

                // Loading is dismissed in onNext or onError instead, since a completed stream
                // always passed through one of them.
                override fun onComplete() {
                }

                override fun onNext(response: HttpResponse<RopeV2RecordDetailDownloadBean?>) {
                    view.dismissLoading()
                    response.data?.run {
                        recordDetail = this@run
                        view.showRecordDetailInfo(this@run)
                        // Recommendations are only fetched for course-mode records with a
                        // non-blank course number whose origin type is not 1007.
                        if (this@run.modeType == TrainMode.COURSE.value) {
                            val courseNo = this@run.courseNo
                            if (!courseNo.isNullOrBlank() && view.getRopeCourseFromType() != 1007) {
                                loadRecommendCourses(courseNo)
                            }
                        }
                    }
                }
            })
    }

    override fun loadRecommendCourses(courseNo: String) {
        // Errors and empty responses are ignored, so the view simply gets no recommendation call.
        courseModel.getRecommendCourses(courseNo, scaleX, scaleY, 2)
            .subscribe(object : Observer<HttpResponse<JSONObject?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }


                override fun onNext(response: HttpResponse<JSONObject?>) {
                    response.data?.run {
                        // Only a response object holding a courseList key is converted; the array
                        // is re-serialized and parsed into CourseBean items.
                        if (containsKey("courseList")) {
                            val list = JSON.parseArray(
                                getJSONArray("courseList").toJSONString(),
                                CourseBean::class.java
                            )
                            view?.showRecordRecommendCourse(list)
                        }
                    }
                }
            })
    }

    override fun loadRecordHeartRateInfo() {
        val ropeId = view?.getRecordRopeId() ?: return
        recordModel.getHeartRateDetail(ropeId)
            .subscribe(object : Observer<HttpResponse<RopeV2HeartRatesDetailBean?>> {
                override fun onSubscribe(d: Disposable) {
                    view.showLoading()
                }

                override fun onError(e: Throwable) {
                    view.dismissLoading()
                }

                override fun onComplete() {
                }

                override fun onNext(t: HttpResponse<RopeV2HeartRatesDetailBean?>) {
                    view.dismissLoading()
                    // A null payload is shown as the no-heart-rate state rather than as an error.
                    if (t.data != null) {
                        view.showRecordHeartRateInfo(t.data)
                    } else {
                        view.showNoHeartRateInfo()
                    }
                }
            })
    }

    /**
     * Runs the full local pipeline: read row, show it, upload it, then read and upload that
     * session's heart rates, reporting one Boolean to the view and EventBus.
     */
    override fun uploadLocalRopeRecord(saveId: Int) {
        view ?: return
        // Captured by the later stages so heart-rate statistics can use the record's groupTrains
        // and counts.
        var rowRecordDetailBean: RopeV2RowDetailBean? = null
        recordModel.recordDao().query(UserManager.getInstance().getUserId(), saveId)
            .observeOn(MainScheduler.mainThread()).doOnNext {
                // Only the first row of the query result is used; an empty result skips display
                // here and fails in buildUploadRecord.
                if (it.size > 0) {
                    rowRecordDetailBean = it[0]
                    val recordDetailBean = VideoPlayer.toRecordDetailBean(it[0])
                    recordDetail = recordDetailBean
                    view.showRecordDetailInfo(recordDetailBean)
                    // The finish sound plays only for records flagged finished (isFinish == 1).
                    if (recordDetailBean.isFinish == 1) {
                        bgmPlayer.playFinishSound()
                    }
                    if (recordDetailBean.modeType == TrainMode.COURSE.value) {
                        val courseNo = recordDetailBean.courseNo
                        if (!courseNo.isNullOrBlank() && view.getRopeCourseFromType() != 1007) {
                            loadRecommendCourses(courseNo)
                        }
                    }
                }
            }.flatMap {
                // Fails the stream with a HttpResultError of code -1 when no row was found, which
                // ends in onError and uploadRecord(false).
                buildUploadRecord(it)
            }.observeOn(IoScheduler.io()).doOnError {
                try {
                    // 若上传异常  先有记录后有心率，直接展示心率统计
                    recordModel.heartRateDao().query(UserManager.getInstance().getUserId(), saveId)
                        .observeOn(MainScheduler.mainThread())
                        .doOnNext {
                            applyHeartRateStat(rowRecordDetailBean, it)
                        }
                        .subscribe()
                } catch (e: Exception) {
                    CustomToastDebugUtils.showToast("上传记录失败展示心率异常")
                }
            }.flatMap {
                // Receives the record upload response, whose ropeId links the heart-rate upload to
                // the stored record.
                uploadRecordAndHeartRates(rowRecordDetailBean, saveId, it)
            }.subscribeOn(recordModel.obtainIoThread()).observeOn(MainScheduler.mainThread())
            .unsubscribeOn(recordModel.obtainIoThread())
            .subscribe(object : Observer<Boolean> {

                override fun onSubscribe(d: Disposable) {
                    view.showLoading()
                }

                // Any failure in the chain, including the missing-row error, reports false and
                // dismisses loading.
                override fun onError(e: Throwable) {
                    Logger.error(tag, "uploadLocalRopeRecord 异常：$e")
                    view.uploadRecord(false)
                    view.dismissLoading()
                }

                override fun onComplete() {

                }

                override fun onNext(t: Boolean) {
                    view.uploadRecord(t)
                    // Other screens are notified of the upload result with the same Boolean passed
                    // to the view.
                    EventBus.getDefault().post(
                        RopeV2Event(
                            t
                        )
                    )
                    view.dismissLoading()
                }
            })
    }

    /**
     * 读取本地心率，统计后上传心率
     */
    private fun uploadRecordAndHeartRates(
        rowRecordDetailBean: RopeV2RowDetailBean?,
        saveId: Int,
        rowRecordDetailBeanJson: HttpResponse<*>
    ): ObservableSource<Boolean> {
        // Statistics are computed on the main thread before the upload, because
        // applyHeartRateStatistics writes heartRateStat into the row that uploadRecordDetail
        // serializes.
        return recordModel.heartRateDao().query(UserManager.getInstance().getUserId(), saveId)
            .observeOn(MainScheduler.mainThread())
            .doOnNext {
                applyHeartRateStatistics(rowRecordDetailBean, it)
            }
            .flatMap {
                return@flatMap uploadRecordDetail(rowRecordDetailBeanJson, it, saveId)
            }
    }

    /**
     * 处理心率上传结果
     */
    private fun handleHeartRateResponse(
        saveId: Int,
        it: SimpleHttpResponse?
    ): Observable<Boolean> {
        // Only response code 0 counts as success; only then is the local heart-rate row marked
        // uploaded, and a null response yields false.
        if (it?.result?.code == 0) {
            recordModel.onHeartRateUploaded(saveId)
        }
        // 返回的数据右code和data  处理code=0为成功
        return Observable.just(it?.result?.code == 0)
    }

    /**
     * 计算心率统计
     */
    private fun applyHeartRateStatistics(
        rowRecordDetailBean: RopeV2RowDetailBean?,
        it: List<RopeV2HeartRateBean>
    ) {
        // Writes the computed statistics as a JSON string into the first heart-rate row, then
        // sends one analytics event built from the record row.
        if (it.size > 0) {
            val heartRateDetailBean = VideoPlayer.toHeartRatesDetailBean(it[0])
            if (heartRateDetailBean.heartRates?.isNotEmpty() == true) {
                it[0].heartRateStat = JSON.toJSONString(
                    buildHeartRateStatistics(
                        heartRateDetailBean.heartRates,
                        rowRecordDetailBean
                    )
                )

                // 上报神策数据
                rowRecordDetailBean?.let {
                    val trainModeByValue = TrainMode.getTrainModeByValue(it.modeType)
                    // Named from the record row rather than the shadowed lambda parameter.
                    val jumpCount = rowRecordDetailBean.count
                    val duration = rowRecordDetailBean.duration

                    val heartRateList = heartRateDetailBean.heartRates
                    val heartRates = heartRateList.map {
                        return@map it.heartRate
                    }
                    // The mean of all samples; for example 120, 130 and 140 give 130.0. The list
                    // cannot be empty because of the isNotEmpty check above.
                    val aveHeartRate = heartRates.average().toFloat()

                    var targetCount = 0
                    var finishScale = 0f
                    when (trainModeByValue) {
                        // Finish ratio is jumps over target, e.g. 150 jumps against a target of
                        // 200 gives 0.75; without a positive target both values stay 0.
                        TrainMode.COUNT -> {
                            targetCount = if (rowRecordDetailBean.targetCount > 0) {
                                rowRecordDetailBean.targetCount
                            } else {
                                0
                            }
                            finishScale = if (rowRecordDetailBean.targetCount > 0) {
                                jumpCount.toFloat() / targetCount
                            } else {
                                0f
                            }
                        }
                        // Target is the target duration and the ratio is duration over it, e.g. 90
                        // seconds against 120 gives 0.75; both stay 0 when the recorded duration
                        // is not positive.
                        TrainMode.TIME -> {
                            targetCount = if (rowRecordDetailBean.duration > 0) {
                                rowRecordDetailBean.targetDuration
                            } else {
                                0
                            }
                            finishScale =
                                if (rowRecordDetailBean.duration > 0) duration.toFloat() / targetCount else 0f
                        }
                        // For combination training the target is the number of groups and the
                        // ratio is fixed at 1 whenever any group exists.
                        TrainMode.COMBINATION -> {
                            var groupTrainsList = JSON.parseArray(
                                rowRecordDetailBean.groupTrains,
                                RopeV2GroupTrainsBean::class.java
                            ) as MutableList<RopeV2GroupTrainsBean>
                            if (groupTrainsList.size > 0) {
                                targetCount = groupTrainsList.size
                                finishScale = 1f
                            }
                        }
                        else -> {
                        }
                    }
                    // Challenge records use a fixed label; otherwise the mode's description is
                    // used.
                    val type: String =
                        if (rowRecordDetailBean.isChallenge == 1) "挑战模式" else trainModeByValue!!.description
                    SensorsTracker.getInstance().trackRalviVoFinish(
                        type,
                        targetCount,
                        rowRecordDetailBean.isFinish == 1,
                        finishScale,
                        duration,
                        jumpCount,
                        rowRecordDetailBean.energy,
                        aveHeartRate
                    )
                }
            } else {
                // A row with no samples shows the no-heart-rate state; an empty query result shows
                // nothing.
                view?.showNoHeartRateInfo()
            }
        }
    }

    /**
     * 计算心率统计
     */
    private fun applyHeartRateStat(
        rowRecordDetailBean: RopeV2RowDetailBean?,
        it: List<RopeV2HeartRateBean>
    ) {
        if (it.size > 0) {
            val heartRateDetailBean = VideoPlayer.toHeartRatesDetailBean(it[0])
            if (heartRateDetailBean.heartRates?.isNotEmpty() == true) {
                it[0].heartRateStat = JSON.toJSONString(
                    buildHeartRateStatistics(
                        heartRateDetailBean.heartRates,
                        rowRecordDetailBean
                    )
                )
            }
        }
    }

    /**
     * 构造上传数据结构
     */
    private fun buildUploadRecord(it: MutableList<RopeV2RowDetailBean>): Observable<HttpResponse<JSONObject>> {
        var bodyJson: String

        // Local-only keys (zeroTime, s_id, id, userId, isUpload) are dropped. Energy is re-added
        // as an Int and groupTrains is sent as a JSON array instead of its stored string.
        val apiRx = if (it.size > 0) {
            val energy: Int = NumberUtils.toInt(it[0].energy)
            val parseObj = JSON.parseObject(JSON.toJSONString(it[0]))
            parseObj.remove("zeroTime")
            parseObj.remove("s_id")
            parseObj.remove("id")
            parseObj.remove("userId")
            parseObj.remove("isUpload")
            parseObj.remove("energy")
            parseObj.put("energy", energy)
            parseObj.put("groupTrains", JSON.parseArray(it[0].groupTrains))
            bodyJson = parseObj.toJSONString()
            recordModel.uploadRopeRecord(bodyJson)
        } else {
            Observable.error(HttpResultError("无跳绳记录", -1))

        }
        return apiRx
    }

    /**
     * 上传心率
     */
    private fun uploadRecordDetail(
        t: HttpResponse<*>,
        heartRateDaoBean: MutableList<RopeV2HeartRateBean>,
        saveId: Int
    ): ObservableSource<Boolean>? {
        var bodyJson1: String
        // No local heart-rate rows means nothing to upload, which still counts as success.
        if (!(heartRateDaoBean.size > 0)) return Observable.just(true)
        if (t.result?.code != 0 || (t.data as? JSONObject)?.containsKey("ropeId") != true) {
            return Observable.just(true)
        }
        val ropeId =
            (t.data as JSONObject).getString("ropeId") ?: return null
        val parseObj1 = JSON.parseObject(
            JSON.toJSONString(
                heartRateDaoBean[0]
            )
        )
        // The local ropeId is removed from the body because the server's ropeId is passed
        // separately to uploadHeartRates.
        parseObj1.remove("zeroTime")
        parseObj1.remove("s_id")
        parseObj1.remove("ropeId")
        parseObj1.remove("userId")
        parseObj1.remove("isUpload")
        // Both stored JSON strings are parsed so they are embedded as structured JSON rather than
        // quoted strings.
        parseObj1.put("heartRates", JSON.parseArray(heartRateDaoBean[0].heartRates))
        parseObj1.put("heartRateStat", JSON.parse(heartRateDaoBean[0].heartRateStat))
        bodyJson1 = parseObj1.toJSONString()
        return recordModel.uploadHeartRates(ropeId, bodyJson1).flatMap {
            handleHeartRateResponse(saveId, it)
        }
    }

    /**
     * 构建心率和心率区间统计数据
     */
    private fun buildHeartRateStatistics(
        heartRateList: List<RopeV2HeartRatesInfo>,
        rowRecordDetailBean: RopeV2RowDetailBean?
    ): RopeV2HeartRatesStatisticsBean {
        var groupTrainsList = JSON.parseArray(
            rowRecordDetailBean?.groupTrains,
            RopeV2GroupTrainsBean::class.java
        )
        val hearRateRangeStatisticBean =
            HeartRateStatisticsUtils.calculateStatistics(heartRateList, groupTrainsList)
        // Display is posted to the UI thread because callers may run this off the main thread, as
        // in the IO-scheduled error path.
        ActivityStack.getInstance().runOnUiThread {
            showHeartRateStatistics(heartRateList, hearRateRangeStatisticBean)
        }

        return hearRateRangeStatisticBean
    }

    /**
     * 更新心率和心率区间统计
     */
    private fun showHeartRateStatistics(
        heartRateList: List<RopeV2HeartRatesInfo>,
        hearRateRangeStatisticBean: RopeV2HeartRatesStatisticsBean
    ) {
        view?.apply {
            showRecordHeartRateLineChart(heartRateList)
            showRecordHeartRateLineStatistics(hearRateRangeStatisticBean)
        }
    }
    /**
     * Reports a finished plan course once; nothing is sent for a null record, an already-complete
     * training, or when no current training exists.
     */
    override fun saveCourseFeedback(recordBean: CourseRecordBean?, bean: RopeV2RecordDetailDownloadBean?) {
        Logger.debug(tag, "跳绳结算页 上报运动计划记录  recordBean: " + recordBean)
        val trainModel = TrainModel()
        val curTrainBean: CourseEveryDayBean? =
            CydeTorManager.getInstance().getCurrentTrainBean()
        if (recordBean == null || recordBean.isTrainComplete || curTrainBean == null) {
            return
        }
        // Energy falls back to 0 when no detail bean is given, then goes through
        // NumberUtils.toInt.
        val energy = NumberUtils.toInt(if (bean != null) bean.energy else 0f)
        val sources =
            trainModel.uploadTrainRecord(1, recordBean.duration, recordBean.userTrainCourseId, recordBean.userTrainId, curTrainBean.startDate, energy)
        sources.subscribe(object : ContextSubscriber<Boolean>(MainApplication.mContext) {
            // Runs for any emitted value, true or false. It clears the current training, posts a
            // sticky completion event so later subscribers still receive it, and shows the
            // training UI.
            override fun onNext(aBoolean: Boolean) {
                super.onNext(aBoolean)
                Logger.debug(
                    tag,
                    "跳绳结算页 上报运动计划记录 saveCourseFeedback aBoolean = $aBoolean"
                )
                CydeTorManager.getInstance().clearCurrentTrain()
                EventBus.getDefault().postSticky(EventMessages.TrainCourseCompleteEvent(recordBean.userTrainCourseId))
                this@RopeV2RecordPresenter.view?.showTrainUI(curTrainBean)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                Logger.debug(tag, "跳绳结算页 上报运动计划记录 saveCourseFeedback onError = " + e.message)
            }
        })
    }

    /**
     * Sends course-finish analytics only for beans with isFinish == 1.
     */
    override fun reportCourseRecord(bean: CourseRecordBean?, saveId: Int) {
        bean?.run {
            if (isFinish == 1) {
                // Entry name is chosen in priority order: the no-plan check, then the special-plan
                // check, then the name derived from saveId.
                val trainType = when {
                    CydeTorManager.getInstance().isVelroNoPlan() -> "体重目标推荐计划进入"
                    CydeTorManager.getInstance().isSpecialPlan() -> "专项计划进入"
                    else -> CourseUtils.getEntryName(saveId)
                }

                val courseType: String = CourseUtils.getCourseTypeName(type)

                SensorsTracker.getInstance().trackCourseFinish(
                    "course",
                    courseNo,
                    name,
                    "${NumberUtils.toInt(recordDetail?.energy ?: burn)}",
                    "${duration}",
                    "${completeActionCount}",
                    trainType,
                    courseType
                )
            }
        }
    }

}
