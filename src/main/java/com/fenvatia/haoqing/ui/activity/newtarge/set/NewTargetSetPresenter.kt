/*
 * Sends a user's weight target to the server through NewTargetRepository, stores the returned
 * target locally and tells the rest of the app about it. showTargetSetResult chooses between
 * creating (saveNewTarget) and updating (changeTarget). showTargetPreview drives the keep-weight
 * save, and showTargetSaved drives a downgrade to a basic target. Each path subscribes to one
 * repository Observable. On a successful response it saves the data with saveTargetLocally, may
 * update analytics, announces the target with a TargetCreateEvent and closes the screen with
 * view.finishActivity. The only state the paths share is the lazily built repository.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set

import io.reactivex.Observable

import app.date.NumberUtils
import app.target.save.TargetSaveActions
import app.util2.BmiUtil
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import app.locator.BodyLocator
import core.CoreProvidedType
import app.logging.FileLogger
import analytics2.SensorsTracker
import org.greenrobot.eventbus.EventBus

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.scale.R

import medal3.MedalService
import medal3.resolve

import org.json.JSONException
import org.json.JSONObject

import target.TargetCreateEvent

/**
 * Receives calls through NewTargetSetContract.View2 and reports back through the injected view;
 * finishActivity, showErrToast and enterMode are the only members of it that are used.
 */
class NewTargetSetPresenter(private val view: NewTargetSetContract.Presenter) : BasePresenter(), NewTargetSetContract.View2 {

    /**
     * Built on first use and then shared by every request path. The observers reach it through
     * this@NewTargetSetPresenter because their local val helper shadows it.
     */
    private val helper: NewTargetRepository by lazy {
        NewTargetRepository()
    }

    /**
     * Creates a target when no plan exists yet (planId 0) or when the target is keep-weight (type
     * 2); otherwise it updates the existing plan. For example, planId 5 with type 1 goes to
     * changeTarget, while planId 5 with type 2 still goes to saveNewTarget. isEdit matters only on
     * the create path.
     */
    override fun showTargetSetResult(isEdit: Boolean, newTargetBean: NewTargetBean) {
        if (newTargetBean.planId == 0 || newTargetBean.targetType == 2) {
            saveNewTarget(isEdit, newTargetBean)
        } else {
            changeTarget(newTargetBean)
        }
    }

    override fun showTargetSaved(newTargetBean: NewTargetBean) {
        // Asks the server to downgrade to a basic target. When the response does not pass
        // checkIsAskSuccess, onNext does nothing, so the screen stays open.
        helper.downgradeBasicTarget(newTargetBean).subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(MainApplication.mContext) {

            override fun onNext(t: HttpResponse<NewTargetBean>) {
                FileLogger.debug("tester", " AI体重目标降级 基础版体重目标 onNext $t")
                if (t.checkIsAskSuccess(false)) {
                    // The medal unlock runs here and in saveNewTarget, but not on the keep-weight
                    // or change paths.
                    MedalService.DEFAULT.resolve().unlockMedals(6)
                    val helper = this@NewTargetSetPresenter.helper
                    val appContext = MainApplication.mContext
                    val data = t.data
                    // savedTarget may be null. That case skips the field copy and the tracking,
                    // but it still reaches the event step below.
                    val savedTarget = helper.saveTargetLocally(appContext, data)
                    if (savedTarget != null) {
                        try {
                            // thing and confidenceGrade are copied from the request bean onto the
                            // returned object after saveTargetLocally has already run.
                            savedTarget.thing = newTargetBean.thing
                            savedTarget.confidenceGrade = newTargetBean.confidenceGrade
                            // Keep-weight targets send no declaration. Type 0 gets the first label
                            // and any other type gets the second.
                            if (savedTarget.targetType != 2) {
                                val param = if (savedTarget.targetType == 0) {
                                    "增重"
                                } else {
                                    "减重"
                                }
                                SensorsTracker.getInstance().trackTargetDeclaration(param, savedTarget.slogan)
                            }
                        } catch (exception: JSONException) {
                            // A JSONException from tracking is only printed, so the event step and
                            // finishActivity still run.
                            exception.printStackTrace()
                        }
                    }
                    // This branch tests the request bean's type, not the saved one. For type 2 the
                    // range report runs only when a saved target came back. saveTargetByFlag is
                    // then handed the event instead of the event being posted on EventBus
                    // directly.
                    if (newTargetBean.targetType == 2) {
                        savedTarget?.let { applyWeightRange(newTargetBean, it) }
                        TargetSaveActions.saveTargetByFlag(TargetCreateEvent(savedTarget, false), true)
                    } else {
                        EventBus.getDefault().post(TargetCreateEvent(savedTarget, false))
                    }
                    view.finishActivity()
                }
            }

            // Any failure shows the converted message, or the generic create-plan string when that
            // message is blank, and then closes the screen.
            override fun onError(e: Throwable) {
                val error = HttpExceptionHelper.convert(MainApplication.mContext, e)
                if (error.msg.isNotBlank()) {
                    view.showErrToast(error.msg)
                } else {
                    view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                }
                view.finishActivity()
            }
        })
    }

    // Reports the plan change when the saved target is a keep-weight target (type 2)
    private fun applyWeightRange(
        oldTargetBean: NewTargetBean,
        newTargetBean: NewTargetBean
    ) {
        // Every Throwable is swallowed, so a failing report never stops the save flow that called
        // this.
        try {
            if (newTargetBean.targetType == 2) {
                val weightUnit = UserInfoUtil.getInstance().weightUnit
                val hasTwoDecimalPrecision = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
                val currentUser = UserInfoUtil.getInstance().getCurrentUser()
                val min: Int
                val max: Int
                // The new range comes from the request bean. bmiLevel 2 uses the normal-BMI
                // weights for the user's height. Any other level takes 2.5 on each side of
                // currWeight, so currWeight 60 gives 57.5 and 62.5 before unit conversion and
                // rounding to ints.
                if (oldTargetBean.bmiLevel == 2) {
                    min = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, BmiUtil.minNormalWeight(currentUser.height), hasTwoDecimalPrecision))
                    max = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, BmiUtil.maxNormalWeight(currentUser.height), hasTwoDecimalPrecision))
                } else {
                    min = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, oldTargetBean.currWeight - 2.5f, hasTwoDecimalPrecision))
                    max = NumberUtils.roundToInt(NumberUtils.weightToFloat(weightUnit, oldTargetBean.currWeight + 2.5f, hasTwoDecimalPrecision))
                }
                // Passes the saved bean first and the request bean second. Next come the request
                // bean's stored range rounded to ints, then the computed range, then the screen's
                // enterMode.
                TargetSaveActions.reportPlanChange(
                    newTargetBean,
                    oldTargetBean,
                    false,
                    false,
                    NumberUtils.roundToInt(oldTargetBean.minWeight),
                    NumberUtils.roundToInt(oldTargetBean.maxWeight),
                    min,
                    max,
                    view.enterMode(),
                )
            }
        } catch (ignored: Throwable) {
        }
    }

    override fun showTargetPreview(
        weightChart: WeightChart,
        min: Float,
        max: Float,
        isChange: Boolean,
        newTargetBean: NewTargetBean
    ) {
        // Confirming the preview goes straight to the keep-weight save.
        saveKeepTarget(weightChart, min, max, isChange, newTargetBean)
    }

    private fun saveKeepTarget(
        weightChart: WeightChart,
        min: Float,
        max: Float,
        isChange: Boolean,
        newTargetBean: NewTargetBean
    ) {
        // On both branches, min and max are rounded with roundWeight in the user's unit before
        // they are sent.
        val weightUnit = UserInfoUtil.getInstance().weightUnit
        FileLogger.debug("tester", " saveKeepTarget isChange $isChange")
        // A new keep plan is built from the chart's weight and BMI. On a change, the caller's bean
        // is updated in place first, so it keeps the new values even if the request then fails.
        val uploadKeepTargetPlan: Observable<HttpResponse<NewTargetBean>> = if (!isChange) {
            helper.saveKeepTargetPlan(
                weightChart.weight,
                weightChart.bmi,
                NumberUtils.roundWeight(weightUnit, min),
                NumberUtils.roundWeight(weightUnit, max)
            )
        } else {
            newTargetBean.currWeight = weightChart.getWeight()
            newTargetBean.setCurrBmi(weightChart.getBmi())
            newTargetBean.setMinWeight(NumberUtils.roundWeight(weightUnit, min))
            newTargetBean.setMaxWeight(NumberUtils.roundWeight(weightUnit, max))
            helper.updateKeepTarget(newTargetBean)
        }
        uploadKeepTargetPlan.subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(
            MainApplication.mContext
        ) {

            override fun onNext(t: HttpResponse<NewTargetBean>) {
                FileLogger.debug("tester", " NewTargetSetKeepActivity saveTarget onNext $t")
                if (t.checkIsAskSuccess(false)) {
                    val helper = this@NewTargetSetPresenter.helper
                    val appContext = MainApplication.mContext
                    val data = t.data
                    val savedTarget = helper.saveTargetLocally(appContext, data)
                    if (savedTarget != null) {
                        try {
                            // The fitness_goal profile value follows the saved type. A type
                            // outside 0 to 2 sends an empty profile.
                            val profile = JSONObject()
                            if (savedTarget.targetType == 0) {
                                profile.put("fitness_goal", "增肌")
                            } else if (savedTarget.targetType == 1) {
                                profile.put("fitness_goal", "减脂")
                            } else if (savedTarget.targetType == 2) {
                                profile.put("fitness_goal", "维持")
                            }
                            SensorsTracker.getInstance().setProfile(profile)
                            // Keep-weight targets are left out of declaration tracking, as in
                            // showTargetSaved.
                            val param =
                                if (savedTarget.targetType == 0) {
                                    "增重"
                                } else {
                                    "减重"
                                }
                            if (savedTarget.targetType != 2) SensorsTracker.getInstance().trackTargetDeclaration(param, savedTarget.slogan)
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                        // This event carries the locally saved copy, and isChange tells
                        // subscribers whether an edit happened. It is posted only when the local
                        // save returned a target.
                        EventBus.getDefault().post(TargetCreateEvent(savedTarget, isChange))
                    }
                    // Runs after any successful response, whether or not the local save returned a
                    // target.
                    view.finishActivity()
                }
            }

            // Unlike the other paths, the failure is also written to the file log before the toast
            // is shown.
            override fun onError(th: Throwable) {
                FileLogger.error("tester", " NewTargetSetActivity saveTarget onError $th")
                val error = HttpExceptionHelper.convert(MainApplication.mContext, th)
                if (error.msg.isBlank()) {
                    view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                } else {
                    view.showErrToast(error.msg)
                }
                view.finishActivity()
            }
        })
    }

    private fun saveNewTarget(isEdit: Boolean, newTargetBean: NewTargetBean) {
        // Starts at 1 for a new target and at 0 for an edit. The check below can only raise it to
        // 1.
        var isForceCreate = if (!isEdit) 1 else 0
        // The current target is read from BodyLocator's core provider. When it is null, the value
        // set from isEdit stands.
        val currentTarget = BodyLocator.resolve(CoreProvidedType).getNewTargetBean()
        if (currentTarget != null) {
            // Creation is forced when the current target has type 2 and status 0
            if (currentTarget.type == 2 && currentTarget.status == 0) {
                isForceCreate = 1
            }
        }
        FileLogger.debug("tester", "newTarget isForceCreate  $isForceCreate newTargetBean= $newTargetBean")
        FileLogger.debug("tester", " NewTargetSetActivity saveTarget ")
        // uploadTarget receives the flag as an int. For example, an edit while the current target
        // is type 2 with status 0 still sends 1.
        helper.uploadTarget(isForceCreate, newTargetBean).subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(MainApplication.mContext) {

            override fun onNext(t: HttpResponse<NewTargetBean>) {
                FileLogger.debug("tester", " NewTargetSetActivity saveTarget onNext $t")
                if (t.checkIsAskSuccess(false)) {
                    MedalService.DEFAULT.resolve().unlockMedals(6)
                    val helper = this@NewTargetSetPresenter.helper
                    val appContext = MainApplication.mContext
                    val data = t.data
                    val savedTarget = helper.saveTargetLocally(appContext, data)
                    if (savedTarget != null) {
                        try {
                            val profile = JSONObject()
                            if (savedTarget.targetType == 0) {
                                profile.put("fitness_goal", "增肌")
                            } else if (savedTarget.targetType == 1) {
                                profile.put("fitness_goal", "减脂")
                            } else if (savedTarget.targetType == 2) {
                                profile.put("fitness_goal", "维持")
                            }
                            SensorsTracker.getInstance().setProfile(profile)
                            savedTarget.thing = newTargetBean.thing
                            savedTarget.confidenceGrade = newTargetBean.confidenceGrade
                            // Unlike the other two save paths, type 2 is not excluded from the
                            // declaration here, so it is sent with the second label.
                            val param =
                                if (savedTarget.targetType == 0) {
                                    "增重"
                                } else {
                                    "减重"
                                }
                            SensorsTracker.getInstance().trackTargetDeclaration(param, savedTarget.slogan)
                        } catch (exception: JSONException) {
                            exception.printStackTrace()
                        }
                    }
                    // Posted even when savedTarget is null, always with false as the edit flag.
                    EventBus.getDefault().post(TargetCreateEvent(savedTarget, false))
                    view.finishActivity()
                }
            }

            override fun onError(th: Throwable) {
                val error = HttpExceptionHelper.convert(MainApplication.mContext, th)
                if (error.msg.isNotBlank()) {
                    view.showErrToast(error.msg)
                } else {
                    view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                }
                view.finishActivity()
            }
        })
    }

    /**
     * Public, unlike the other save paths. It is reached from showTargetSetResult for an existing
     * plan whose type is not 2.
     */
    fun changeTarget(newTargetBean: NewTargetBean) {
        FileLogger.debug("tester", " NewTargetSetActivity changeTarget ")
        helper.updateTarget(newTargetBean).subscribe(object : SimpleDisposableObserver<HttpResponse<NewTargetBean>>(MainApplication.mContext) {

            override fun onNext(t: HttpResponse<NewTargetBean>) {
                FileLogger.debug("tester", " NewTargetSetActivity changeTarget onNext $t")
                if (t.checkIsAskSuccess(false)) {
                    val helper = this@NewTargetSetPresenter.helper
                    val appContext = MainApplication.mContext
                    val data = t.data
                    // No analytics and no field copying happen here. The result goes straight into
                    // an event marked true, and then the screen closes.
                    val savedTarget = helper.saveTargetLocally(appContext, data)
                    EventBus.getDefault().post(TargetCreateEvent(savedTarget, true))
                    view.finishActivity()
                }
            }

            // Handles errors the same way as the create path: the converted message or the generic
            // string, then the screen closes.
            override fun onError(th: Throwable) {
                val error = HttpExceptionHelper.convert(MainApplication.mContext, th)
                if (error.msg.isNotBlank()) {
                    view.showErrToast(error.msg)
                } else {
                    view.showErrToast(ResourceUtils.getString(R.string.new_target_create_plan_error))
                }
                view.finishActivity()
            }
        })
    }
}
