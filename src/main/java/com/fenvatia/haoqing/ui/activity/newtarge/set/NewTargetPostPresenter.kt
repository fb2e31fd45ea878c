/*
 * Sends the user's weight-target choices to the server and acts on the reply. Each request is
 * built on one lazily created NewTargetModel and subscribed with a SimpleDisposableObserver. A
 * successful reply passes through handleResponse, may update the analytics profile and events, is
 * posted as a TargetChangedEvent and then closes the view. Any error shows the parsed server
 * message, or a fallback string when that is blank, and also closes the view. The three public
 * entry points decide whether to create, change, save a keep plan or downgrade.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import app.util7.ResourceUtils
import com.fenvatia.haoqing.export.instance
import com.fenvatia.haoqing.export.target.TargetApi
import com.fenvatia.haoqing.logic.bean.WeightChart
import analytics2.SensorsTracker
import com.fenvatia.haoqing.medal.export.MedalManager
import com.fenvatia.haoqing.medal.export.instance
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import target.TargetCreateEvent as TargetChangedEvent
import com.fenvatia.scale.R
import com.fenvatia.scale.lib.util.BodyMetricsCalculator
import com.fenvatia.utils.common.NumberUtils
import logging.Logger
import weightrange.WeightRangeUpdater
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class NewTargetPostPresenter(private val view: RunningContract.View2) : BaseDestroyPresenter(),
    RunningContract.Presenter {

    /**
     * The model is built on first use and then shared by every request this presenter sends.
     */
    private val targetManager: NewTargetModel by lazy {
        NewTargetModel()
    }

    /**
     * Used only for an existing plan whose type is not 2; see saveOrChangeTarget. The change is
     * posted with the flag set to true.
     */
    private fun changeTarget(bean: NewTargetBean) {
        Logger.debug("mira"," NewTargetSetActivity changeTarget ")
        targetManager
            .changeTarget(bean)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(
                MainApplication.mContext
            ) {
                override fun onNext(httpResponse: HttpResponse<NewTargetBean>) {
                    Logger.debug("mira"," NewTargetSetActivity changeTarget onNext $httpResponse")
                    // When the reply is not a success, nothing is posted and the activity stays
                    // open.
                    if (httpResponse.checkIsAskSuccess(false)) {
                        val newTargetBean =
                            targetManager.handleResponse(MainApplication.mContext, httpResponse.data)
                        EventBus.getDefault()
                            .post(TargetChangedEvent(newTargetBean, true))
                        view.finishActivity()
                    }
                }

                override fun onError(e: Throwable) {
                    val apiException = HttpExceptionHelper.parse(MainApplication.mContext, e)
                    if (apiException.msg.isNotBlank()) {
                        view.showErrToast(apiException.msg)
                    } else {
                        view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                    }
                    // The activity closes after any network or parse error, whichever toast was
                    // shown.
                    view.finishActivity()
                }
            })
    }

    /**
     * minWeight and maxWeight arrive in the user's display unit and are converted to kg before
     * sending. The current weight and BMI come from curWeightChart.
     */
    private fun saveKeepTarget(
        curWeightChart: WeightChart,
        minWeight: Float,
        maxWeight: Float,
        isChange: Boolean, newTargetBean: NewTargetBean
    ) {
        val unit = UserManager.instance().weightUnit()
        var apiResponse: Observable<HttpResponse<NewTargetBean>>
        Logger.debug("mira" ," saveKeepTarget isChange $isChange" )
        // isChange false sends a fresh keep plan built from loose values. isChange true edits the
        // bean it was given and sends that bean as an update.
        if (!isChange) {
            apiResponse = targetManager.saveKeep(
                curWeightChart.weight, curWeightChart.bmi,
                NumberUtils.toKg(unit, minWeight), NumberUtils.toKg(unit, maxWeight)
            )
        } else {
            // Writes straight into the caller's bean, so the caller sees the new weight, BMI and
            // range even when the request later fails.
            newTargetBean.run {
                currWeight = curWeightChart.weight // 当前体重
                currBmi = curWeightChart.bmi // 当前BMI
                this.minWeight = NumberUtils.toKg(unit, minWeight) // 目标体重下限
                this.maxWeight = NumberUtils.toKg(unit, maxWeight) // 目标体重上限
            }
            apiResponse = targetManager.updateKeep(newTargetBean)
        }

        apiResponse.subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(
            MainApplication.mContext
        ) {
            override fun onNext(httpResponse: HttpResponse<NewTargetBean>) {
                Logger.debug("mira"," NewTargetSetKeepActivity saveTarget onNext $httpResponse")
                if (httpResponse.checkIsAskSuccess(false)) {
                    val resultBean =
                        targetManager.handleResponse(MainApplication.mContext, httpResponse.data)
                    resultBean?.run {
                        try {
                            val sensorsData = JSONObject()
                            // Only types 0, 1 and 2 set a fitness_goal label. Any other type sends
                            // an empty profile object.
                            if (targetType == 0) {
                                sensorsData.put("fitness_goal", "增肌")
                            } else if (targetType == 1) {
                                sensorsData.put("fitness_goal", "减脂")
                            } else if (targetType == 2) {
                                sensorsData.put("fitness_goal", "维持")
                            }
                            SensorsTracker.instance().profileSet(sensorsData)
                            // 计划成功
                            var trackName = if (targetType == 0) "增重" else "减重"
                            // Type 2 sends no event. Type 0 uses the first label and every other
                            // type uses the second.
                            if (targetType != 2) SensorsTracker.instance().trackEvent(trackName, slogan)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // Posts resultBean. Skipped when resultBean
                        // is null, but the activity still finishes.
                        EventBus.getDefault()
                            .post(TargetChangedEvent(this, isChange))

                    }
                    view.finishActivity()
                }
            }

            override fun onError(e: Throwable) {
                Logger.error("mira"," NewTargetSetActivity saveTarget onError $e")
                val apiException = HttpExceptionHelper.parse(MainApplication.mContext, e)
                if (apiException.msg.isNotBlank()) {
                    view.showErrToast(apiException.msg)
                } else {
                    view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                }
                view.finishActivity()
            }
        })
    }

    /**
     * 保存目标方案
     */
    private fun saveTarget(canChange: Boolean, newTargetBean: NewTargetBean) {
        // A new plan is forced (flag 1) when canChange is false, or when the current target has
        // type 2 and status 0. For example, canChange true with a current target of type 2 and
        // status 0 still sends 1.
        var isForceCreate = if (canChange) false else true
        // 是否需要强制创建目标方案 1.canChange当前状态不可切换。2.当前状态时维持模式
        val target = TargetApi.instance.currentTarget()
        // No current target leaves the flag as set from canChange.
        target?.run {
            if (type == 2 && status == 0) {
                isForceCreate = true
            }
        }
        Logger.debug("mira","newTarget isForceCreate  ${if (isForceCreate) 1 else 0} newTargetBean= $newTargetBean")
        Logger.debug("mira"," NewTargetSetActivity saveTarget ")
        targetManager
            .saveTarget(if (isForceCreate) 1 else 0, newTargetBean)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(
                MainApplication.mContext
            ) {
                override fun onNext(httpResponse: HttpResponse<NewTargetBean>) {
                    Logger.debug("mira"," NewTargetSetActivity saveTarget onNext $httpResponse")
                    if (httpResponse.checkIsAskSuccess(false)) {
                        // The medal trigger runs before handleResponse, so it fires even if the
                        // response bean turns out to be null.
                        MedalManager.instance.trigger(6)
                        val resultBean =
                            targetManager.handleResponse(MainApplication.mContext, httpResponse.data)
                        resultBean?.run {
                            try {
                                val sensorsData = JSONObject()
                                if (targetType == 0) {
                                    sensorsData.put("fitness_goal", "增肌")
                                } else if (targetType == 1) {
                                    sensorsData.put("fitness_goal", "减脂")
                                } else if (targetType == 2) {
                                    sensorsData.put("fitness_goal", "维持")
                                }
                                SensorsTracker.instance().profileSet(sensorsData)
                                // The server reply does not carry these user choices, so they are
                                // copied back from the request bean. They sit inside the try after
                                // put, so a JSONException from put would skip the copy.
                                this.thing = newTargetBean.thing
                                confidenceGrade = newTargetBean.confidenceGrade
                                // 计划成功
                                var trackName = if (targetType == 0) "增重" else "减重"
                                // Unlike the keep path, type 2 is tracked here too, and it gets
                                // the second label because it is not 0.
                                SensorsTracker.instance().trackEvent(trackName, slogan)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // Posted even when resultBean is null, always with the flag set to false,
                        // so a create is reported as not a change.
                        EventBus.getDefault()
                            .post(TargetChangedEvent(resultBean, false))
                        view.finishActivity()
                    }
                }

                override fun onError(e: Throwable) {
                    val apiException = HttpExceptionHelper.parse(MainApplication.mContext, e)
                    if (apiException.msg.isNotBlank()) {
                        view.showErrToast(apiException.msg)
                    } else {
                        view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                    }
                    view.finishActivity()
                }
            })
    }

    /**
     * Runs only for type 2 (keep) plans. It works out a recommended range in the display unit and
     * hands it to WeightRangeUpdater together with the plan's current rounded range. A bmiLevel of
     * 2 uses the healthy weights for the user's height. Any other level brackets the current
     * weight.
     */
    private fun updateWeightRange(targetBean: NewTargetBean, newTargetBean: NewTargetBean) {
        // Any exception in the lookup or the update is swallowed, and the range is then left
        // unchanged.
        kotlin.runCatching {
            if (newTargetBean.targetType == 2) {
                val unit = UserManager.instance().weightUnit()
                val english = UserManager.instance().isEnglish
                val userBase = UserManager.instance().userBase()
                // The amount is in kg, added before conversion. A currWeight of 60 gives 57.5 and
                // 62.5 kg, which are then converted to the display unit and rounded.
                val add = 2.5f
                val minWeightRec: Int
                val maxWeightRec: Int
                // BMI等级为2时按身高取健康体重区间，否则取当前体重上下2.5
                if (targetBean.bmiLevel == 2) {
                    minWeightRec = NumberUtils.toRoundedInt(
                        NumberUtils.fromKg(
                            unit,
                            BodyMetricsCalculator.minHealthyWeight(userBase.height),
                            english
                        )
                    )
                    maxWeightRec = NumberUtils.toRoundedInt(
                        NumberUtils.fromKg(
                            unit,
                            BodyMetricsCalculator.maxHealthyWeight(userBase.height),
                            english
                        )
                    )
                } else {
                    minWeightRec = NumberUtils.toRoundedInt(
                        NumberUtils.fromKg(
                            unit,
                            targetBean.currWeight - add,
                            english
                        )
                    )
                    maxWeightRec = NumberUtils.toRoundedInt(
                        NumberUtils.fromKg(
                            unit,
                            targetBean.currWeight + add,
                            english
                        )
                    )
                }
                // Sends the rounded current range and the recommended range. The two false flags
                // are passed as they stand.
                WeightRangeUpdater.updateRange(
                    newTargetBean, targetBean, false,
                    false, NumberUtils.toRoundedInt(targetBean.minWeight),
                    NumberUtils.toRoundedInt(targetBean.maxWeight),
                    minWeightRec, maxWeightRec
                )
            }
        }
    }

    /**
     * 目标降级逻辑
     */
    override fun downgradeTarget(newTargetBean: NewTargetBean) {
        // Replaces the current target with the request bean. On success it fires the same medal
        // trigger as creation, carries thing and confidenceGrade over from the request, and tracks
        // the plan for types 0 and 1.
        targetManager
            .downgrade(newTargetBean)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(
                MainApplication.mContext
            ) {
                override fun onNext(httpResponse: HttpResponse<NewTargetBean>) {
                    Logger.debug("mira"," AI体重目标降级 基础版体重目标 onNext $httpResponse")
                    if (httpResponse.checkIsAskSuccess(false)) {
                        MedalManager.instance.trigger(6)
                        val targetBean =
                            targetManager.handleResponse(MainApplication.mContext, httpResponse.data)
                        targetBean?.run {
                            try {
                                // 保持方案不需要向神策上报方案成功事件
                                this.thing = newTargetBean.thing
                                confidenceGrade = newTargetBean.confidenceGrade
                                // Keep plans (type 2) send no analytics event. Type 0 uses the
                                // first label and type 1 the second.
                                if (targetType != 2) {
                                    // 计划成功
                                    val trackName = if (targetType == 0) "增重" else "减重"
                                    SensorsTracker.instance().trackEvent(trackName, slogan)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        // Branches on the request's type. The request bean fills the targetBean
                        // parameter and the response fills newTargetBean, so the type check inside
                        // reads the response. A null response bean skips the range update.
                        if (newTargetBean.targetType == 2) {
                            targetBean?.let { updateWeightRange(newTargetBean, it) }
                            // Keep plans hand the event to WeightRangeUpdater with the flag set to
                            // true rather than posting it directly. The event is sent even when
                            // targetBean is null.
                            WeightRangeUpdater.postEvent(TargetChangedEvent(targetBean, false), true)
                        } else {
                            EventBus.getDefault().post(TargetChangedEvent(targetBean, false))
                        }
                        view.finishActivity()
                    }
                }

                override fun onError(e: Throwable) {
                    val apiException = HttpExceptionHelper.parse(MainApplication.mContext, e)
                    if (apiException.msg.isNotBlank()) {
                        view.showErrToast(apiException.msg)
                    } else {
                        view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                    }
                    view.finishActivity()
                }
            })
    }

    override fun saveOrChangeTarget(canChange: Boolean, newTargetBean: NewTargetBean) {
        // A nonzero planId means a plan already exists. It is changed in place unless it is a keep
        // plan. For example, planId 5 with type 1 goes to changeTarget, while planId 5 with type
        // 2, or planId 0 with any type, goes to saveTarget.
        if (newTargetBean.planId != 0 && newTargetBean.targetType != 2) {
            // 已存在目标方案 且目标方案本身不是保持
            changeTarget(newTargetBean)
        } else {
            // 创建新方案
            saveTarget(canChange, newTargetBean)
        }
    }

    override fun submitKeepTarget(
        curWeightChart: WeightChart,
        minWeight: Float,
        maxWeight: Float,
        isChange: Boolean,
        targetBean: NewTargetBean
    ) {
        // Passes straight through. When isChange is true, targetBean is the bean that gets edited
        // and sent.
        saveKeepTarget(curWeightChart, minWeight, maxWeight, isChange, targetBean)
    }

}
