/*
 * Drives the training home screen: it loads the user's training state from the server and tells
 * the HomeView what to show. initData first reads the user's weight, which later detail,
 * extra-train and recommendation requests all send. It then loads the last training state and the
 * special plan list. The last-state response picks a branch by its status and may chain into a
 * detail load, or into a new-target fetch followed by recommendations. The cached lastState set
 * there is read later by openFastDietSetup, which uses it to rebuild a TrainSetBean. Calls that
 * change the plan, such as leave or menstruation adjustment, reload both the state and the plan
 * list when they succeed.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import com.fenvatia.haoqing.ui.ActivityStack
import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanListBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainRehearseBean
import com.fenvatia.haoqing.ui.activity.cydetor.notify.SportPlanAlertHelper
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainDevice
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainRun
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.activity.cydetor.set.post.NewTrainPostActivity
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.NewTrainSetActivity
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import app.holder.ModelHolder
import app.locator2.ReportUseCase
import app.health.ReportEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.logging.FileLogger
import app.share3.HtmlShareApi
import core.di.IntegralTaskListener
import core.di.resolveInstance
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.URLEncoder
import app.locator.htmlShareApi
import logging.Logger
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import app.train.presenter.SpecialTrainPresenter
import app.train.CourseRepository
import app.share.ShareHolders
import app.util7.UserInfoUtil
import app.date.StringUtil

/**
 * The view is nullable, so every request method first binds it to a non-null local and returns
 * quietly if it is absent.
 */
class CydeTorPresenter(
  val view: HomeContract.HomeView?
) : HomeContract.HomePresenter {
  /**
   * 体重
   */
  private var userWeight: Float = 0f

  /**
   * Created on first use and shared by every training request in this presenter.
   */
  private val trainApi: CourseRepository by lazy {
    CourseRepository()
  }

  /**
   * html分享 api
   */
  private val sportFoodApi: HtmlShareApi by lazy {
    // Used only to request share HTML for a training preview.
    HtmlShareApi.INSTANCE.htmlShareApi
  }

  /**
   * 最新的上次打开记录状态
   */
  private var lastState: TrainLastStateBean? = null

  /**
   * The weight must be set before the loads start, because loadTrainDetail, saveTrainRecord and
   * loadRecommendSportFood read userWeight when they build their requests.
   */
  override fun initData() {
    // Takes element 0 of the getWeightAndBmi result as the weight.
    this.userWeight = UserInfoUtil.getWeightAndBmi(AppContextHolder.getApp())[0]
    this.loadLastTrainState()
    this.loadSpecialPlans()
  }

  fun loadLastTrainState() {
    // When the stored user id equals this constant, no request is made and nothing on the view
    // changes.
    if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
      return
    }

    // Binding the view to a non-null local lets the callbacks below use the same instance without
    // null checks.
    val view = `view` ?: return

    val context = view.context() ?: return

    this.trainApi.getLastTrainState2().subscribe(object : SimpleDisposableObserver<HttpResponse<TrainLastStateBean>>(context) {
        override fun onNext(t: HttpResponse<TrainLastStateBean>) {
          super.onNext(t)
          // A response that arrives after the view has started finishing is dropped, so lastState
          // is not updated.
          if (view.isFinish()) {
            return
          }

          // Null data ends the callback, so no state is cached and no event is posted.
          val trainBean = t.data ?: return

          // 更新通知提醒状态
          val status = trainBean.statuss
          // Any status other than 1 clears the stored sport plan alert state.
          if (status != 1) {
            SportPlanAlertHelper.clearSportPlanState(context)
          }

          // 记录上次打开状态数据
          this@CydeTorPresenter.lastState = trainBean
          // The response is cached in lastState just before this call, so a later
          // openFastDietSetup sees the newest state.
          view.showLastState(trainBean)

          // Status 1 loads the plan detail and status 2 shows the resume dialog. Statuses -1, 0
          // and any other value show the empty or retry view. Every status except 1 also fetches a
          // new target, but only when the view reports a valid plan.
          when (status) {
            -1 -> {
              view.showEmptyView()
              if (view.isPlanValid()) {
                this@CydeTorPresenter.fetchNewTarget()
              }
            }
            0 -> {
              view.showRetryView()
              if (view.isPlanValid()) {
                this@CydeTorPresenter.fetchNewTarget()
              }
            }
            1 -> {
              // The detail load may in turn mark the plan complete instead of showing it.
              this@CydeTorPresenter.loadTrainDetail(trainBean.userTrainId)
              // The unlock-sport-plan task dialog is shown for status 1 and for status 2.
              IntegralTaskListener.Companion.resolveInstance()
                .showTaskDialog(context, EnumIntegralTaskV2.TASK_UNLOCK_SPORT_PLAN, true)
            }
            2 -> {
              view.showResumeDialog(trainBean)
              IntegralTaskListener.Companion.resolveInstance()
                .showTaskDialog(context, EnumIntegralTaskV2.TASK_UNLOCK_SPORT_PLAN, true)
              if (view.isPlanValid()) {
                this@CydeTorPresenter.fetchNewTarget()
              }
            }
            else -> {
              view.showEmptyView()
              if (view.isPlanValid()) {
                this@CydeTorPresenter.fetchNewTarget()
              }
            }
          }
          // Posted after every non-null response, whatever the status.
          org.greenrobot.eventbus.EventBus.getDefault().post(ShareHolders.Unit())
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          // Any failure of the state request sends the view to the complete step.
          view.navigateToCompleteStep()
        }
      })
  }

  /**
   * Type 1 goes through openFastDietSetup, which may skip straight to the post screen. Type 2
   * always opens the set screen with the fast-diet days. Any other type ignores the response.
   */
  override fun selectWeekDay(type: Int) {
    val view = `view` ?: return
    val context = view.context() ?: return

     // The report use case is taken from the Hilt entry point on the application, not injected
     // into this presenter.
     EntryPointAccessors.fromApplication(AppContextHolder.getApp(), ReportEntryPoint::class.java).reportUseCase.getFastDietDays().subscribe(object : SimpleDisposableObserver<HttpResponse<RecipeFastDietDaysBean>>(context) {
        override fun onNext(t: HttpResponse<RecipeFastDietDaysBean>) {
          super.onNext(t)
          when (type) {
            1 -> this@CydeTorPresenter.openFastDietSetup(t.data)
            2 -> NewTrainSetActivity.startWithFastDiet(context, t.data)
            else -> {}
          }
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          Logger.d("获取轻断食日期异常 " + e)
          // Failures are logged and shown as a timeout toast.
          view.showToastStr(context.getString(R.string.service_time_out_cn))
        }
      })
  }

  /**
   * Navigation uses the top activity from ActivityStack rather than the view's context, and it
   * does nothing when there is none.
   */
  fun openFastDietSetup(fastDietDaysBean: RecipeFastDietDaysBean) {
    val activity = ActivityStack.getInstance().getTopActivity() ?: return

    // A non-empty date list means a next plan exists, which forces the full set screen.
    val isNextPlan = !fastDietDaysBean.getDateList().isNullOrEmpty()

    // With no cached state yet, for example before loadLastTrainState has answered, the full set
    // screen opens.
    val lastState = `lastState` ?: run {
      NewTrainSetActivity.startWithFastDiet(activity, fastDietDaysBean)
      return
    }

    // The cached settings are reused only when weekDays is present and no next plan exists.
    if (lastState.weekDays.isNullOrBlank() || isNextPlan) {
      NewTrainSetActivity.startWithFastDiet(activity, fastDietDaysBean)
      return
    }

    val trainSetBean = buildTrainSetBean(lastState)

    // Opens the post screen with settings rebuilt from the cached state, passing true as the third
    // argument.
    NewTrainPostActivity.start(activity, trainSetBean, true)
  }

  /**
   * Turns the cached server state into a TrainSetBean, filling a default for each field that is
   * missing.
   */
  fun buildTrainSetBean(lastState: TrainLastStateBean): TrainSetBean {
    val trainSetBean = TrainSetBean()

    val target = lastState.goal
    trainSetBean.targetSet = TrainTarget.getTrainTarget(target)

    // Only an addRuning value of 1 after Int conversion gives ADD_RUN. A null or any other value
    // gives NONE_RUN.
    val isAddRun = if ((lastState.addRuning?.toInt() == 1)) TrainRun.ADD_RUN else TrainRun.NONE_RUN
    trainSetBean.runSet = isAddRun

    // The KEEP target always gets grade NONE. Otherwise sportRate is mapped to a grade, and a null
    // sportRate gives JUNIOR.
    val grade = if ((TrainTarget.getTrainTarget(target) == TrainTarget.KEEP)) {
      TrainGrade.NONE
    } else {
      lastState.sportRate?.let { TrainGrade.getTrainGrade(it.toInt()) } ?: TrainGrade.JUNIOR
    }
    trainSetBean.gradeSet = grade

    // A null durationEachTrain falls back to TWENTY.
    val duration = lastState.durationEachTrain?.let { TrainDuration.getTrainDuration(it.toInt()) } ?: TrainDuration.TWENTY
    trainSetBean.durationSet = duration

    // Each device flag is true when smartDevices contains that device's value as a string. A null
    // smartDevices gives false for both.
    val devices = lastState.smartDevices
    trainSetBean.deviceSet =
      TrainDuration.TrainSetDeviceIntervalBean(
        devices?.contains(TrainDevice.ROPE.value.toString()) ?: false,
        devices?.contains(TrainDevice.FASCIA_GUN.value.toString()) ?: false
      )

    // Leaves the week-day fields unset when weekDays is blank.
    fillWeekDays(lastState, trainSetBean)

    // The built bean is written to the file log through logError.
    FileLogger.logError("===========" + trainSetBean)
    return trainSetBean
  }

  /**
   * Fills the week-day set, count and display text from the JSON array stored in weekDays. A null
   * or blank value leaves all three untouched.
   */
  fun fillWeekDays(lastState: TrainLastStateBean, trainSetBean: TrainSetBean) {
    if (!lastState.weekDays.isNullOrBlank()) {
      // weekDays is parsed as a JSON list of Ints, so it must hold that shape.
      val mutableList = FDJsonUtil.parseList(lastState.weekDays, Int::class.java).toIntArray()

      // Sorting affects only the count and the display string. weekDaySet keeps the original
      // order.
      mutableList.sort()

      // Example: "[3,1,5]" is stored URL-encoded as "%5B3%2C1%2C5%5D", the count becomes 3, and
      // the display becomes "一、三、五".
      trainSetBean.weekDaySet = URLEncoder.encode(lastState.weekDays ?: "", "UTF-8")
      trainSetBean.weekdayCount = mutableList.size
      // Values outside 1..7 become empty strings, which leaves adjacent separators in the display
      // text.
      val weekDaysStr = mutableList.map { toChineseWeekday(it) }.joinToString("、")

      trainSetBean.weekDayString = weekDaysStr
    }
  }

  /**
   * Sends status 3 for the given plan and reports the boolean result through the header
   * visibility.
   */
  override fun startTrain(userTrainId: Int) {
    val view = `view` ?: return
    // Only the presence of a context is checked. The observer itself is built with the application
    // context.
    view.context() ?: return

     trainApi.updateTrainStatus2(3, userTrainId, "", "").subscribe(object : SimpleErrorToastDisposableObserver<Boolean>(AppContextHolder.getApp()) {
        override fun onNext(t: Boolean) {
          super.onNext(t)
          // The header is shown only when the server returns true, and it is hidden on error.
          view.setHeaderVisible(t)
          view.dismissLoading()
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view.setHeaderVisible(false)
          view.dismissLoading()
        }

        // Loading starts on subscribe, and both onNext and onError dismiss it.
        override fun onStart() {
          super.onStart()
          view.showLoading()
        }
      })
  }

  /**
   * 训练是否已完成
   */
  private fun getTrainComplete(detailBean: TrainDetailBean): Boolean {
    // A detail without train data counts as not complete.
    val trainData = detailBean.getTrainData() ?: return false
    val versionCode: Int = detailBean.getVersionCode()
    // Details with versionCode below 3 count as complete when the course is 100 percent finished.
    // Newer ones compare days: trainDay 28 with finishDayCount 28 is complete.
    if (versionCode < 3) {
      return trainData.getCourseFinPer() == 100
    }
    return detailBean.getTrainDay() == trainData.getFinishDayCount()
  }

  /**
   * 训练完成后更新训练状态
   */
  fun updateTrainStatus(userTrainId: Int) {
    val view = `view` ?: return
    val context = view.context() ?: return

     // Sends status 2 for the plan. This is reached from loadTrainDetail once getTrainComplete
     // returns true.
     trainApi.updateTrainStatus2(2, userTrainId, "", "").subscribe(object : SimpleDisposableObserver<Boolean>(context) {
        override fun onNext(t: Boolean) {
          super.onNext(t)
          // Refreshing stops on both paths, but only success posts the update event.
          view.setRefreshing(false)
          org.greenrobot.eventbus.EventBus.getDefault().post(ShareHolders.Unit())
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          Logger.d("${CydeTorPresenter::class.simpleName} updateTrainStatusComplete()出错${e.message}")
          view.setRefreshing(false)
        }
      })
  }

  /**
   * Requests the plan detail with the cached weight, then either shows it or marks the plan
   * complete.
   */
  fun loadTrainDetail(userTrainId: Int) {
    val view = `view` ?: return
    val context = view.context() ?: return

     trainApi.getTrainDetail2(userTrainId, userWeight).subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDetailBean>>(context) {
        override fun onNext(t: HttpResponse<TrainDetailBean>) {
          super.onNext(t)
          // Loading is dismissed before the null check, so the spinner also goes away when data is
          // null.
          view.dismissLoading()

          val trainDetailBean = t.data ?: return

          // A completed plan is never shown. Its status is updated instead.
          if (this@CydeTorPresenter.getTrainComplete(trainDetailBean)) {
            updateTrainStatus(userTrainId)
          } else {
            view.showTrainDetail(trainDetailBean)
          }
        }

        override fun onStart() {
          super.onStart()
          view.showLoading()
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view.dismissLoading()
        }
      })
  }

  /**
   * On success this reloads the last state and the special plans, then posts a ValueHolder event.
   */
  override fun adjustMenstruation(dayIndex: Int, skipType: Boolean, weekIndex: Int) {
    val view = `view` ?: return
    val context = view.context() ?: return

     trainApi.adjustMenstruation(dayIndex, skipType, weekIndex).subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(context) {
        override fun onNext(t: HttpResponse<String>) {
          super.onNext(t)
          // This passes true to checkIsAskSuccess, while saveTrainRecord and the recommendation
          // calls pass false.
          if (t.checkIsAskSuccess(true)) {
            this@CydeTorPresenter.loadLastTrainState()
            this@CydeTorPresenter.loadSpecialPlans()

            org.greenrobot.eventbus.EventBus.getDefault().post(ModelHolder.ValueHolder())

            // The finish status is shown only when skipType is false.
            if (!skipType) {
              view.showFinishStatus(true)
            }
          } else {
            // A failed check and a request error both show the same timeout toast.
            view.showToastStr(context.getString(R.string.service_time_out_cn))
          }
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view.showToastStr(context.getString(R.string.service_time_out_cn))
        }
      })
  }

  /**
   * Despite its name, this sends a leave request: isAskLeave true sends 1 and false sends 2.
   */
  override fun loadCourseList(dayIndex: Int, isAskLeave: Boolean, weekIndex: Int) {
    val view = `view` ?: return
    val context = view.context() ?: return

     trainApi.askForLeave2(dayIndex, weekIndex, if (isAskLeave == false) 2 else 1).subscribe(object : SimpleDisposableObserver<HttpResponse<Boolean>>(context) {
        override fun onNext(t: HttpResponse<Boolean>) {
          super.onNext(t)
          if (t.checkIsAskSuccess(true)) {
            this@CydeTorPresenter.loadLastTrainState()
            this@CydeTorPresenter.loadSpecialPlans()

            // Unlike adjustMenstruation, this posts an EventHolder event.
            org.greenrobot.eventbus.EventBus.getDefault().post(ModelHolder.EventHolder())
          } else {
            view.showToastStr(context.getString(R.string.service_time_out_cn))
          }
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view.showToastStr(context.getString(R.string.service_time_out_cn))
        }
      })
  }

  /**
   * Requests an extra or make-up training with the cached weight and hands the returned rows to
   * the course list.
   */
  override fun saveTrainRecord(userTrainId: Int, trainId: String?, makeUpDay: Int, originalTrainNum: Int) {
    val view = `view` ?: return
    val context = view.context() ?: return

     trainApi.getExtraTrain(userTrainId, trainId, makeUpDay, originalTrainNum, userWeight).subscribe(object : SimpleDisposableObserver<HttpResponse<TrainRehearseBean>>(context) {
        override fun onNext(t: HttpResponse<TrainRehearseBean>) {
          super.onNext(t)
          if (t.checkIsAskSuccess(false)) {
            // The rows are read from data once the success check passes.
            val trainDetail = t.data.rows
            view.showCourseList(trainDetail)
          } else {
            view.showToastStr(context.getString(R.string.service_time_out_cn))
          }
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view.showToastStr(context.getString(R.string.service_time_out_cn))
        }
      })
  }

  /**
   * 获取推荐运动饮食信息
   */
  fun loadRecommendSportFood() {
    // Only the view is required here, because the observer uses the application context.
    val view = `view` ?: return

    // The day sent is whatever the view reports as its current day.
    NewTargetRepository().getNewTargetRecommend2(
      view.getCurrentDay(), userWeight
    ).subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<NewTargetRecommendSportFoodBean>>(AppContextHolder.getApp()) {
        override fun onNext(t: HttpResponse<NewTargetRecommendSportFoodBean>) {
          super.onNext(t)
          if (t.checkIsAskSuccess(false)) {
            view.showRecommendFood(t.data)
          }
          // Loading is dismissed even when the success check fails.
          view.dismissLoading()
        }

        override fun onStart() {
          super.onStart()
          view.showLoading()
        }

        override fun onError(e: Throwable) {
          super.onError(e)
          view.dismissLoading()
        }
      })
  }

  /**
   * Fetches the target plan on the io scheduler and delivers the result on the main thread. Errors
   * get only the base observer's handling.
   */
  private fun fetchNewTarget() {
     NewTargetRepository().getTargetPlanSafe().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(AppContextHolder.getApp()) {
        override fun onNext(t: HttpResponse<NewTargetBean>) {
          super.onNext(t)
          // Only a successful response with status 0 shows the target and chains the
          // recommendation load.
          if (t.checkIsAskSuccess(false) && (t.data.status == 0)) {
            // The view is read through the property here, so a null view skips the display.
            view?.showTargetInfo(t.data)
            loadRecommendSportFood()
          }
        }
      })
  }

  /**
   * 加载对应的 特训计划列表
   */
  fun loadSpecialPlans() {
    // Uses a bare Observer, so failures are logged but never shown, and the Disposable is not
    // kept.
    val view = `view` ?: return
    view.context() ?: return

     trainApi.listSpecialPlans(1).subscribe(object : Observer<HttpResponse<SpecialPlanListBean>> {
        override fun onNext(t: HttpResponse<SpecialPlanListBean>) {
          // Results for a finishing view are ignored.
          if (view.isFinish()) {
            return
          }

          val planListSpecialBean = t.data
          // Success needs both non-null data and result code 0. Otherwise the server's msgcn is
          // shown as a toast.
          if (planListSpecialBean != null && (t.result.code == 0)) {
            view.showSpecialPlans(planListSpecialBean)
          } else {
            Logger.d(SpecialTrainPresenter::class.simpleName + " listSpecial()失败" + t.result)
            view.showToastStr(t.result.msgcn)
          }
        }

        override fun onError(e: Throwable) {
          Logger.d(SpecialTrainPresenter::class.simpleName + " listSpecial()出错" + e.message)
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }
      })
  }

  /**
   * 特训计划预览
   */
  fun specialTrainPreview2(specialPlanId: Int, dayIndex: Int) {
    // The same stored-user-id guard as loadLastTrainState stops the preview request.
    if (UserInfoUtil.getInstance().getStoredUId() == 199999999) {
      return
    }

    val view = `view` ?: return

    view.context() ?: return

     // The preview is bound to the view only when data is non-null and the code is 0.
     trainApi.getSpecialTrainPreview(specialPlanId, dayIndex).subscribe(object : Observer<HttpResponse<TrainDetailBean>> {
        override fun onNext(t: HttpResponse<TrainDetailBean>) {
          val trainPreviewBean = t.data
          if (trainPreviewBean != null && (t.result.code == 0)) {
            view.bindTrainDetail(trainPreviewBean)
          } else {
            Logger.d(SpecialTrainPresenter::class.simpleName + " specialTrainPreview()失败" + t.result)
            view.showToastStr(t.result.msgcn)
          }
        }

        override fun onError(e: Throwable) {
          Logger.d(SpecialTrainPresenter::class.simpleName + " specialTrainPreview()出错" + e.message)
          // Errors are turned into a message by HttpExceptionHelper, and the toast appears only
          // when that message has a value.
          val msg = HttpExceptionHelper.handleException(AppContextHolder.getApp(), e).msg
          if (StringUtil.hasValue(msg)) {
            view.showToastStr(msg)
          }
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }
      })
  }

  /**
   * 生成训练预览的 html 分享参数
   */
  fun createTrainPreviewHtmlShareParam(specialPlanPreviewBean: TrainDetailBean) {
    // The whole preview bean is serialized to JSON with fastjson and sent as a SPORT_PLAN share
    // request.
    val view = `view` ?: return
    view.context() ?: return

     sportFoodApi.getShareHtml(JSON.toJSONString(specialPlanPreviewBean), HtmlShareTypeEnum.SPORT_PLAN).subscribe(object : Observer<HttpResponse<HtmlShareBean>> {
        override fun onNext(t: HttpResponse<HtmlShareBean>) {
          val shareBean = t.data
          if (shareBean != null && (t.result.code == 0)) {
            // The dialog receives both the original preview bean and the returned share data.
            view.showShareDialog(specialPlanPreviewBean, shareBean)
          } else {
            Logger.d(SpecialTrainPresenter::class.simpleName + " createTrainPreviewHtmlShareParam()失败" + t.result)
            view.showToastStr(t.result.msgcn)
          }
        }

        override fun onError(e: Throwable) {
          Logger.d(SpecialTrainPresenter::class.simpleName + " createTrainPreviewHtmlShareParam()出错" + e.message)
          // Handles errors the same way as specialTrainPreview2.
          val msg = HttpExceptionHelper.handleException(AppContextHolder.getApp(), e).msg
          if (StringUtil.hasValue(msg)) {
            view.showToastStr(msg)
          }
        }

        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }
      })
  }

  /**
   * 按天跳过训练
   */
  fun skipTrainByDay2(skipedDay: Int, dayIndex: Int, weekIndex: Int, trainIndex: Int, fragmentAppear: Boolean) {
    // Code 0 with data true refreshes using the fragmentAppear flag. Code 0 with data false shows
    // the skip-failed toast. Any other code shows the server's message.
    val view = `view` ?: return
    val context = view.context() ?: return

     trainApi.skipTrainByDay3(skipedDay, dayIndex, weekIndex, trainIndex).subscribe(object : Observer<HttpResponse<Boolean>> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: HttpResponse<Boolean>) {
          if (t.result.code == 0) {
            if (t.data) {
              view.setRefreshing(fragmentAppear)
            } else {
              view.showToastStr(context.getString(R.string.sport_skip_fail))
            }
          } else {
            Logger.d(SpecialTrainPresenter::class.simpleName + " skipTrainByDay()失败" + t.result)
            view.showToastStr(t.result.msgcn)
          }
        }

        // Request errors are only logged.
        override fun onError(e: Throwable) {
          Logger.d(SpecialTrainPresenter::class.simpleName + " skipTrainByDay()出错" + e.message)
        }

        override fun onComplete() {
        }
      })
  }

  /**
   * Maps 1 to 7 onto the Chinese weekday characters, with 7 as Sunday (日). Any other value gives
   * an empty string.
   */
  fun toChineseWeekday(day: Int): String {
    return when (day) {
      1 -> "一"
      2 -> "二"
      3 -> "三"
      4 -> "四"
      5 -> "五"
      6 -> "六"
      7 -> "日"
      else -> ""
    }
  }
}
