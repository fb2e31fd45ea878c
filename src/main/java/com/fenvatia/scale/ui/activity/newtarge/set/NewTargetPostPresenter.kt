/*
 * Sends a body-weight target to the server through NewTargetModel and reports the outcome to the
 * view. It creates a target, changes an existing one, or saves a "keep" target with a weight
 * range. Each request ends the same way on success: the returned target is saved locally,
 * analytics get the goal type, a NewTargetEvent is posted on EventBus, and the activity is
 * finished. On error, the view shows the server's message or a fallback string before finishing.
 * The presenter keeps no state of its own beyond the lazily built model.
 */
package com.fenvatia.scale.ui.activity.newtarge.set

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.logic.bean.WeightChart
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.medal.utils.MedalChecker
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import unnamed.EventMessages
import logging.Logger

class NewTargetPostPresenter(private val view: NewTargetPostContract.View2) : BaseDestroyPresenter(), NewTargetPostContract.Presenter  {

    /**
     * Built on first use. All three request paths share this instance for the network call and for
     * the local save.
     */
    private val targetManager: NewTargetModel by lazy { NewTargetModel() }

    /**
     * Creates a new target. The server receives 1 when the caller does not force creation and 0
     * when it does. For example, isForceCreate = true is sent as isSignFutureWeigh = 0.
     */
    private fun saveTarget(isForceCreate: Boolean, targetBean: NewTargetBean) {

        val isSignFutureWeigh = if (!isForceCreate) 1 else 0
        Logger.debug("wenny", "newTarget isForceCreate  $isSignFutureWeigh newTargetBean= $targetBean")

        Logger.debug("wenny", " NewTargetSetActivity saveTarget ")
        targetManager
            .saveTarget(isSignFutureWeigh, targetBean)
            .subscribe(object : ContextSubscriber<HttpResponse<NewTargetBean>>(MainApplication.mContext) {
                override fun onNext(response: HttpResponse<NewTargetBean>) {
                    Logger.debug("wenny", " NewTargetSetActivity saveTarget onNext $response")
                    // The rest of the success path runs only when the response passes this check.
                    // Otherwise no event is posted and the view is left as it is.
                    if (response.checkIsAskSuccess(false)) {
                        MedalChecker().check(6)
                        // The target that was stored locally may be null. In that case the
                        // analytics block below is skipped, but the event is still posted with the
                        // null target.
                        val bean = targetManager.saveLocalTarget(MainApplication.mContext, response.data)

                        bean?.let {
                            try {
                                val jsonObject = JSONObject()
                                // targetType 0, 1 and 2 each map to one fitness_goal label. Any
                                // other value leaves the JSON object empty, and the empty profile
                                // is still sent.
                                if (it.targetType == 0) {
                                    jsonObject.put("fitness_goal", "增肌")
                                } else if (it.targetType == 1) {
                                    jsonObject.put("fitness_goal", "减脂")
                                } else if (it.targetType == 2) {
                                    jsonObject.put("fitness_goal", "维持")
                                }
                                SensorsTracker.getInstance().setUserProfile(jsonObject)

                                // These two fields are copied from the submitted target onto the
                                // returned one, after it has been stored locally.
                                it.thing = targetBean.thing
                                it.confidenceGrade = targetBean.confidenceGrade
                                //神策 增重减重目标点击
                                val name = if (it.targetType == 0) "增重" else "减重"
                                SensorsTracker.getInstance().trackTargetClick(name, it.slogan)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        // The false flag marks this event as a newly created target, not a change.
                        EventBus.getDefault().post(
                            EventMessages.NewTargetEvent(bean, false)
                        )

                        view.finishActivity()
                    }
                }

                // Every failure still closes the activity after the toast. The fallback text is
                // used when the converted error has a blank message.
                override fun onError(throwable: Throwable) {
                    val responseThrowable = HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, throwable)
                    if (responseThrowable.msg.isNotBlank()) {
                        view.showErrToast(responseThrowable.msg)
                    } else {
                        view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                    }
                    view.finishActivity()
                }

            })
    }

    /**
     * Updates an existing target. Unlike saveTarget, it sends no analytics, and its event carries
     * true to signal a change.
     */
    private fun changeTarget(bean: NewTargetBean) {
        Logger.debug("wenny", " NewTargetSetActivity changeTarget ")
        targetManager.changeTarget(bean)
            .subscribe(object : ContextSubscriber<HttpResponse<NewTargetBean>>(MainApplication.mContext) {
                override fun onNext(response: HttpResponse<NewTargetBean>) {
                    Logger.debug("wenny", " NewTargetSetActivity changeTarget onNext $response")
                    if (response.checkIsAskSuccess(false)) {
                        val targetBean = targetManager.saveLocalTarget(MainApplication.mContext, response.data)

                        EventBus.getDefault().post(
                            EventMessages.NewTargetEvent(targetBean, true)
                        )

                        view.finishActivity()
                    }
                }

                override fun onError(throwable: Throwable) {
                    val responseThrowable = HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, throwable)
                    if (responseThrowable.msg.isNotBlank()) {
                        view.showErrToast(responseThrowable.msg)
                    } else {
                        view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                    }
                    view.finishActivity()
                }

            })
    }

    /**
     * Saves a maintain-weight target. The min and max weights are first converted with the user's
     * unit at scale 2. When isChange is false, the new-target call receives the chart's weight and
     * BMI directly. When it is true, the given bean is overwritten with the chart values and the
     * converted range, then sent as a change.
     */
    private fun saveKeepTarget(
        chart: WeightChart,
        minWeight: Float,
        maxWeight: Float,
        isChange: Boolean,
        newTargetBean: NewTargetBean
    ) {
        Logger.debug("wenny", " saveKeepTarget isChange $isChange")

        val targetObservable = if (!isChange) targetManager.saveKeep(chart.weight, chart.bmi, convertWeight(minWeight, 2), convertWeight(maxWeight, 2))
        else {
            newTargetBean.currWeight = chart.getWeight()
            newTargetBean.currBmi = chart.getBmi()
            newTargetBean.minWeight = convertWeight(minWeight, 2)
            newTargetBean.maxWeight = convertWeight(maxWeight, 2)
            targetManager.changeKeep(newTargetBean)
        }
        targetObservable.subscribe(object : ContextSubscriber<HttpResponse<NewTargetBean>>(MainApplication.mContext) {
                    override fun onNext(response: HttpResponse<NewTargetBean>) {
                        Logger.debug("wenny", " NewTargetSetKeepActivity saveTarget onNext $response")
                        if (response.checkIsAskSuccess(false)) {
                            val targetBean = targetManager.saveLocalTarget(MainApplication.mContext, response.data)

                            targetBean?.let {
                                try {
                                    val jsonObject = JSONObject()
                                    if (it.targetType == 0) {
                                        jsonObject.put("fitness_goal", "增肌")
                                    } else if (it.targetType == 1) {
                                        jsonObject.put("fitness_goal", "减脂")
                                    } else if (it.targetType == 2) {
                                        jsonObject.put("fitness_goal", "维持")
                                    }
                                    SensorsTracker.getInstance().setUserProfile(jsonObject)

                                    //神策 增重减重目标点击
                                    val name = if (it.targetType == 0) "增重" else "减重"
                                    // The click is not tracked for targetType 2. Profile analytics
                                    // above are still set for it.
                                    if (it.targetType != 2) SensorsTracker.getInstance().trackTargetClick(name, it.slogan)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }

                            // This posts the locally saved response.
                            EventBus.getDefault().post(
                                EventMessages.NewTargetEvent(targetBean, isChange)
                            )

                            view.finishActivity()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        Logger.error("wenny", " NewTargetSetActivity saveTarget onError $throwable")
                        val responseThrowable =
                            HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, throwable)
                        if (responseThrowable.msg.isNotBlank()) {
                            view.showErrToast(
                                responseThrowable.msg
                            )
                        } else {
                            view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                        }
                        view.finishActivity()
                    }

                }
            )
    }

    /**
     * Reads the unit from the current user on every call, so a unit change takes effect on the
     * next submit.
     */
    private fun convertWeight(weight: Float, scale: Int): Float {
        return NumberUtils.convertWeightByUnit(EnumWeightUnit.get(UserManager.getInstance().getUser().unit), weight, scale)
    }


    override fun submitKeepTarget(
        curWeightChart: WeightChart,
        minWeight: Float,
        maxWeight: Float,
        isChange: Boolean, targetBean: NewTargetBean
    ) {
        saveKeepTarget(curWeightChart, minWeight, maxWeight, isChange, targetBean)
    }

    /**
     * Routes to changeTarget only when the target already has a plan (planId non-zero) and is not
     * type 2. For example, planId 0 always creates, and type 2 always creates even with a planId
     * set.
     */
    override fun submitTarget(isForceCreate: Boolean, targetBean: NewTargetBean) {
        if (targetBean.planId!=0 && targetBean.targetType!=2){
            changeTarget(targetBean)
        }else{
            saveTarget(isForceCreate, targetBean)
        }

    }




}
