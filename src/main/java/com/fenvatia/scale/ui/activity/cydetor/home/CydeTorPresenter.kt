/*
 * Presents the training home screen: it sends each user action to TrainModel or RecipeModel and
 * routes every reply to the ITrainView it was built with. Most calls go ahead only while the view
 * gives back a context. The replies come to small observer classes or anonymous Observers, which
 * show or hide loading, fill the view, or show a toast. Two pieces of state are shared between
 * calls. The screen width is taken in initData and sent with detail and rehearse requests, and the
 * last training state is cached by loadTrainLastState for openTrainSetup to read later.
 */
package com.fenvatia.scale.ui.activity.cydetor.home

import android.content.Context

import com.alibaba.fastjson.JSON
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.common.HttpExceptionHelper
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.common.UserManager
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.activity.cydetor.bean.ShareTrainPreviewBean
import com.fenvatia.scale.ui.activity.cydetor.bean.SpecialPlanListBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainLastStateBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainRehearseBean
import com.fenvatia.scale.ui.activity.cydetor.home.CydeTorContract.ITrainPresenter
import com.fenvatia.scale.ui.activity.cydetor.home.CydeTorContract.ITrainView
import com.fenvatia.scale.ui.activity.cydetor.set.TrainDevice
import com.fenvatia.scale.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.scale.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.scale.ui.activity.cydetor.set.TrainRun
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.scale.ui.activity.cydetor.set.post.NewTrainPostActivity
import com.fenvatia.scale.ui.activity.cydetor.set.presenter.SpecialPlanPresenter
import com.fenvatia.scale.ui.activity.cydetor.set.step.NewTrainSetActivity
import com.fenvatia.scale.ui.activity.main.recipe.RecipeModel
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeFastDietDaysBean
import com.fenvatia.utils.common.StringUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.net.URLEncoder

import timber.log.Timber

import logging.Logger

class CydeTorPresenter(val view: ITrainView?) : ITrainPresenter {

    /**
     * Created lazily on first use, so a presenter that never sends a training request never builds
     * the model.
     */
    private val trainModel by lazy { TrainModel() }

    private val recipeModel by lazy { RecipeModel() }

    /**
     * Filled by the doOnNext in loadTrainLastState before its observer runs, and stays null until
     * a reply with data arrives. openTrainSetup treats null as having no earlier setup.
     */
    private var lastTrainState: TrainLastStateBean? = null

    /**
     * Stays 0 until initData runs, so any detail or rehearse request sent before that carries a
     * width of 0.
     */
    private var screenWidth: Float = 0f

    /**
     * The width is read first so that later requests can pass it on. The last state and the
     * special plans are then requested separately, and their replies may come back in either
     * order.
     */
    override fun initData() {
        screenWidth = CourseUtils.getScreenSize(MainApplication.mContext)[0].toFloat()
        loadTrainLastState()
        loadSpecialPlans()
    }

    override fun updateTrainDay(trainId: Int, isOpen: Boolean, dayIndex: Int) {
        // The outcome goes to UpdateTrainDayObserver along with isOpen, so the reply can be told
        // apart by which way the day was toggled.
        view?.context()?.let { context ->
            trainModel.updateTrainDay(trainId, isOpen, dayIndex)
                .subscribe(UpdateTrainDayObserver(context, this, isOpen))
        }
    }

    override fun loadFastDietDays(type: Int) {
        // type is not sent with the request. It is kept in FastDietDaysObserver to decide which
        // screen opens once the dates arrive.
        view?.context()?.let { context -> 
            recipeModel.getFastDietDays()
                .subscribe(FastDietDaysObserver(context, type, this))
        }
    }

    private fun checkTrainComplete(bean: TrainDetailBean): Boolean {
        val trainDetailData: TrainDetailBean.TrainDataBean? = bean.trainData
        // Older data (versionCode below 3) counts as complete only at 100 percent. Newer data
        // compares days instead, so versionCode 3 with trainDay 21 and finishDayCount 20 gives
        // false. Missing trainData is always incomplete.
        return when {
            trainDetailData == null -> false
            bean.versionCode < 3 -> trainDetailData.courseFinPer == 100
            else -> bean.trainDay == trainDetailData.finishDayCount
        }
    }

    private fun fetchTrainDetail(trainId: Int) {
        view?.context()?.let { context ->
            trainModel.getTrainDetail(trainId, screenWidth)
                .subscribe(TrainDetailObserver(context, this, trainId))
        }
    }

    /**
     * index holds the trainId given by fetchTrainDetail. On a completed plan it is passed on to
     * startTrainPlan instead of showing the detail.
     */
    private class TrainDetailObserver(
        context: Context,
        private val presenter: CydeTorPresenter,
        private val index: Int
    ) : ContextSubscriber<HttpResponse<TrainDetailBean>>(context) {

        override fun onStart() {
            super.onStart()
            presenter.view?.showLoading()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view?.dismissLoading()
        }

        override fun onNext(t: HttpResponse<TrainDetailBean>) {
            super.onNext(t)
            presenter.view?.dismissLoading()
            // A reply with null data hides the loading indicator and shows nothing else.
            t.data?.let { data ->
                if (presenter.checkTrainComplete(data)) {
                    presenter.startTrainPlan(index)
                } else {
                    presenter.view?.showTrainDetail(data)
                }
            }
        }
    }

    override fun rehearseTrain(planId: Int, content: String?, count: Int, duration: Int) {
        view?.context()?.let { context ->
            trainModel.rehearseTrain(planId, content, count, duration, screenWidth)
                .subscribe(RehearseObserver(context, this))
        }
    }

    /**
     * The boolean becomes the numeric status sent to the server: open gives 1, and closed gives 2.
     */
    override fun switchTrainState(trainId: Int, isOpen: Boolean, dayIndex: Int) {
        view?.context()?.let { context ->
            val status = if (isOpen) 1 else 2
            trainModel.updateTrainStatus(trainId, dayIndex, status)
                .subscribe(TrainActionObserver(context, this))
        }
    }

    /**
     * The request is sent only while the view has a context. An error is reported to the view as
     * false, so the screen gets an answer in either case, and loading is dismissed on both paths.
     */
    override fun checkTrainState(trainId: Int) {
        if (view?.context() != null) {
            trainModel.operateTrain(
                3, trainId, "", ""
            )
                .subscribe(object : HttpResponseObserver<Boolean>(MainApplication.mContext) {
                    override fun onStart() {
                        super.onStart()
                        view.showLoading()
                    }

                    override fun onNext(t: Boolean) {
                        super.onNext(t)
                        view.onCheckTrainState(t)
                        view.dismissLoading()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.onCheckTrainState(false)
                        view.dismissLoading()
                    }
                })
        }
    }

    /**
     * 加载专项计划
     */
    fun loadSpecialPlans() {
        val userId = UserManager.getInstance().getUserId()
        // The user id is read before the context check, so it is fetched even when no request is
        // sent.
        view?.context()?.let { context ->
            trainModel.listSpecial(userId)
                .subscribe(object : Observer<HttpResponse<SpecialPlanListBean>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: HttpResponse<SpecialPlanListBean>) {
                        // A reply that arrives after the view has begun finishing is dropped, so
                        // nothing touches a closing screen.
                        if (view.isFinish()) return
                        // Both a non-null body and result code 0 are needed. Otherwise the
                        // server's msgcn text is shown as a toast.
                        if (t.data != null && t.result.code == 0) {
                            view.showSpecialPlans(t.data!!)
                        } else {
                            Timber.d("${SpecialPlanPresenter::class.java.simpleName} listSpecial()失败${t.result}")
                            view.showToastStr(t.result.msgcn)
                        }
                    }

                    // Errors are only logged, so the user sees no message when the list fails to
                    // load.
                    override fun onError(e: Throwable) {
                        Timber.d("${SpecialPlanPresenter::class.java.simpleName} listSpecial()出错${e.message}")
                    }

                    override fun onComplete() {

                    }

                })
        }
    }

    /**
     * 加载最新的训练状态
     */
    fun loadTrainLastState() {
        // For user id 199999999 no request is made and lastTrainState keeps its value, so
        // openTrainSetup falls back to the setup page.
        if (UserManager.getInstance().getUserId() == 199999999) return

        view?.context()?.let { context ->
            trainModel.getTrainLastState()
                .doOnNext { lastTrainState = it.data }
                .subscribe(LoadTrainLastStateObserver(context, this))
        }
    }

    /**
     * Does nothing when ActivityStack has no current activity.
     */
    fun openTrainSetup(fastDietDaysBean: RecipeFastDietDaysBean) {
        ActivityStack.getInstance().getCurrentActivity()?.let { activity ->
            if (fastDietDaysBean.dateList?.isNotEmpty() == true || lastTrainState == null || lastTrainState?.weekDays.isNullOrBlank()) {
                // 进入训练设置页
                NewTrainSetActivity.start(
                    activity,
                    fastDietDaysBean,
                )
            } else {
                // 直接进应该上次设置进入训练设置结果页
                NewTrainPostActivity.start(
                    activity, buildTrainSetBean(lastTrainState!!),
                    true
                )
            }
        }
    }

    /**
     * The reply has two levels. Code 0 with data true reports isSkip back to the view, code 0 with
     * data false shows the skip-failed string, and any other code shows the server's msgcn.
     */
    fun skipTrainByDay2(trainId: Int, dayIndex: Int, count: Int, type: Int, isSkip: Boolean) {
        view?.context()?.let { context ->
            trainModel.skipTrainByDay(trainId, dayIndex, count, type)
                .subscribe(object : Observer<HttpResponse<Boolean>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: HttpResponse<Boolean>) {
                        if (t.result.code == 0) {
                            if (t.data) {
                                view.onSkipTrainByDay(isSkip)
                            } else {
                                view.showToastStr(context.getString(R.string.sport_skip_fail))
                            }
                        } else {
                            Timber.d("${SpecialPlanPresenter::class.java.simpleName} skipTrainByDay()失败${t.result}")
                            view.showToastStr(t.result.msgcn)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("${SpecialPlanPresenter::class.java.simpleName} skipTrainByDay()出错${e.message}")
                    }

                    override fun onComplete() {

                    }

                })
        }
    }

    /**
     * The whole detail bean is serialized with fastjson and sent to build the share parameters. On
     * success the view gets the original bean together with the returned preview data.
     */
    fun shareTrainPreview(b: TrainDetailBean) {
        view?.context()?.let { context ->
            trainModel.createTrainPreviewHtmlShareParam(JSON.toJSONString(b))
                .subscribe(object : Observer<HttpResponse<ShareTrainPreviewBean>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: HttpResponse<ShareTrainPreviewBean>) {
                        if (t.data != null && t.result.code == 0) {
                            view.showSharePreview(b, t.data!!)
                        } else {
                            Timber.d("${SpecialPlanPresenter::class.java.simpleName} createTrainPreviewHtmlShareParam()失败${t.result}")
                            view.showToastStr(t.result.msgcn)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("${SpecialPlanPresenter::class.java.simpleName} createTrainPreviewHtmlShareParam()出错${e.message}")
                        //返回提示语
                        val errorMsg: String =
                            HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, e).msg
                        if (StringUtils.isNotEmpty(errorMsg)) {
                            view.showToastStr(errorMsg)
                        }
                    }

                    override fun onComplete() {

                    }

                })
        }
    }

    fun loadSpecialTrainPreview(trainId: Int, planDay: Int) {
        val userId = UserManager.getInstance().getUserId()
        // The same user id check as in loadTrainLastState applies here, so for 199999999 the
        // preview request is skipped entirely.
        if (userId == 199999999) return

        view?.context()?.let { context ->
            trainModel.specialTrainPreview(trainId, planDay, userId)
                .subscribe(object : Observer<HttpResponse<TrainDetailBean>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: HttpResponse<TrainDetailBean>) {
                        if (t.data != null && t.result.code == 0) {
                            view.showSpecialTrainPreview(t.data!!)
                        } else {
                            Timber.d("${SpecialPlanPresenter::class.java.simpleName} specialTrainPreview()失败${t.result}")
                            view.showToastStr(t.result.msgcn)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("${SpecialPlanPresenter::class.java.simpleName} specialTrainPreview()出错${e.message}")
                        //返回提示语
                        val errorMsg: String =
                            HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, e).msg
                        if (StringUtils.isNotEmpty(errorMsg)) {
                            view.showToastStr(errorMsg)
                        }
                    }

                    override fun onComplete() {

                    }

                })
        }
    }

    /**
     * Each setting has a fallback when the stored value is missing or unknown. For example, a null
     * sportRate gives JUNIOR and a null durationEachTrain gives TWENTY. A KEEP goal forces the
     * grade to NONE whatever sportRate holds.
     */
    private fun buildTrainSetBean(bean: TrainLastStateBean): TrainSetBean {
        val retBean = TrainSetBean()
        retBean.targetSet = TrainTarget.fromValue(bean.goal)
        retBean.runSet = if (bean.addRuning == 1) TrainRun.ADD_RUN else TrainRun.NONE_RUN
        retBean.gradeSet = if (TrainTarget.fromValue(bean.goal) == TrainTarget.KEEP) {
            TrainGrade.NONE
        } else {
            bean.sportRate?.let { rate ->
                TrainGrade.fromValue(rate.toInt()) ?: TrainGrade.JUNIOR
            } ?: TrainGrade.JUNIOR
        }
        retBean.durationSet = bean.durationEachTrain?.let { duration ->
            TrainDuration.fromValue(duration.toInt()) ?: TrainDuration.TWENTY
        } ?: TrainDuration.TWENTY
        // Each device flag is true when smartDevices contains the string form of that device's
        // value. A null smartDevices leaves both flags false.
        retBean.deviceSet = TrainDuration.TrainSetDeviceIntervalBean(
            bean.smartDevices?.contains(TrainDevice.ROPE.value.toString()) ?: false,
            bean.smartDevices?.contains(TrainDevice.FASCIA_GUN.value.toString()) ?: false
        )
        fillWeekDays(bean, retBean)
        Logger.d("===========$retBean")
        return retBean
    }

    /**
     * A blank or null weekDays leaves the weekday fields of bean1 as they were. Otherwise, if the
     * parsed list is [3,1,5], it is sorted to [1,3,5], weekdayCount becomes 3 and weekDayString
     * becomes "一、三、五".
     */
    private fun fillWeekDays(bean: TrainLastStateBean, bean1: TrainSetBean) {
        if (bean.weekDays.isNullOrBlank()) return
        val weekDaysList = FDJsonUtil.parseList(bean.weekDays, Int::class.java)
        val weekDays = weekDaysList.toIntArray()
        weekDays.sort()
        // weekDaySet stores the URL-encoded raw text, not the sorted numbers, so its order follows
        // the stored string.
        bean1.weekDaySet = URLEncoder.encode(bean.weekDays ?: "", "UTF-8")
        bean1.weekdayCount = weekDays.size
        val weekDayArray = arrayListOf<String>()
        for (d in weekDays) {
            weekDayArray.add(weekDayToChinese(d))
        }
        bean1.weekDayString = weekDayArray.joinToString("、")
    }

    /**
     * Maps 1 to 6 to the numerals for Monday to Saturday and 7 to 日 for Sunday. Any other number
     * gives an empty string, which leaves an empty slot in the joined text, so [1,8] becomes "一、".
     */
    private fun weekDayToChinese(d: Int): String {
        return when (d) {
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

    /**
     * Called directly and from TrainDetailObserver when a fetched plan is already complete. The
     * reply is handled by StartTrainPlanObserver.
     */
    fun startTrainPlan(trainId: Int) {
        view?.context()?.let { context ->
            trainModel.operateTrain(2, trainId, "", "")
                .subscribe(StartTrainPlanObserver(context, this))
        }
    }

    private class FastDietDaysObserver(
        private val context: Context,
        private val type: Int,
        private val presenter: CydeTorPresenter
    ) : ContextSubscriber<HttpResponse<RecipeFastDietDaysBean>>(context) {

        override fun onNext(t: HttpResponse<RecipeFastDietDaysBean>) {
            super.onNext(t)
            // Type 1 goes through openTrainSetup, which may skip to the result page. Type 2 always
            // opens the setup page, and any other type does nothing with the reply.
            when (type) {
                1 -> presenter.openTrainSetup(t.data)
                2 -> NewTrainSetActivity.start(context, t.data)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            Timber.d("获取轻断食日期异常 $e")
            presenter.view?.showToastStr(context.getString(R.string.service_time_out_cn))
        }
    }

    private class TrainActionObserver(
        private val context: Context,
        private val presenter: CydeTorPresenter
    ) : ContextSubscriber<HttpResponse<Boolean>>(context) {

        /**
         * On success both the last state and the special plans are reloaded, so the home screen
         * and the cached lastTrainState reflect the changed status.
         */
        override fun onNext(t: HttpResponse<Boolean>) {
            super.onNext(t)
            if (t.checkIsAskSuccess(true)) {
                presenter.loadTrainLastState()
                presenter.loadSpecialPlans()
            } else {
                presenter.view?.showToastStr(context.getString(R.string.service_time_out_cn))
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view?.showToastStr(context.getString(R.string.service_time_out_cn))
        }
    }

    private class RehearseObserver(
        private val context: Context,
        private val presenter: CydeTorPresenter
    ) : ContextSubscriber<HttpResponse<TrainRehearseBean>>(context) {

        override fun onNext(t: HttpResponse<TrainRehearseBean>) {
            super.onNext(t)
            // On success the rehearsed rows are passed to the view. On failure, or on error below,
            // the timeout string is shown instead.
            if (t.checkIsAskSuccess(false)) {
                presenter.view?.showRehearseRows(t.data.rows)
            } else {
                presenter.view?.showToastStr(context.getString(R.string.service_time_out_cn))
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view?.showToastStr(context.getString(R.string.service_time_out_cn))
        }
    }
}
