/*
 * Runs a question step that reads the user's latest scale record, loads favorite fruit and
 * vegetable lists, and then saves a weight target through one of several server calls. The screen
 * must call setTargetBean before saveTarget, because saveTarget returns at once without a bean.
 * loadLatestWeight publishes the body fat and BMI levels and only then starts the food request.
 * Loading results reach observers through requestFinished and errorMessage, and save results
 * through saveSuccess and the inherited liveMessage. A successful upgrade also routes to the next
 * target-setting screen through setupTarget.
 */
package com.fenvatia.haoqing.velrono.set.step

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import logging.Logger
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.instance
import com.fenvatia.haoqing.export.target.TargetApi
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.medal.export.MedalManager
import com.fenvatia.haoqing.medal.export.instance
import com.fenvatia.haoqing.member.export.HaoqingPlusMember
import com.fenvatia.haoqing.member.export.instance
import com.fenvatia.haoqing.scale.export.instanceLazy
import com.fenvatia.haoqing.scale.export.scale.ScaleExportApi
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.VelroNoQAFavoriteFoodBean
import com.fenvatia.haoqing.velrono.bean.VelroNoQAFavoriteFoodListBean
import target.TargetCreateEvent as TargetChangedEvent
import com.fenvatia.scale.lib.util.BodyMetricsCalculator
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import appcontext.AppContextHolder
import org.greenrobot.eventbus.EventBus
import velrono.VelroNoApi
import route.TargetRouter

class VelroNoQuestionViewModel : BaseViewModel() {

    /**
     * Holds the bean that saveTarget sends and that setupTarget compares with the server's reply;
     * only setTargetBean writes it.
     */
    private val _targetBean = MutableLiveData<NewTargetBean>()
    val targetBean: LiveData<NewTargetBean> get() = _targetBean

    /**
     * Set true when a favorite-food response arrives. Set false when there is no scale record or
     * the food request fails.
     */
    private val _requestFinished = MutableLiveData<Boolean>()
    val requestFinished: LiveData<Boolean> get() = _requestFinished

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private val _hasBodyFat = MutableLiveData<Boolean>()
    val hasBodyFat: LiveData<Boolean> get() = _hasBodyFat

    private val _fatLevel = MutableLiveData<Int>()
    val fatLevel: LiveData<Int> get() = _fatLevel

    private val _bmiLevel = MutableLiveData<Int>()
    val bmiLevel: LiveData<Int> get() = _bmiLevel

    private val _fruitList = MutableLiveData<List<VelroNoQAFavoriteFoodBean>>()
    val fruitList: LiveData<List<VelroNoQAFavoriteFoodBean>> get() = _fruitList

    private val _vegetableList = MutableLiveData<List<VelroNoQAFavoriteFoodBean>>()
    val vegetableList: LiveData<List<VelroNoQAFavoriteFoodBean>> get() = _vegetableList

    private val _saveSuccess = MutableLiveData<Boolean>()
    val saveSuccess: LiveData<Boolean> get() = _saveSuccess

    /**
     * Called only from loadLatestWeight, after a scale record was found. When a server list field
     * is null, that list becomes an empty list instead.
     */
    private fun loadFavoriteFoods() {
        VelroNoApi().fetchFavoriteFoods().subscribe(object :
            SimpleDisposableObserver<HttpResponse<VelroNoQAFavoriteFoodListBean>>(
                AppContextHolder.application
            ) {
            override fun onNext(response: HttpResponse<VelroNoQAFavoriteFoodListBean>) {
                super.onNext(response)
                // If the success check fails, both lists keep their earlier values, yet
                // requestFinished is still set true below.
                if (response.checkIsAskSuccess(false)) {
                    _fruitList.value = response.data.fruit ?: arrayListOf()
                    _vegetableList.value = response.data.vegetables ?: arrayListOf()
                }
                if (_fruitList.value.isNullOrEmpty() || _vegetableList.value.isNullOrEmpty()) {
                    // 收藏食物为空时不作检查
                }
                _requestFinished.value = true

            }

            // Reports the server's own msg when the error is an HttpResultError with a non-empty
            // msg. Otherwise it reports the message parsed by HttpExceptionHelper.
            override fun onError(e: Throwable) {
                _requestFinished.value = false
                val parseException =
                    HttpExceptionHelper.parseException(AppContextHolder.application, e)
                if (e is HttpResultError && StringUtils.isNotEmpty(e.msg)) {
                    _errorMessage.value = e.msg
                } else {
                    _errorMessage.value = parseException.msg
                }
            }
        })
    }

    /**
     * isUpgrade takes priority and calls upgradeAiTarget. Otherwise, with isChangeTarget true,
     * isCreateOrChange picks updateTarget and its absence picks createTarget; with isChangeTarget
     * false, both branches call VelroNoApi.saveTarget with isAITarget. Example: isUpgrade=false,
     * isCreateOrChange=false, isChangeTarget=true leads to TargetApi.createTarget.
     */
    fun saveTarget(isFirst: Boolean, isCreateOrChange: Boolean, isChangeTarget: Boolean, isUpgrade: Boolean) {
        // Without an earlier setTargetBean call, no request is made and no LiveData changes.
        val targetBean = _targetBean.value ?: return
        if (isUpgrade) {
            VelroNoApi().upgradeAiTarget(targetBean).subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(AppContextHolder.application
            ) {
                override fun onNext(response: HttpResponse<NewTargetBean>) {
                    Logger.info("jamie", "  基础版升级 AI 体重目标 isChange: ${isChangeTarget}  t onNext $response")

                    if (response.checkIsAskSuccess(false)) {
                        // The medal is awarded before the conversion, so it is awarded even when
                        // convertTarget returns null.
                        MedalManager.instance.award(6)
                        val target = TargetApi.instance.convertTarget(AppContextHolder.application, response.data)
                        if (target != null) {
                            // Navigation starts before the change event is posted. setupTarget
                            // gets both the bean that was sent and the converted reply.
                            setupTarget(targetBean, target)
                            // The second argument is true only for targetType 2, the same case in
                            // which setupTarget opens the weight range screen.
                            TargetRouter.postEvent(TargetChangedEvent(target, isChangeTarget), target.targetType == 2)
                        }
                        // saveSuccess fires after any successful response, even when conversion
                        // gave null and no routing or event happened.
                        _saveSuccess.value = true
                    }
                }

                // Error code 24001 triggers a membership refresh. The message is chosen in this
                // order: throwable.msg if non-empty, then the parsed msg if non-blank, then the
                // new_target_create_plan_error string. It goes to liveMessage, not errorMessage.
                override fun onError(throwable: Throwable) {
                    Logger.error("jamie", " 基础版升级 AI 体重目标 isChange: ${isChangeTarget}  onError $throwable")

                    val parseException = HttpExceptionHelper.parseException(AppContextHolder.application, throwable)
                    if (throwable is HttpResultError) {
                        if (throwable.code == 24001) {
                            HaoqingPlusMember.instance.refresh()
                        }
                        if (StringUtils.isNotEmpty(throwable.msg)) {
                            liveMessage.value = throwable.msg
                        } else {
                            if (parseException.msg.isNotBlank()) {
                                liveMessage.value = parseException.msg
                            } else {
                                liveMessage.value = ResourceUtils.getString(R.string.new_target_create_plan_error)
                            }
                        }
                    } else {
                        if (parseException.msg.isNotBlank()) {
                            liveMessage.value = parseException.msg
                        } else {
                            liveMessage.value = ResourceUtils.getString(R.string.new_target_create_plan_error)
                        }
                    }
                }
            })
        } else {
            // Starts at 1 when isFirst is false and at 0 when it is true. A current target with
            // type 1 and status 0 forces it to 1. Example: isFirst=true with such a current target
            // gives 1.
            var isAITarget = if (!isFirst) 1 else 0
            TargetApi.instance.currentTarget()?.let {
                if (it.type == 1 && it.status == 0) {
                    isAITarget = 1
                }

            }
            if (isCreateOrChange) {
                (if (isChangeTarget) {
                    TargetApi.instance.updateTarget(targetBean)
                } else {
                    VelroNoApi().saveTarget(targetBean, isAITarget)
                }).subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(AppContextHolder.application) {
                    override fun onNext(response: HttpResponse<NewTargetBean>) {
                        Logger.info("jamie", " 创建|调整 AI 维持 体重目标 isChange: ${isChangeTarget} saveTarget onNext $response")

                        if (response.checkIsAskSuccess(false)) {
                            val target = TargetApi.instance.convertTarget(AppContextHolder.application, response.data)
                            if (target != null) {
                                // Unlike the upgrade path, this branch awards no medal and does no
                                // navigation; it only posts to the default EventBus.
                                EventBus.getDefault().post(TargetChangedEvent(target, isChangeTarget))
                            }
                            _saveSuccess.value = true
                        }
                    }

                    // Uses the same code-24001 refresh and the same three-step message order as
                    // the upgrade path.
                    override fun onError(throwable: Throwable) {
                        Logger.error("jamie", " 创建|调整 AI 维持 体重目标 isChange: ${isChangeTarget}  onError $throwable")

                        val parseException =
                            HttpExceptionHelper.parseException(AppContextHolder.application, throwable)
                        if (throwable is HttpResultError) {
                            if (throwable.code == 24001) {
                                HaoqingPlusMember.instance.refresh()
                            }
                            if (StringUtils.isNotEmpty(throwable.msg)) {
                                liveMessage.value = throwable.msg
                            } else {
                                if (parseException.msg.isNotBlank()) {
                                    liveMessage.value = parseException.msg
                                } else {
                                    liveMessage.value =
                                        ResourceUtils.getString(R.string.new_target_create_plan_error)
                                }
                            }
                        } else {
                            if (parseException.msg.isNotBlank()) {
                                liveMessage.value = parseException.msg
                            } else {
                                liveMessage.value =
                                    ResourceUtils.getString(R.string.new_target_create_plan_error)
                            }
                        }
                    }
                })
            } else {
                (if (isChangeTarget) {
                    TargetApi.instance.createTarget(targetBean)
                } else {
                    VelroNoApi().saveTarget(targetBean, isAITarget)
                }).subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(AppContextHolder.application) {
                    override fun onNext(response: HttpResponse<NewTargetBean>) {
                        Logger.info("jamie", "  创建|调整 AI 增减重 体重目标 isChange: ${isChangeTarget}  t onNext $response")

                        if (response.checkIsAskSuccess(false)) {
                            // This branch calls MedalManager.award(6) just as the upgrade path
                            // does, while the create-or-change branch above does not.
                            MedalManager.instance.award(6)
                            val target = TargetApi.instance.convertTarget(AppContextHolder.application, response.data)
                            EventBus.getDefault().post(TargetChangedEvent(target, isChangeTarget))
                            _saveSuccess.value = true
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        Logger.error("jamie", " 创建|调整 AI 增减重 体重目标 isChange: ${isChangeTarget}  onError $throwable")

                        val parseException = HttpExceptionHelper.parseException(AppContextHolder.application, throwable)
                        if (throwable is HttpResultError) {
                            if (throwable.code == 24001) {
                                HaoqingPlusMember.instance.refresh()
                            }
                            if (StringUtils.isNotEmpty(throwable.msg)) {
                                liveMessage.value = throwable.msg
                            } else {
                                if (parseException.msg.isNotBlank()) {
                                    liveMessage.value = parseException.msg
                                } else {
                                    liveMessage.value =
                                        ResourceUtils.getString(R.string.new_target_create_plan_error)
                                }
                            }
                        } else {
                            if (parseException.msg.isNotBlank()) {
                                liveMessage.value = parseException.msg
                            } else {
                                liveMessage.value = ResourceUtils.getString(R.string.new_target_create_plan_error)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * targetType 2 opens the weight range screen with a recommended interval. Every other type
     * opens the first step screen with BMI and fat levels as text labels.
     */
    private fun setupTarget(targetBean: NewTargetBean, target: NewTargetBean) {
        // Any Throwable from the calculations or the navigation is caught and dropped, so the
        // caller still sets saveSuccess afterwards.
        try {
            if (target.targetType == 2) {
                val weightType: EnumWeightUnit = UserManager.instance.weightUnit
                val isMetric: Boolean = UserManager.instance.isMetric
                val baseBean: UserBase = UserManager.instance.userBase
                val minWeight: Int
                val maxWeight: Int
                // BMI level 2 takes its bounds from the healthy weight limits for the user's
                // height. Any other level uses the current weight plus or minus 2.5 before unit
                // conversion and rounding. Example: currWeight 60 gives 57.5 and 62.5, which are
                // then converted and rounded.
                if (targetBean.bmiLevel == 2) {
                    minWeight = NumberUtils.roundToInt(NumberUtils.convertWeight(weightType, BodyMetricsCalculator.minHealthyWeight(baseBean.height), isMetric))
                    maxWeight = NumberUtils.roundToInt(NumberUtils.convertWeight(weightType, BodyMetricsCalculator.maxHealthyWeight(baseBean.height), isMetric))
                } else {
                    minWeight = NumberUtils.roundToInt(NumberUtils.convertWeight(weightType, targetBean.currWeight - 2.5f, isMetric))
                    maxWeight = NumberUtils.roundToInt(NumberUtils.convertWeight(weightType, targetBean.currWeight + 2.5f, isMetric))
                }

                // maxWeight and minWeight are the bean's own values, rounded. The recommended pair
                // holds the bounds computed above.
                TargetRouter.navigateWeightRange(
                    currentWeight = target,
                    latestBean = targetBean,
                    isLosePreDayEstimate = false,
                    isReset = false,
                    maxWeight = NumberUtils.roundToInt(targetBean.maxWeight),
                    minWeight = NumberUtils.roundToInt(targetBean.minWeight),
                    recommendedMinWeight = minWeight, // 建议区间
                    recommendedMaxWeight = maxWeight,
                )
            } else {
                // Levels 1 to 5 map to the labels for underweight, normal, overweight, obese and
                // severely obese. Any other value, including 0, becomes 无.
                val bmi = when (targetBean.bmiLevel) {
                    1 -> "偏瘦"
                    2 -> "正常"
                    3 -> "偏胖"
                    4 -> "肥胖"
                    5 -> "极胖"
                    else -> "无"
                }

                // Fat levels 1 to 4 map to low, normal, high and obese labels. Anything else
                // becomes 无.
                val fat = when (targetBean.fatLevel) {
                    1 -> "偏低"
                    2 -> "正常"
                    3 -> "偏胖"
                    4 -> "肥胖"
                    else -> "无"
                }

                // Always opens at stepIndex 0 with movement excluded and the WEIGHT_TARGET entry
                // mode.
                TargetRouter.navigateToStep(
                    currentWeight = target,
                    targetBean = targetBean,
                    isLosePreDayEstimate = false,
                    isReset = false,
                    stepIndex = 0,
                    isMovementIncluded = false,
                    entryMode = NewTargetSetSourceEnum.WEIGHT_TARGET.enterMode,
                    bmiLevel = bmi,
                    fatLevel = fat
                )
            }
        } catch (e: Throwable) {
        }

    }


    /**
     * With no scale record for the user, it reports the weighing warning tip and sets
     * requestFinished false. In that case the favorite foods are never requested.
     */
    fun loadLatestWeight() {
        val user = UserManager.instance.userBase
        val latest = ScaleExportApi.instanceLazy.getLatestChart(user.userId)
        if (latest == null) {
            _requestFinished.value = false
            _errorMessage.value =
                ResourceUtils.getString(R.string.weight_target_question_weighing_waring_tip)
            return
        }
        // A fat value above zero counts as a body fat measurement. Without one, fatLevel defaults
        // to 2, which setupTarget labels 正常.
        _hasBodyFat.value = latest.fat > 0f
        _fatLevel.value =
            if (latest.fat <= 0f) 2 else ScaleExportApi.instanceLazy.getFatLevel(
                latest, user
            )
        // The BMI level is always asked from ScaleExportApi, whether or not fat was measured.
        _bmiLevel.value = ScaleExportApi.instanceLazy.getBmiLevel(latest, user)
        // Starts only after the three level values are published, so observers of requestFinished
        // can read them.
        loadFavoriteFoods()
    }

    /**
     * Must be called before saveTarget. Each call replaces the bean that later saves will send.
     */
    fun setTargetBean(targetBean: NewTargetBean) {
        _targetBean.value = targetBean
    }
}
