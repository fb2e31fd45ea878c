/*
 * Drives the fascia gun record result screen. It loads the record detail and recommended courses
 * through the two models and hands the results to the view. It builds share images by attaching a
 * FasciaTrainShareView to the view's root container and rendering it to a bitmap, then clears that
 * container in the result callbacks. It uploads course records and train plan records. init must
 * run before loadRecommendCourses, because it fills the screen size sent with that request. A
 * successful course upload marks the record uploaded in the local DAO, tracks it for analytics and
 * posts events.
 */
package com.fenvatia.scale.gardania.record

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.scale.gardania.GardaNiaEvents
import com.fenvatia.scale.gardania.GardaNiaModel
import com.fenvatia.scale.gardania.GardaNiaRelaxEnum
import com.fenvatia.scale.gardania.db.GardaNiaRecordBean
import com.fenvatia.scale.lib.util.BitmapFileUtils
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger
import analytics2.SensorsTracker
import com.fenvatia.scale.logic.sensors.ShareModuleBean
import com.fenvatia.scale.logic.share.ShareDialog
import com.fenvatia.scale.logic.share.config.YMShareConfig
import com.fenvatia.scale.logic.share.config.YMShareKeyboardConfig
import com.fenvatia.scale.logic.share.enums.ShareCategoryEnum
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.CourseEvents
import com.fenvatia.scale.ui.activity.course.CourseModel
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import unnamed.EventMessages
import unnamed.IoScheduler
import unnamed.MainScheduler
import unnamed.ViewBitmapHelper

class GardaNiaRecordPresenter(private val view: GardaNiaRecordView) : BaseDestroyPresenter(),
    FoodDetailContractPresenter {

    /**
     * Both models are created on first use and reused for every request from this presenter.
     */
    private val fasciaModel by lazy { GardaNiaModel() }

    private val courseModel by lazy { CourseModel() }

    /**
     * Stays 0f until init runs; these values are passed straight into the recommend-course
     * request.
     */
    private var screenWidth: Float = 0f

    private var screenHeight: Float = 0f

    override fun init() {
        screenWidth = CourseUtils.getScreenSize(MainApplication.mContext)[0]
        screenHeight = CourseUtils.getScreenSize(MainApplication.mContext)[1]
    }

    /**
     * A null recordId makes no request. The view is called only when the response carries non-null
     * data.
     */
    override fun loadRecordDetail(recordId: String?) {
        recordId?.let {
            fasciaModel.getRecordDetail(it).subscribe(object : HttpResponseObserver<HttpResponse<GardaNiaRecordBean>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<GardaNiaRecordBean>) {
                    super.onNext(t)
                    t.data?.let { data ->
                        view.showRecordDetail(data)
                    }
                }
            })
        }
    }

    /**
     * The fixed 2 goes along with the keyword and screen size. The courseList array is turned back
     * into a JSON string and parsed into CourseBean objects. A reply without a courseList key
     * produces no view call.
     */
    override fun loadRecommendCourses(keyword: String?) {
        keyword?.let {
            courseModel.getRecommendCourse(it, screenWidth, screenHeight,
                            2).subscribe(object : ContextSubscriber<HttpResponse<JSONObject>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<JSONObject>) {
                    super.onNext(t)
                    t.data?.let { data ->
                        if (data.containsKey("courseList")) {
                            val resultName = data.getJSONArray("courseList").toJSONString()
                            val courseBeans = JSON.parseArray(resultName, CourseBean::class.java)
                            view.showRecommendCourse(courseBeans)
                        }
                    }
                }
            })
        }
    }

    /**
     * A null record returns before any loading indicator or share view is touched.
     */
    override fun shareRecord(resultBean: GardaNiaRecordBean?, firstPointJoinCode: String?) {
        if (resultBean == null) {
            return
        }
        // Subscribing with an Observer returns Unit, so the elvis branch runs only when
        // buildShareBitmap returns null. That branch clears a container that may already hold the
        // share view, for example when getShareLayout was null. No schedulers are applied here, so
        // the callbacks run wherever createBitmap's observable emits.
        buildShareBitmap(resultBean, firstPointJoinCode)?.subscribe(object : Observer<Bitmap> {
            override fun onNext(bitmap: Bitmap) {
                view.showLoading(false)
                removeShareViews()
                // With no top activity, or a finishing one, this ends quietly after the share
                // views have been removed.
                var activity = ActivityStack.getInstance().getTopActivity() ?: return
                if (activity.isFinishing) return
                val imageShareConfig = YMShareKeyboardConfig(false, true)
                val shareModuleBean = ShareModuleBean(
                        30,
                        CourseUtils.getCourseCompleteShareModule(3),
                        resultBean.courseName)  //课程名称
                // firstPointJoinCode is passed as the image path, and the rendered bitmap is
                // passed as the share bitmap.
                val shareConfig = YMShareConfig.Builder(activity, 2, shareModuleBean, ShareCategoryEnum.IMAGE_SHOW, keyboardConfig = imageShareConfig)
                        .withImagePath(firstPointJoinCode)
                        .withShareBitmap(bitmap)
                        .withShareHQCommunityRamMode(6)
                        .build()
                if (activity.isFinishing) {
                    return
                }
                // ShareDialog needs a fragment manager, so if the top activity is not a
                // FragmentActivity, no dialog is shown.
                val fragmentActivity = activity as? FragmentActivity ?: return
                val fragmentManager = fragmentActivity.supportFragmentManager
                ShareDialog(activity, fragmentManager, shareConfig).show()
            }

            override fun onError(e: Throwable) {
                view.showLoading(false)
                removeShareViews()
            }

            override fun onSubscribe(d: Disposable) {
                view.showLoading(true)
            }

            override fun onComplete() {

            }
        }) ?: removeShareViews()
    }

    /**
     * 分享
     */
    override fun shareToCommunity(recordBean: GardaNiaRecordBean?, encodedCode: String?) {
        // Unlike the path below, a null record or an empty code returns without calling
        // shareHQCommunity.
        if (recordBean == null || StringUtils.isEmpty(encodedCode)) {
            return
        }

        val bitmapObservable = buildShareBitmap(recordBean, encodedCode)
        // When no bitmap can be built, the failure reaches the view as a null path, and any share
        // view already attached is cleared.
        if (bitmapObservable == null) {
            view.shareHQCommunity(null)
            removeShareViews()
            return
        }

        // Rendering and saving are subscribed on IO, and results are observed on the main thread,
        // so the view calls below happen on main.
        bitmapObservable
                .flatMap { bitmap ->
                    saveShareImage(encodedCode, bitmap)
                }
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .unsubscribeOn(IoScheduler.io())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        view.showLoading(true)
                    }

                    // t is the file path returned by saveBitmap. The container is cleared only
                    // after the view has received that path.
                    override fun onNext(t: String) {
                        view.showLoading(false)
                        view.shareHQCommunity(t)  // 路径
                        removeShareViews()
                    }

                    override fun onError(e: Throwable) {
                        view.showLoading(false)
                        view.shareHQCommunity(null)
                        removeShareViews()
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * The returned observable is subscribed with no callbacks, so its outcome is not observed
     * here.
     */
    override fun updateCourseShareStatus(startTime: Int, momentsCode: String) {
        fasciaModel.updateShareStatus(startTime, momentsCode)
                .subscribe()
    }

    /**
     * toUploadResult turns the raw response into a Boolean before the observer sees it.
     */
    override fun uploadCourseRecord(recordBean: GardaNiaRecordBean?) {
        GardaNiaBleLogger.log("筋膜枪结算页 上报在线课程记录  recordBean: $recordBean")
        addSubscription(fasciaModel.uploadFasciaRecord(recordBean).flatMap {
            toUploadResult(it)
        }, object : HttpResponseObserver<Boolean>(MainApplication.mContext) {
            override fun onStart() {
                super.onStart()
                view.showLoading(true)
            }

            // A false result from the server still posts both events, shows the failure toast and
            // leaves the record unmarked.
            override fun onNext(aBoolean: Boolean) {
                super.onNext(aBoolean)
                view.showLoading(false)
                markRecordUploaded(recordBean, aBoolean)
                if (aBoolean) {
                    view.showToastStr(MainApplication.mContext.getString(R.string.fascia_record_upload_success))
                    reportCourseResult(recordBean)
                } else {
                    view.showToastStr(MainApplication.mContext.getString(R.string.fascia_record_upload_failure))
                }
                // The report event is posted after any server reply; the upload result carries
                // the outcome.
                EventBus.getDefault().post(CourseEvents.CourseReportSuccessEvent())
                EventBus.getDefault().post(GardaNiaEvents.UploadResult(aBoolean))
            }

            // On error, no EventBus events are posted and the record stays unmarked.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLoading(false)
                markRecordUploaded(recordBean, false)
                view.showToastStr(MainApplication.mContext.getString(R.string.fascia_record_upload_failure))
            }

            override fun onComplete() {
                super.onComplete()
                view.showLoading(false)
            }
        })
    }

    /**
     * Only a non-null record that is not yet train-complete, and only while CydeTorManager has a
     * current course day, is reported. Otherwise nothing happens. The 1 and 0 are fixed arguments
     * to saveCourseFeedback.
     */
    override fun uploadTrainPlanRecord(recordBean: GardaNiaRecordBean?) {
        GardaNiaBleLogger.log("筋膜枪结算页 上报运动计划记录  recordBean: $recordBean")
        val courseDay = CydeTorManager.getInstance().getCourseEveryDay()
        if (recordBean != null && !recordBean.isTrainComplete && courseDay != null) {
            TrainModel()
                    .saveCourseFeedback(1,
                            recordBean.duration, recordBean.userTrainCourseId, recordBean.userTrainId, courseDay.startDate,
                            0
                    ).subscribe(object : ContextSubscriber<Boolean>(MainApplication.mContext) {
                // Any Boolean, including false, refreshes the manager, posts the sticky
                // TrainCourseUpdate event and shows the train UI for the captured course day.
                override fun onNext(aBoolean: Boolean) {
                    super.onNext(aBoolean)
                    GardaNiaBleLogger.log("筋膜枪结算页 上报运动计划记录 saveCourseFeedback aBoolean = $aBoolean")
                    CydeTorManager.getInstance().refresh()
                    EventBus.getDefault().postSticky(EventMessages.TrainCourseUpdate(recordBean.userTrainCourseId))
                    view.showTrainUI(courseDay)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    GardaNiaBleLogger.log("筋膜枪结算页 上报运动计划记录 saveCourseFeedback onError = ${e.message}")
                }
            })
        }
    }

    /**
     * A null rootView is skipped. Otherwise the container is emptied and hidden again after a
     * share attempt.
     */
    private fun removeShareViews() {
        view.rootView()?.run {
            removeAllViews()
            visibility = View.GONE
        }
    }

    /**
     * An empty encodedCode returns null before anything is attached. Once the share view has been
     * added and the container made visible, a null getShareLayout still returns null, which is why
     * both callers clear the container on null.
     */
    private fun buildShareBitmap(recordBean: GardaNiaRecordBean, encodedCode: String?): Observable<Bitmap>? {
        if (recordBean == null || StringUtils.isEmpty(encodedCode)) {
            return null
        }
        val shareView = FasciaTrainShareView(MainApplication.mContext)
        val shareContainer = view.rootView() ?: return null
        shareContainer.visibility = View.VISIBLE
        shareContainer.addView(shareView)
        shareView.setData(recordBean)
        val shareLayout = shareView.getShareLayout() ?: return null
        return ViewBitmapHelper().createBitmap(shareLayout)
    }

  companion object {
    /**
     * 保存图片本地、获取图片路径
     */
    private fun saveShareImage(encodedCode: String?, bitmap: Bitmap): Observable<String> {
      // Observable.just evaluates saveBitmap immediately, on the thread running the flatMap, and
      // emits the saved path once.
      return Observable.just(
          BitmapFileUtils.saveBitmap(
              MainApplication.mContext, bitmap,
              encodedCode
          )
      )
    }
    /**
     * For example, a result of code 0 gives true, while code 1 or a null result gives false.
     */
    private fun toUploadResult(result: SimpleHttpResponse): Observable<Boolean> {
      val response = result.result
      val success = response != null && response.code == 0
      return Observable.just(success)
    }
  }

  /**
   * Failed or null uploads change nothing. Success sets upload to 1 and persists that through the
   * DAO.
   */
  private fun markRecordUploaded(recordBean: GardaNiaRecordBean?, success: Boolean) {
    if (recordBean == null || !success) {
      return
    }
    recordBean.upload = 1
    GardaNiaRecordDao(MainApplication.mContext).update(recordBean)
  }

  /**
   * Only COURSE-type records are tracked. For example, score 0 sends false, 0 and the duration,
   * while score 80 sends true, 80 and the duration.
   */
  private fun reportCourseResult(recordBean: GardaNiaRecordBean?) {
    val targetRecord = recordBean ?: return
    if (targetRecord.trainingType != GardaNiaRelaxEnum.COURSE.relaxType) {
      return
    }
    SensorsTracker.getInstance().trackFasciaCourse(
        targetRecord.score > 0,
        targetRecord.score,
        targetRecord.duration
    )
  }

}
