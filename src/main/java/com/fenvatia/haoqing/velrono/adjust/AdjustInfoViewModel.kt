/*
 * Requests diet-plan, diet-quantity and adjustment-tip codes from AdjustApi, then hands each
 * returned unique code to AdjustInfoRepository, which polls for the result and delivers it through
 * its own adjustLiveData. Construction registers polling and onCleared unregisters it, so each
 * instance brackets one registration. Successful code requests set successLiveData. Failed ones
 * put a message on messageLiveData, taking the server's message first, and error code 24001 opens
 * the member VIP dialog. A tips response with needCreate 0 skips polling and is posted straight to
 * the result stream.
 */
package com.fenvatia.haoqing.velrono.adjust

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.member.export.HaoqingPlusMember
import com.fenvatia.haoqing.member.export.instance
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustFoodQuantityBean
import com.fenvatia.haoqing.velrono.bean.TrainDashboardPlanAdjustInfoBean
import com.fenvatia.haoqing.velrono.VelroNoLogger
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.StringUtils
import model.AdjustApi

class AdjustInfoViewModel : BaseViewModel() {
   private val velroNoModel by lazy { AdjustApi() }

    /**
     * Holds the observer of the latest loadAdjustFoodPlan call so onCleared can dispose it; each
     * new call replaces the reference.
     */
    private var foodPlanObserver: SimpleDisposableObserver<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>>? = null

    private val adjustSuccess = MutableLiveData<Boolean>()
    private val adjustMessage = MutableLiveData<String>()

    val messageLiveData: LiveData<String> get() = adjustMessage

    val successLiveData: LiveData<Boolean> get() = adjustSuccess

    /**
     * This is the repository's stream, not one owned by this view model, so each result arrives
     * paired with the AdjustType given to startPolling.
     */
    val adjustResultLiveData: LiveData<Pair<AdjustType, TrainDashboardPlanAdjustInfoBean>> get() = AdjustInfoRepository.adjustLiveData

    init {
        // Matched by unregisterPolling in onCleared; the polling started by the load methods below
        // relies on this registration.
        AdjustInfoRepository.registerPolling()
    }

    /**
     * 获取调整饮食方案
     */
    fun loadAdjustFoodPlan(lastWeightDeviation: Int?, weight: Float, currTargetWeight: Float, bmi: Float, fat: Float) {
        VelroNoLogger.log("获取调整饮食方案code ----->>>  开始")
        velroNoModel.getAdjustFoodPlanCode(lastWeightDeviation, weight, currTargetWeight, bmi, fat)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>>(AppContextHolder.getApplication()) {
                override fun onNext(httpResponse: HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>) {
                    super.onNext(httpResponse)
                    // Success is posted and polling started only when this check passes; otherwise
                    // onNext emits nothing.
                    if (httpResponse.checkIsAskSuccess(false)) {
                        adjustSuccess.postValue(true)
                        httpResponse.data.let {
                            VelroNoLogger.log("获取调整饮食方案code ----->>>  开始轮询  code = " + it.uniqueCode)
                            // The response carries a unique code rather than the plan itself; the
                            // repository polls with it and tags the eventual result
                            // ADJUST_FOOD_PLAN so observers can tell it apart from the other two
                            // request types.
                            AdjustInfoRepository.startPolling(it.uniqueCode, AdjustType.ADJUST_FOOD_PLAN)
                        }

                    }
                }

                override fun onError(throwable: Throwable) {
                    // The helper's result serves only as the fallback message when the server
                    // sends none.
                    val info = HttpExceptionHelper.handleException(BaseApplication.mContext, throwable)
                    VelroNoLogger.log("获取调整饮食方案code ----->>>  请求出错  ${throwable.message}")

                    if (throwable is HttpResultError) {
                        val error = throwable as HttpResultError
                        // The dialog does not end handling, so a message is still set after it.
                        if (error.code == 24001) {
                            HaoqingPlusMember.instance.showVipInterceptDialog()
                        }
                        // 优先取后端下发消息
                        if (StringUtils.isNotEmpty(error.msg)) {
                            // Assigning value requires the main thread, unlike the postValue calls
                            // in onNext.
                            adjustMessage.value = error.msg
                        } else {
                            adjustMessage.value = info.msg
                        }
                    } else {
                        // Errors that are not HttpResultError carry no server message, so only the
                        // helper's message is shown.
                        adjustMessage.value = info.msg
                    }
                }
            }.also { foodPlanObserver = it })
    }

    /**
     * 获取调整饮食量方案
     */
    fun loadAdjustFoodQuantity(lastWeightDeviation: Int?, weight: Float, currTargetWeight: Float, bmi: Float, fat: Float) {
        VelroNoLogger.log("获取调整饮食份量code ----->>>  开始")
        // Follows the same path as loadAdjustFoodPlan, but this observer is not stored, and its
        // polled result is tagged ADJUST_FOOD_QUANTITY.
        velroNoModel.getAdjustFoodQuantityCode(lastWeightDeviation, weight, currTargetWeight, bmi, fat)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>>(AppContextHolder.getApplication()) {
                override fun onNext(httpResponse: HttpResponse<TrainDashboardPlanAdjustFoodQuantityBean>) {
                    super.onNext(httpResponse)
                    if (httpResponse.checkIsAskSuccess(false)) {
                        adjustSuccess.postValue(true)
                        httpResponse.data.let {
                            VelroNoLogger.log("获取调整饮食份量code ----->>>  开始轮询  code = " + it.uniqueCode)
                            AdjustInfoRepository.startPolling(it.uniqueCode, AdjustType.ADJUST_FOOD_QUANTITY)
                        }

                    }
                }

                override fun onError(throwable: Throwable) {
                    val info = HttpExceptionHelper.handleException(BaseApplication.mContext, throwable)
                    VelroNoLogger.log("获取调整饮食份量code ----->>>  请求出错  ${throwable.message}")

                    if (throwable is HttpResultError) {
                        val error = throwable as HttpResultError
                        if (error.code == 24001) {
                            HaoqingPlusMember.instance.showVipInterceptDialog()
                        }
                        // 优先取后端下发消息
                        if (StringUtils.isNotEmpty(error.msg)) {
                            adjustMessage.value = error.msg
                        } else {
                            adjustMessage.value = info.msg
                        }
                    } else {
                        adjustMessage.value = info.msg
                    }
                }
            })
    }

    /**
     * 获取动态调整提示
     */
    fun loadAdjustTips(taskId: Int, currentWeight: Float, weightDiff: String?) {
        VelroNoLogger.log("获取动态调整提示 ----->>>  开始")
        velroNoModel.getAdjustTips(taskId, currentWeight, weightDiff)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanAdjustInfoBean>>(AppContextHolder.getApplication()) {
                override fun onNext(httpResponse: HttpResponse<TrainDashboardPlanAdjustInfoBean>) {
                    super.onNext(httpResponse)
                    if (httpResponse.checkIsAskSuccess(false)) {
                        httpResponse.data.let {
                            // needCreate为0，直接响应记录
                            if (it.needCreate != null && it.needCreate == 0) {
                                // The cast succeeds only because the repository's stream is a
                                // MutableLiveData; posting here delivers the cached tips without a
                                // polling round.
                                VelroNoLogger.log("获取动态调整提示 ----->>>  命中缓存")
                                (adjustResultLiveData as MutableLiveData<Pair<AdjustType, TrainDashboardPlanAdjustInfoBean>>)
                                    .postValue(Pair(AdjustType.ADJUST_TIPS, it))
                            } else {
                                VelroNoLogger.log("获取动态调整提示 ----->>>  开始轮询  code = " + it.uniqueCode)
                                AdjustInfoRepository.startPolling(it.uniqueCode, AdjustType.ADJUST_TIPS)
                            }
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    // For tips the returned message is discarded: neither messageLiveData nor
                    // successLiveData changes, and a 24001 code only shows the VIP dialog.
                    HttpExceptionHelper.handleException(BaseApplication.mContext, throwable)
                    VelroNoLogger.log("获取动态调整提示 ----->>>  请求出错 ${throwable.message}")
                    if (throwable is HttpResultError) {
                        val error = throwable as HttpResultError
                        if (error.code == 24001) {
                            HaoqingPlusMember.instance.showVipInterceptDialog()
                        }
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a still-pending diet-plan request from posting to this cleared view model.
        foodPlanObserver?.dispose()
        foodPlanObserver = null
        AdjustInfoRepository.unregisterPolling()
    }

    /**
     * Lets outside callers set the flag, including to false, which the request paths here never
     * post.
     */
    fun postSuccess(success: Boolean) {
        adjustSuccess.postValue(success)
    }
}
