/*
 * Drives the fascia record result screen. It loads recommended courses and record details for the
 * view, reports a finished record either to the course repository or as an uploaded record, and
 * turns a record into a shared or saved image. Share images are made by adding a
 * FasciaTrainShareView to the view's root container, capturing its layout as a bitmap, then
 * emptying and hiding the container, so every capture path ends in hideShareContainer. Network and
 * repository calls are RxJava streams whose results return to the view through the contract.
 */
package com.fenvatia.haoqing.gardania.record

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import analytics2.SensorsTracker
import app.api.CourseApi
import app.buildinfo2.GardaNiaModel
import app.buildinfo2.FasciaLogger
import fasciacore.FasciaEvents
import course2.CourseRepository
import app.date.StringUtil
import app.locator.resolve
import app.locator.RecordLocator
import app.locator.Wrappers
import app.share2.ShareLauncher
import app.share4.ViewBitmapCapture
import course.router.CourseHelper
import com.fenvatia.haoqing.ui.ActivityStack
import app.util2.ShareImageUtil
import com.fenvatia.haoqing.logic.share.PublishTypeEnum
import app.util2.FileUtil
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean
import com.fenvatia.haoqing.logic.share.config.YMShareConfig
import com.fenvatia.haoqing.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GardaNiaRecordPresenter(
    val view: FasciaRecordContract.View
) : BasePresenter(), FasciaRecordContract.Presenter {
    /**
     * Created on first use, so the model is built only once a detail, share-status or upload call
     * needs it.
     */
    private val api by lazy { GardaNiaModel() }

    /**
     * The first two values from getWeightAndBmi, filled by init and passed on by openCourse; both
     * stay 0 until init runs.
     */
    private var recommendFactorX = 0f
    private var recommendFactorY = 0f

    /**
     * Values are read by index, so the returned collection needs at least two entries or this
     * throws.
     */
    override fun init() {
        UserInfoUtil.getWeightAndBmi(BaseApplication.mContext).let {
            recommendFactorX = it[0]
            recommendFactorY = it[1]
        }
    }

    /**
     * Does nothing for a null type code; otherwise requests a course list with the two factors and
     * a fixed last argument of 2, and hands the list to the view. Only onNext is overridden, so
     * failures are left to the base observer.
     */
    override fun openCourse(typeCode: String?) {
        typeCode?.let { typeCode ->
            RecordLocator.resolve(CourseApi.DEFAULT).getCourseList(typeCode, recommendFactorX, recommendFactorY, 2)
                .subscribe(object : SimpleDisposableObserver<List<CourseBean>>(BaseApplication.mContext) {
                    override fun onNext(t: List<CourseBean>) {
                        view.showRecommendCourse(t)
                    }
                })
        }
    }


    /**
     * Reports only when both the record and the repository's every-day course exist. A positive
     * velroNoPlanId wins: the course is looked up by plan id, course number and the day's start
     * date, and the method returns without checking the train ids. For example, a record with
     * velroNoPlanId 5 and userTrainId 3 takes only the first path.
     */
    override fun onRecordClick(recordBean: GardaNiaRecordBean?) {
        FasciaLogger.logDebug("筋膜枪结算页 上报运动计划记录  recordBean: $recordBean")
        val dayCourse = CourseRepository.instance.resolve().getEveryDayCourse()
        if (recordBean != null && dayCourse != null) {
            //有体重目标包课程
            if (recordBean.getVelroNoPlanId() > 0) {
                FasciaLogger.logDebug("筋膜枪结算页 上报体重目标课程完成 开始上报")
                CourseRepository.instance.resolve()
                    .queryCourseByName(recordBean.getVelroNoPlanId(), recordBean.getCourseNo(), dayCourse.getStartDate())
                    .subscribe(
                        VelroNoFeedbackObserver(
                            recordBean,
                            this,
                            dayCourse,
                            BaseApplication.mContext
                        )
                    )
                return;
            }
            //处于运动计划中
            if (recordBean.getUserTrainId() > 0 && recordBean.getUserTrainCourseId() > 0) {
                FasciaLogger.logDebug("筋膜枪结算页 上报运动计划记录 开始上报")
                CourseRepository.instance.resolve()
                    .queryCourses(
                        1,
                        recordBean.getDuration(),
                        recordBean.getUserTrainCourseId(),
                        recordBean.getUserTrainId(),
                        dayCourse.getStartDate(),
                        0,
                    ).subscribe(
                        UserTrainFeedbackObserver(
                            recordBean,
                            this,
                            dayCourse,
                            BaseApplication.mContext
                        )
                    )
            } else {
                FasciaLogger.logDebug("筋膜枪结算页 上报运动计划记录 上报  非运动计划课程 拦截 ❌❌❌❌ userTrainId = ${recordBean.getUserTrainId()} userTrainCourseId = ${recordBean.getUserTrainCourseId()}")
            }
        }
    }


    /**
     * A null id does nothing; a response whose data is null reaches the base observer but shows
     * nothing.
     */
    override fun onTrainCourseClick(recordId: String?) {
        recordId?.let {
            api.getRecordDetail(recordId)
                .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<GardaNiaRecordBean>>(BaseApplication.mContext) {
                    override fun onNext(t: HttpResponse<GardaNiaRecordBean>) {
                        super.onNext(t)
                        t.data?.let {
                            view.showRecordDetail(it)
                        }
                    }

                })
        }
    }


    /**
     * Needs a record and a non-empty file path, otherwise nothing happens. The captured bitmap is
     * saved to the share image directory under filePath, and the string returned by
     * saveBitmapToDir goes to shareHQCommunity; a failed capture or save passes null instead.
     */
    override fun onRecordShare(
        recordBean: GardaNiaRecordBean?,
        filePath: String?
    ) {
        if (recordBean != null && !StringUtil.isNullOrEmpty(filePath)) {
            val shareBitmap: Observable<Bitmap>? = captureShareBitmap(recordBean, filePath)
            // Null means there was no root container or no share layout to capture; the container
            // is still cleared because it may already hold the share view.
            if (shareBitmap == null) {
                view.shareHQCommunity(null)
                hideShareContainer()
                return
            }
            shareBitmap.flatMap {
                Observable.just(
                    FileUtil.saveBitmapToDir(
                        BaseApplication.mContext,
                        it,
                        ShareImageUtil.getImageDir(BaseApplication.mContext),
                        filePath
                    )
                )
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(object : Observer<String> {
                    override fun onError(e: Throwable) {
                        view.showLoading(false)
                        view.shareHQCommunity(null)
                        hideShareContainer()
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        view.showLoading(true)
                    }

                    override fun onNext(result: String) {
                        view.showLoading(false)
                        view.shareHQCommunity(result)
                        hideShareContainer()
                    }

                })
        }
    }

    /**
     * Undoes captureShareBitmap by removing every child of the root container, the share view
     * included, and hiding it; without this the share view would stay on screen and the next
     * capture would add a second one.
     */
    private fun hideShareContainer() {
        view.rootView()?.let {
            it.removeAllViews()
            it.visibility = View.GONE
        }
    }

    /**
     * Subscribes with no observer, so the response is not read here.
     */
    override fun updateCourseShareStatus(recordId: Int, momentsCode: String) {
        api.saveCourseMomentsCode(recordId, momentsCode).subscribe()
    }

    /**
     * Only the record is checked here; an empty filePath still yields a null bitmap from
     * captureShareBitmap, which just clears the container.
     */
    override fun onRecordSave(recordBean: GardaNiaRecordBean?, filePath: String?) {
        if (recordBean == null) return
        val bitmap = captureShareBitmap(recordBean, filePath)
        if (bitmap == null) {
            hideShareContainer()
            return
        }
        bitmap.subscribe(object : Observer<Bitmap> {
            override fun onSubscribe(d: Disposable) {
                view.showLoading(true)
            }

            override fun onNext(t: Bitmap) {
                view.showLoading(false)
                hideShareContainer()

                // The share panel needs a live activity: the top activity is used only if it is
                // not finishing, and the launcher runs only for a FragmentActivity, because
                // ShareLauncher takes its support fragment manager.
                ActivityStack.getInstance().getTopActivity()?.takeIf { !it.isFinishing }?.let { context ->
                    val keyboardConfig = YMShareKeyboardConfig(false, true)
                    val building =
                        YMShareConfig.Builder(
                            context,
                            2,
                            ShareModuleBean(
                                30,
                                CourseHelper.getCourseTypeName(3),
                                recordBean.getCourseName()
                            ),
                            ShareCategoryEnum.IMAGE_SHOW,
                            PublishTypeEnum.FASCIA_GUN,
                            keyboardConfig
                        )
                            .withImagePath(filePath)
                            .withShareBitmap(t)
                            .withHQCommunityRamMode(6)
                            .build()
                    if (!context.isFinishing && context is FragmentActivity) {
                        val fm = context.getSupportFragmentManager()
                        ShareLauncher(context, fm, building).showShare()
                    }
                }
            }

            override fun onError(e: Throwable) {
                view.showLoading(false)
                hideShareContainer()
            }

            override fun onComplete() {

            }

        })
    }

    /**
     * Returns null unless a record, a non-empty path, a root container and a share layout are all
     * present. Once the root container exists, the share view is added and shown before setData
     * even if no bitmap results, so callers must call hideShareContainer on a null result too.
     */
    private fun captureShareBitmap(recordBean: GardaNiaRecordBean?, filePath: String?): Observable<Bitmap>? {
        var bitmap: Observable<Bitmap>? = null
        if (recordBean != null && !StringUtil.isNullOrEmpty(filePath)) {
            val shareView = FasciaTrainShareView(BaseApplication.mContext)
            view.rootView()?.let { group ->
                group.visibility = View.VISIBLE
                group.addView(shareView)
                shareView.setData(recordBean)
                shareView.getShareLayout()?.let {
                    bitmap = ViewBitmapCapture().captureBitmap(it)
                }
            }

        }
        return bitmap
    }

    /**
     * Sets the upload flag to 1 and writes the record to the local database only when the status
     * is true; false leaves the stored record untouched.
     */
    private fun saveUploadStatus(recordBean: GardaNiaRecordBean?, it: Boolean) {
        if (recordBean != null && it) {
            recordBean.setUpload(1)
            GardaNiaRecordDbManager(BaseApplication.mContext).update(recordBean)
        }
    }

    /**
     * Tracks course closing only for records of the COURSE training type; the first argument is
     * true when the score is above 0, so a score of 0 reports false with score 0.
     */
    private fun reportCourseScore(recordBean: GardaNiaRecordBean?) {
        if (recordBean != null && recordBean.getTrainingType() == GardaNiaRelaxEnum.COURSE.relaxType) {
            SensorsTracker.getInstance().trackFascialCourseClosing(recordBean.score > 0, recordBean.score, recordBean.duration)
        }
    }

    /**
     * Uploads the record and maps the response to whether result.code is 0, with a null result
     * mapping to false. That Boolean then decides the stored upload flag, the toast and the score
     * event.
     */
    override fun onShareRecord(recordBean: GardaNiaRecordBean?) {
        FasciaLogger.logDebug("筋膜枪结算页 上报在线课程记录  recordBean: $recordBean")
        subscribeAndTrack(
            api.uploadRecord(recordBean).flatMap {
                Observable.just(it.result?.code == 0)
            },
            object : SimpleErrorToastDisposableObserver<Any>(BaseApplication.mContext) {
                override fun onStart() {
                    super.onStart()
                    view.showLoading(true)
                }

                override fun onNext(t: Any) {
                    super.onNext(t)
                    view.showLoading(false)
                    val status = t as Boolean
                    saveUploadStatus(recordBean, status)
                    if (status) {
                        view.showToastStr(ResourceUtils.getString(R.string.fascia_record_upload_success))
                        reportCourseScore(recordBean)
                    } else {
                        view.showToastStr(ResourceUtils.getString(R.string.fascia_record_upload_failure))
                    }
                    // Both events are posted after every emitted response, success or not, and
                    // UploadStatusEvent carries true in both cases.
                    org.greenrobot.eventbus.EventBus.getDefault().post(Wrappers.EmptyHolderAlt())
                    org.greenrobot.eventbus.EventBus.getDefault().post(FasciaEvents.UploadStatusEvent(true))
                }

                override fun onComplete() {
                    super.onComplete()
                    view.showLoading(false)
                }

                // A thrown error shows the failure toast; saveUploadStatus with false writes
                // nothing.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showLoading(false)
                    saveUploadStatus(recordBean, false)
                    view.showToastStr(ResourceUtils.getString(R.string.fascia_record_upload_failure))
                }
            },
        )
    }
}
