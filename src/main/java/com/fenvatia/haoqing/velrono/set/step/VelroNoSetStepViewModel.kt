/*
 * Backs the weight-target setup screen in two stages. loadWeightChart reads the current user's
 * weight chart into the fat, level and score LiveData, then calls loadFavoriteFoods, whose result
 * decides dataReady. saveTarget takes the bean given earlier to setTargetBean and sends one of
 * three requests (upgrade, maintain, or gain/reduce), each answered by its own private observer.
 * Each observer stores the returned target locally, reports it or posts an event, and sets
 * saveDone to true. Load failures go to errorMessage, while save failures go to the base class's
 * message LiveData.
 */
package com.fenvatia.haoqing.velrono.set.step

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.util2.BmiUtil
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.VelroNoQAFavoriteFoodBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAFavoriteFoodListBean
import appcontext.AppContextHolder
import core.CoreProvidedType
import app.date.NumberUtils
import app.date.StringUtil
import app.device.WeightRepository
import target.TargetCreateEvent
import app.locator.BodyLocator
import app.logging.FileLogger
import medal3.MedalService
import medal3.resolve
import app.di4.PlusMemberService
import app.di4.RepositoryProvider
import org.greenrobot.eventbus.EventBus
import app.velrono.repository.VelroNoRepository
import app.scale.service.toProfileService
import app.target.save.TargetSaveActions
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

/**
 * 体重目标设置页 ViewModel
 * - 负责加载体成分数据、常吃的水果蔬菜等
 * - 负责保存目标计划（Upgrade/Adjust/Maintain/Reduce）
 */
class VelroNoSetStepViewModel : BaseViewModel() {

    /**
     * Holds the plan that saveTarget sends; it is filled only by setTargetBean, and while it is
     * null saveTarget returns at once without any request.
     */
    private val targetLive = MutableLiveData<NewTargetBean>()

    /**
     * Set to false when the weight chart is missing or the food request fails. Set to true after
     * any onNext of the food request, even one whose response check fails.
     */
    private val dataReadyLive = MutableLiveData<Boolean>()
    /**
     * Carries only errors from the loading stage; the save observers write to the inherited
     * message instead.
     */
    private val errorLive = MutableLiveData<String?>()

    // 目标本体信息：进入方式/脂肪等级/健康分/是否有脂肪
    private val enterModeLive = MutableLiveData(NewTargetSetSourceEnum.WEIGHT_TARGET)
    /**
     * Receives 2 directly when the chart has no positive fat value; otherwise it receives the
     * profile service's calcLevel result.
     */
    private val fatLevelLive = MutableLiveData<Int>()
    private val scoreLive = MutableLiveData<Int>()
    private val hasFatLive = MutableLiveData<Boolean>()

    // 喜欢的食物：水果/蔬菜
    private val fruitLive =
        MutableLiveData<List<VelroNoQAFavoriteFoodBean>>()

    private val vegetableLive =
        MutableLiveData<List<VelroNoQAFavoriteFoodBean>>()
    /**
     * Every observer sets this to true on a successful response check, and nothing in this class
     * sets it back to false.
     */
    private val saveDoneLive = MutableLiveData<Boolean>()

    // enter mode

    fun setEnterMode(enterMode: NewTargetSetSourceEnum) {
        // postValue updates the value later on the main thread, so a read of enterModeLive.value
        // right after this call can still return the previous value, which starts as
        // WEIGHT_TARGET.
        this.enterModeLive.postValue(enterMode)
    }

    // target bean

    fun setTargetBean(targetBean: NewTargetBean) {
        // Uses setValue, so callers must be on the main thread, and the bean is readable by
        // saveTarget as soon as this returns.
        this.targetLive.value = targetBean
    }

    // error message
    val errorMessage: LiveData<String?> get() = errorLive

    val vegetables: LiveData<List<VelroNoQAFavoriteFoodBean>>
        get() = vegetableLive

    val fruits: LiveData<List<VelroNoQAFavoriteFoodBean>>
        get() = fruitLive

    // fat level / health score / has fat
    val fatLevel: LiveData<Int> get() = fatLevelLive

    val score: LiveData<Int> get() = scoreLive

    val hasFat: LiveData<Boolean> get() = hasFatLive

    // load user's weight chart data for qa page

    fun loadWeightChart() {
        // The same profile service gives the chart, the level and the score for this user id, so
        // all three values describe one chart.
        val currentUser = UserInfoUtil.getInstance().getCurrentUser()
        val weightRepository = WeightRepository.DEFAULT
        val weightChart: WeightChart? =
            weightRepository.toProfileService().getWeightChart(currentUser.getUserId())
        // Without a chart the screen is marked not ready and shown the weighing warning text, and
        // the food list is never requested.
        if (weightChart == null) {
            dataReadyLive.value = false
            errorLive.value = ResourceUtils.getString(R.string.weight_target_question_weighing_waring_tip)
            return
        }
        // Only a strictly positive fat value counts, so a reading of 0.0 leaves hasFat false.
        hasFatLive.value = weightChart.getFat() > 0.0f

        // For example, fat 0.0 gives level 2 without calling calcLevel, while fat 18.5 gives
        // whatever calcLevel returns for this chart and user.
        fatLevelLive.value = if (weightChart.getFat() <= 0.0f) 2 else weightRepository.toProfileService()
            .calcLevel(weightChart, currentUser)

        // The score is computed whether or not fat is present.
        scoreLive.value = weightRepository.toProfileService()
            .calcScore(weightChart, currentUser)
        // The food request runs only after the body values are set, and its callbacks are what set
        // dataReady to true or false.
        loadFavoriteFoods()
    }


    // save target plan

    fun saveTarget(
        isChange: Boolean,
        isMaintain: Boolean,
        isLocal: Boolean,
        isUpgrade: Boolean,
    ) {
        // Returns without any feedback or LiveData change when setTargetBean has not been called.
        val target: NewTargetBean = targetLive.value ?: return
        // The upgrade path ignores isChange and isMaintain. isLocal is what CreateTargetObserver
        // receives as its isChange flag.
        if (isUpgrade) {
            VelroNoRepository().upgradeAiTarget(target)
                .subscribe(
                    CreateTargetObserver(
                        isLocal,
                        this,
                        target,
                        AppContextHolder.getApplication()
                    )
                )
            return
        }

        // The type is used only by saveAiTarget on the non-local paths. It starts at 1 for a new
        // plan and 0 for a change.
        var type = if (!isChange) 1 else 0
        val coreProvided = BodyLocator.resolve(CoreProvidedType)
        val currentTarget: NewTargetBean? = coreProvided.getNewTargetBean()
        // An unfinished current plan can override the type. With type 1 and status 0 it becomes 1
        // in all cases. With type 2 and status 0 it becomes 1 only when isChange is true, e.g.
        // isChange true gives 0, then 1. With status 1 it stays 0.
        if (currentTarget != null) {
            if (currentTarget.type == 1 && currentTarget.status == 0) {
                type = 1
            }
            if (currentTarget.type == 2 && currentTarget.status == 0) {
                if (isChange) {
                    type = 1
                }
            }
        }
        // Maintain plans use changeKeepTarget when local and saveAiTarget otherwise, and both
        // report to SaveTargetObserver, which receives isLocal as its isChange flag.
        if (isMaintain) {
            if (isLocal) coreProvided.changeKeepTarget(target)
                .subscribe(
                    SaveTargetObserver(
                        isLocal,
                        this,
                        AppContextHolder.getApplication()
                    )
                )
            else VelroNoRepository().saveAiTarget(target, type).subscribe(
                SaveTargetObserver(
                    isLocal,
                    this,
                    AppContextHolder.getApplication()
                )
            )
        } else {
            // Other plans use changeTarget2 when local and saveAiTarget otherwise, and both report
            // to ReduceTargetObserver, which receives isLocal as its isChange flag.
            if (isLocal) coreProvided.changeTarget2(target)
                .subscribe(
                    ReduceTargetObserver(
                        isLocal,
                        this,
                        AppContextHolder.getApplication()
                    )
                )
            else VelroNoRepository().saveAiTarget(target, type).subscribe(
                ReduceTargetObserver(
                    isLocal,
                    this,
                    AppContextHolder.getApplication()
                )
            )
        }
    }

    /**
     * Called only by CreateTargetObserver. It takes the requested bean for the weights and levels
     * and the stored bean for its target type.
     */
    private fun reportPlan(reqTarget: NewTargetBean, savedTarget: NewTargetBean) {
        // Any Throwable from the reporting is swallowed, so a reporting failure never stops the
        // observer from posting its event or setting saveDone.
        try {
            // Target type 2 reports a plan change with a suggested weight range. Every other type
            // reports progress with BMI and fat labels.
            if (savedTarget.targetType == 2) {
                val unit = UserInfoUtil.getInstance().weightUnit
                val isDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
                val user = UserInfoUtil.getInstance().currentUser
                val suggestRangeFrom: Int
                val suggestRangeTo: Int
                // BMI level 2 takes its range from the normal weight bounds for the user's height.
                // Any other level uses the current weight plus or minus 2.5, e.g. 60 becomes 57.5
                // to 62.5 before unit conversion and rounding.
                if (reqTarget.bmiLevel == 2) {
                    suggestRangeFrom = NumberUtils.roundToInt(
                        NumberUtils
                            .weightToFloat(
                                unit,
                                BmiUtil.minNormalWeight(user.height),
                                isDecimal
                            )
                    )
                    suggestRangeTo = NumberUtils.roundToInt(
                        NumberUtils
                            .weightToFloat(
                                unit,
                                BmiUtil.maxNormalWeight(user.height),
                                isDecimal
                            )
                    )
                } else {
                    suggestRangeFrom = NumberUtils.roundToInt(
                        NumberUtils
                            .weightToFloat(
                                unit,
                                reqTarget.currWeight - 2.5f,
                                isDecimal
                            )
                    )
                    suggestRangeTo = NumberUtils.roundToInt(
                        NumberUtils
                            .weightToFloat(
                                unit,
                                reqTarget.currWeight + 2.5f,
                                isDecimal
                            )
                    )
                }
                // Unlike the suggested range, the min and max weights are rounded as stored, with
                // no unit conversion.
                val minWeight = NumberUtils.roundToInt(reqTarget.minWeight)
                val maxWeight = NumberUtils.roundToInt(reqTarget.maxWeight)
                // Falls back to WEIGHT_TARGET's code when the LiveData holds nothing or its
                // enterMode is null.
                val enterMode =
                    if (enterModeLive.value?.enterMode != null) enterModeLive.value!!.enterMode else NewTargetSetSourceEnum.WEIGHT_TARGET.enterMode
                TargetSaveActions.reportPlanChange(
                    savedTarget,
                    reqTarget,
                    false,
                    false,
                    minWeight,
                    maxWeight,
                    suggestRangeFrom,
                    suggestRangeTo,
                    enterMode
                )
            } else {
                // BMI levels 1 to 5 get Chinese labels, and any other value, including 0, gets
                // "无".
                val bmiDesc = when (reqTarget.bmiLevel) {
                    1 -> "偏瘦"
                    2 -> "正常"
                    3 -> "偏胖"
                    4 -> "肥胖"
                    5 -> "极胖"
                    else -> "无"
                }

                // Fat levels 1 to 4 get labels. Other values get "无", so this table has no entry
                // for 5, unlike the BMI one.
                val fatDesc = when (reqTarget.fatLevel) {
                    1 -> "偏低"
                    2 -> "正常"
                    3 -> "偏胖"
                    4 -> "肥胖"
                    else -> "无"
                }

                val enterMode =
                    if (enterModeLive.value?.enterMode != null) enterModeLive.value!!.enterMode else NewTargetSetSourceEnum.WEIGHT_TARGET.enterMode
                TargetSaveActions.reportPlanProgress(
                    savedTarget,
                    reqTarget,
                    false,
                    false,
                    0,
                    false,
                    enterMode,
                    bmiDesc,
                    fatDesc
                )
            }
        } catch (_: Throwable) {
        }
    }


    // load favorite foods

    fun loadFavoriteFoods() {
        // A new repository is created for each call, and the lists are replaced only through this
        // callback.
        VelroNoRepository().getVelroNoQaFavoriteFoodList()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<VelroNoQAFavoriteFoodListBean>>(
                    AppContextHolder.getApplication()
                ) {
                override fun onNext(response: HttpResponse<VelroNoQAFavoriteFoodListBean>) {
                    super.onNext(response)
                    // A failed check keeps the previous lists. A successful one replaces both
                    // lists and turns a null list into an empty list, so observers never get null
                    // from a success.
                    if (response.checkIsAskSuccess(false)) {
                        fruitLive.value = response.data.fruit ?: ArrayList()
                        vegetableLive.value = response.data.vegetables ?: ArrayList()
                    }
                    val emptyFruit = fruits.value?.isEmpty() ?: true
                    val emptyVeg = vegetables.value?.isEmpty() ?: true
                    // 无论是否取到水果，都允许后续页面操作
                    dataReadyLive.value = true
                }

                // Marks the screen not ready. A non-blank server message from HttpResultError is
                // preferred, and otherwise the converted exception's message is used.
                override fun onError(e: Throwable) {
                    dataReadyLive.value = false
                    val exception =
                        HttpExceptionHelper.convert(AppContextHolder.getApplication(), e)
                    if (e is HttpResultError) {
                        if (StringUtil.hasValue(e.msg)) {
                            errorLive.setValue(e.msg)
                        } else {
                            errorLive.setValue(exception.msg)
                        }
                        return
                    }
                    errorLive.setValue(exception.msg)
                }
            })
    }

    /**
     * Exposes the entry mode that reportPlan reads when it chooses the value to report.
     */
    val enterMode: LiveData<NewTargetSetSourceEnum>
        get() = enterModeLive

    val dataReady: LiveData<Boolean>
        get() = dataReadyLive
    val target: LiveData<NewTargetBean>
        get() = targetLive

    val saveDone: LiveData<Boolean>
        get() = saveDoneLive

    /**
     * 基础版升级 AI 体重目标 观察者
     */
    private class CreateTargetObserver(
        private val isChange: Boolean,
        private val viewModel: VelroNoSetStepViewModel,
        private val target: NewTargetBean,
        application: Application?
    ) : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(
        application
    ) {
        /**
         * Stores the upgraded plan, reports it, and posts it through TargetSaveActions instead of
         * posting to EventBus directly.
         */
        override fun onNext(response: HttpResponse<NewTargetBean>) {
            FileLogger.debug(
                "lena",
                "  基础版升级 AI 体重目标 isChange: $isChange  t onNext $response"
            )
            // A failed check returns before the medal, the local save and saveDone, so the upgrade
            // leaves no change in any state.
            if (!response.checkIsAskSuccess(false)) {
                return
            }

            // The medal unlock runs before the save, so it happens even when saveTargetLocally
            // returns null.
            MedalService.DEFAULT.resolve().unlockMedals(6)

            // response.getData() is what gets persisted. The requested bean is kept only for the
            // report.
            val savedTarget: NewTargetBean? = BodyLocator.resolve(CoreProvidedType)
                .saveTargetLocally(AppContextHolder.getApplication(), response.getData())
            // The report needs both beans: the requested one for the weights and levels, and the
            // stored one for the target type.
            if (savedTarget != null) {
                viewModel.reportPlan(target, savedTarget)
            }

            // The flag passed on says whether the stored plan has target type 2, the same test
            // reportPlan uses to choose its report.
            if (savedTarget != null) {
                TargetSaveActions.saveTargetByFlag(
                    TargetCreateEvent(savedTarget, isChange),
                    savedTarget.targetType == 2
                )
            }
            // saveDone is set even when saveTargetLocally returned null and no report or event
            // was made. It is never reset to false here.
            viewModel.saveDoneLive.value = true
        }

        /**
         * Error messages are chosen the same way in all three observers. Only the log text
         * differs.
         */
        override fun onError(throwable: Throwable) {
            FileLogger.error(
                "lena",
                " 基础版升级 AI 体重目标 isChange: " + this.isChange + "  onError " + throwable
            )
            val exception =
                HttpExceptionHelper.convert(AppContextHolder.getApplication(), throwable)
            // Errors that are not HttpResultError skip the member check and the server message,
            // and use the converted or the generic text.
            if (throwable is HttpResultError) {
                // Error code 24001 clears the stored member status before the message is chosen,
                // and the message is still shown.
                if (throwable.code == 24001) {
                    RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
                        .clearMemberStatus()
                }
                if (StringUtil.hasValue(throwable.msg)) {
                    // Save errors go through BaseViewModel's message, not errorMessage.
                    // Preference order: server message, then converted message, then the generic
                    // create-plan error string.
                    viewModel.message.value = throwable.msg
                    return
                }
                if (exception.msg.isNotBlank()) {
                    viewModel.message.value = exception.msg
                    return
                }
                viewModel.message.value =
                    ResourceUtils.getString(R.string.new_target_create_plan_error)
                return
            }
            if (exception.msg.isNotBlank()) {
                viewModel.message.value = exception.msg
                return
            }
            viewModel.message.value =
                ResourceUtils.getString(R.string.new_target_create_plan_error)
        }
    }

    /**
     * 减脂计划 维持当前计划观察者
     */
    private class SaveTargetObserver(
        private val isChange: Boolean,
        private val viewModel: VelroNoSetStepViewModel, application: Application?
    ) : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(application) {
        /**
         * Handles the maintain path. It posts TargetCreateEvent straight to EventBus and does not
         * unlock a medal or report the plan.
         */
        override fun onNext(response: HttpResponse<NewTargetBean>) {
            FileLogger.debug(
                "lena",
                " 创建|调整 AI 维持 体重目标 isChange: $isChange saveTarget onNext $response"
            )
            // A failed check returns with saveDone unchanged and no message set.
            if (!response.checkIsAskSuccess(false)) {
                return
            }

            // The stored copy, not the response bean, is what the event carries.
            val target: NewTargetBean? = BodyLocator.resolve(CoreProvidedType)
                .saveTargetLocally(AppContextHolder.getApplication(), response.getData())
            // The event is posted only for a non-null saved target.
            if (target != null) {
                EventBus.getDefault().post(TargetCreateEvent(target, isChange))
            }
            // saveDone is set even when the local save returned null and no event was posted.
            viewModel.saveDoneLive.value = true
        }

        /**
         * Same order as CreateTargetObserver: member reset on 24001, then the server message, the
         * converted message, or the generic create-plan text.
         */
        override fun onError(throwable: Throwable) {
            FileLogger.error(
                "lena",
                " 创建|调整 AI 维持 体重目标 isChange: " + this.isChange + "  onError " + throwable
            )
            val exception =
                HttpExceptionHelper.convert(AppContextHolder.getApplication(), throwable)
            if (throwable is HttpResultError) {
                // Member status is cleared even when a server message follows.
                if (throwable.code == 24001) {
                    RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
                        .clearMemberStatus()
                }
                if (StringUtil.hasValue(throwable.msg)) {
                    viewModel.message.value = throwable.msg
                    return
                }
                if (exception.msg.isNotBlank()) {
                    viewModel.message.value = exception.msg
                    return
                }
                viewModel.message.value =
                    ResourceUtils.getString(R.string.new_target_create_plan_error)
                return
            }
            if (exception.msg.isNotBlank()) {
                viewModel.message.value = exception.msg
                return
            }
            viewModel.message.value =
                ResourceUtils.getString(R.string.new_target_create_plan_error)
        }
    }

    /**
     * 增减重计划创建 观察者
     */
    private class ReduceTargetObserver(
        private val isChange: Boolean,
        private val viewModel: VelroNoSetStepViewModel, application: Application?
    ) : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(application) {
        /**
         * Handles the gain and reduce path. It unlocks a medal like the upgrade path and posts
         * directly to EventBus like the maintain path.
         */
        override fun onNext(response: HttpResponse<NewTargetBean>) {
            FileLogger.debug(
                "lena",
                "  创建|调整 AI 增减重 体重目标 isChange: $isChange  t onNext $response"
            )
            // A failed check returns before the medal is unlocked and before saveDone changes.
            if (!response.checkIsAskSuccess(false)) {
                return
            }

            // Runs before the local save, so the medal is unlocked even when the save later
            // returns null.
            MedalService.DEFAULT.resolve().unlockMedals(6)

            // The result may be null, and it is passed on into the event as it is.
            val reduceTarget: NewTargetBean? = BodyLocator.resolve(CoreProvidedType)
                .saveTargetLocally(AppContextHolder.getApplication(), response.getData())
            // The event is posted even when saveTargetLocally returned null.
            EventBus.getDefault().post(TargetCreateEvent(reduceTarget, isChange))
            // Set after the event is posted, so EventBus subscribers run before saveDone observers
            // see true.
            viewModel.saveDoneLive.value = true
        }

        /**
         * Same message order as the other observers, including the 24001 member reset.
         */
        override fun onError(throwable: Throwable) {
            FileLogger.error(
                "lena",
                " 创建|调整 AI 增减重 体重目标 isChange: " + this.isChange + "  onError " + throwable
            )
            val exception =
                HttpExceptionHelper.convert(AppContextHolder.getApplication(), throwable)
            if (throwable is HttpResultError) {
                if (throwable.code == 24001) {
                    RepositoryProvider.getRepository(PlusMemberService.DEFAULT)
                        .clearMemberStatus()
                }
                if (StringUtil.hasValue(throwable.msg)) {
                    viewModel.message.value = throwable.msg
                    return
                }
                if (exception.msg.isNotBlank()) {
                    viewModel.message.value = exception.msg
                    return
                }
                viewModel.message.value =
                    ResourceUtils.getString(R.string.new_target_create_plan_error)
                return
            }
            if (exception.msg.isNotBlank()) {
                viewModel.message.value = exception.msg
                return
            }
            viewModel.message.value =
                ResourceUtils.getString(R.string.new_target_create_plan_error)
        }
    }
}
