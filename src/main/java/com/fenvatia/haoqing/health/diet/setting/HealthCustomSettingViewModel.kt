/*
 * Loads and saves the daily calorie intake target and the fiber, protein and lipid targets. load
 * fetches the current values and publishes them to intakeAndNutrient. save checks the intake, then
 * either resets both targets to recommended values or sends the given ones, running the two
 * requests side by side. The pair of outcomes decides the message, the EventBus event and whether
 * saveSuccess fires. loading goes true when a request starts and false when it ends, and user
 * messages go through messageLiveData.
 */
package com.fenvatia.haoqing.health.diet.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.AppContext

import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthApi
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HealthIntakeAndNutrientBean
import com.fenvatia.haoqing.health.export.HealthExportEvents
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import org.greenrobot.eventbus.EventBus

class HealthCustomSettingViewModel : BaseViewModel() {


    /**
     * Created on first use and shared by load and save.
     */
    private val healthModel by lazy { HealthApi() }

    private val intakeAndNutrientLiveData = MutableLiveData<HealthIntakeAndNutrientBean>()
    val intakeAndNutrient: LiveData<HealthIntakeAndNutrientBean>
        get() = intakeAndNutrientLiveData

    /**
     * Only ever set to true, and only when both parts of a save succeed; it is never reset here.
     */
    private val saveSuccessLiveData = MutableLiveData<Boolean>()
    val saveSuccess: LiveData<Boolean>
        get() = saveSuccessLiveData

    private val loadingLiveData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingLiveData


    fun load() {
        healthModel.getIntakeAndNutrient()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HealthIntakeAndNutrientBean>>(
                AppContext.application()
            ) {
                override fun onStart() {
                    super.onStart()
                    loadingLiveData.value = true
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingLiveData.value = false
                }

                override fun onNext(result: HttpResponse<HealthIntakeAndNutrientBean>) {
                    super.onNext(result)
                    loadingLiveData.value = false
                    // Only a response that passes checkIsAskSuccess replaces the published value.
                    // Otherwise observers keep the previous one.
                    if (result.checkIsAskSuccess(false)) {
                        intakeAndNutrientLiveData.value = result.data
                    }
                }
            })
    }

    /**
     * When isRecommend is true, fiber, protein and lipid are ignored, but intake must still pass
     * the checks below.
     */
    fun save(
        intake: Int,
        fiber: Int,
        protein: Int,
        lipid: Int,
        isRecommend: Boolean
    ) {
        // Both checks return before any request is made, so loading never toggles. Valid intake is
        // 1 to 9999: 0 or 10000 gets the out-of-range message, and 2000 passes.
        if (intake < 0) {
            messageLiveData().value = ResourceUtils.getString(R.string.health_calorie_change_warning_empty)
            return
        }
        if (intake == 0 || intake > 9999) {
            messageLiveData().value = ResourceUtils.getString(R.string.health_calorie_change_warning_out)
            return
        }
        // isRecommend picks the reset endpoint for both targets. Otherwise the user's values are
        // sent; updateNutrient takes them as fiber, lipid, protein.
        val intakeApi = if (isRecommend) {
            healthModel.resetIntake()
        } else {
            healthModel.updateIntake(intake)
        }
        val nutrientApi = if (isRecommend) {
            healthModel.resetNutrient()
        } else {
            healthModel.updateNutrient(
                fiber,
                lipid,
                protein
            )
        }
        // zip emits once it has one response from each request. Each onErrorReturn turns a failed
        // request into a response with code -1, so one failure does not error the whole zip and
        // lose the other result.
        Observable.zip(
            intakeApi.onErrorReturn {
                SimpleHttpResponse()
                    .apply {
                        result =
                            SimpleHttpResponse.Result().apply {
                                code = -1
                            }
                    }
            },
            nutrientApi.onErrorReturn {
                SimpleHttpResponse()
                    .apply {
                        result =
                            SimpleHttpResponse.Result().apply {
                                code = -1
                            }
                    }
            },
            BiFunction { intakeResp: SimpleHttpResponse, nutrientResp: SimpleHttpResponse ->
                val isIntakeSuccess = intakeResp.result?.code == 0
                // Success means a result code of exactly 0. A null result or the -1 from
                // onErrorReturn counts as failure, so codes (0, -1) give (true, false).
                val isNutrientSuccess = nutrientResp.result?.code == 0
                isIntakeSuccess to isNutrientSuccess
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                SimpleDisposableObserver<Pair<Boolean, Boolean>>(AppContext.application()) {
                override fun onStart() {
                    super.onStart()
                    loadingLiveData.value = true
                }

                // Reached only for errors not absorbed by the onErrorReturn conversions. It shows
                // the combined failure message.
                override fun onError(e: Throwable) {
                    loadingLiveData.value = false
                    messageLiveData().value = ResourceUtils.getString(R.string.health_intake_and_nutrient_change_error)
                }

                override fun onNext(bean: Pair<Boolean, Boolean>) {
                    loadingLiveData.value = false
                    val (isIntakeSuccess, isNutrientSuccess) = bean
                    // Both succeeded: success message, DietChangedEvent and saveSuccess. Only
                    // intake: DietChangedEvent plus the nutrient error. Only nutrients:
                    // IntakeChangedEvent plus the intake error. Neither: the combined error and no
                    // event. saveSuccess fires only in the first case.
                    if (isIntakeSuccess && isNutrientSuccess) {
                        messageLiveData().value = ResourceUtils.getString(R.string.health_intake_and_nutrient_change_success)
                        EventBus.getDefault().post(HealthExportEvents.DietChangedEvent())
                        saveSuccessLiveData.value = true
                    } else if (isIntakeSuccess) {
                        EventBus.getDefault().post(HealthExportEvents.DietChangedEvent())
                        messageLiveData().value = ResourceUtils.getString(R.string.health_nutrient_change_error)
                    } else if (isNutrientSuccess) {
                        EventBus.getDefault().post(HealthExportEvents.IntakeChangedEvent())
                        messageLiveData().value = ResourceUtils.getString(R.string.health_intake_change_error)
                    } else {
                        messageLiveData().value = ResourceUtils.getString(R.string.health_intake_and_nutrient_change_error)
                    }
                }
            })
    }
}
