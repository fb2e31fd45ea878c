/*
 * Presenter for a rope device settings screen: it fetches, clears and uploads a daily target
 * through BleConnector, and unbinds a device through the shared HTTP model from DeviceInfoCore.
 * Each request subscribes an anonymous RxJava Observer that shows the view's loading state on
 * subscribe and dismisses it once a response or error is handled. A successful target call writes
 * the count to AppPreferences before asking the view to refresh. A failed call shows a service
 * error toast and logs under logTag.
 */
package com.fenvatia.scale.dralerex.setting

import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore
import com.fenvatia.scale.dralerex.bean.RopeV2TargetBean
import toast.ToastUtil
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import unnamed.AppPreferences
import logging.Logger

/**
 * Keeps the view it is given and creates its own BleConnector; neither is replaced later.
 */
class RopeV2SettingPresenterNew(mView: RopeV2SettingContract.BindPhoneView) : RopeV2SettingContract.BindPhonePresenterApi {
    val view: RopeV2SettingContract.BindPhoneView = mView
    private val model: BleConnector = BleConnector()

    override fun getDailyTarget() {
        view?.let { view ->
            model?.getDailyTarget()?.subscribe(object : Observer<HttpResponse<RopeV2TargetBean?>> {
                // Loading is shown when the subscription starts, before any response arrives.
                override fun onSubscribe(d: Disposable) {
                    view.showLoading()
                }

                override fun onComplete() {
                    view.dismissLoading()
                }

                override fun onError(e: Throwable) {
                    view.showToast(R.string.service_error_cn)
                    Logger.e(logTag, "getDailyTarget() 异常：${e.message}")
                    // RxJava sends no onComplete after onError, so calling it here is what hides
                    // the loading state on failure.
                    onComplete()
                }

                override fun onNext(t: HttpResponse<RopeV2TargetBean?>) {
                    // A response is a failure if result is missing, its code is not 0, or data is
                    // null; for example, code 0 with null data still shows the service error
                    // toast.
                    if (t.result == null || t.result.code != 0 || t.data == null) {
                        Logger.e(logTag, "uploadDailyTarget()失败：$t")
                        view.showToast(R.string.service_error_cn)
                    } else {
                        Logger.i(logTag, "getDailyTarget()成功：${t.data.toString()}")
                        // The count is saved before refreshData(), so it is already in
                        // AppPreferences when the view refreshes.
                        AppPreferences.saveDailyTargetCount(t.data!!.targetCount)
                        view.refreshData()
                    }
                    // Hides loading as soon as a response is handled, without waiting for the
                    // source to complete.
                    onComplete()
                }
            })
        }
    }

    override fun cancelDailyTarget() {
        view?.let { view ->
            model?.cancelDailyTarget()?.subscribe(object : Observer<HttpResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    view.showLoading()
                }

                override fun onComplete() {
                    view.dismissLoading()
                }

                override fun onError(e: Throwable) {
                    view.showToast(R.string.service_error_cn)
                    Logger.e(logTag, "cancelDailyTarget() 异常：${e.message}")
                    onComplete()
                }

                override fun onNext(t: HttpResponse<Any>) {
                    // Unlike getDailyTarget, success here needs only a result code of 0, not a
                    // data payload.
                    if (t.result == null || t.result.code != 0) {
                        Logger.e(logTag, "cancelDailyTarget()失败：$t")
                        view.showToast(R.string.service_error_cn)
                    } else {
                        Logger.i(logTag, "cancelDailyTarget()成功：${t.result}")
                        // A cancelled target is stored locally as a count of 0.
                        AppPreferences.saveDailyTargetCount(0)
                        view.refreshData()
                    }
                    onComplete()
                }
            })
        }
    }

    override fun uploadDailyTarget(mode: RopeV2Enums.TrainMode?, count: Int, time: Int) {
        // Only COUNT and TIME modes are sent; a null or other mode returns without a request or a
        // loading indicator.
        if (mode != RopeV2Enums.TrainMode.COUNT && mode != RopeV2Enums.TrainMode.TIME) {
            return
        }
        view?.let { view ->
            model?.uploadDailyTarget(mode!!.value, count, time)?.subscribe(object : Observer<HttpResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    view.showLoading()
                }

                override fun onComplete() {
                    view.dismissLoading()
                }

                override fun onError(e: Throwable) {
                    view.showToast(R.string.service_error_cn)
                    Logger.e(logTag, "uploadDailyTarget() 异常：${e.message}")
                    onComplete()
                }

                override fun onNext(t: HttpResponse<Any>) {
                    if (t.result == null || t.result.code != 0) {
                        Logger.e(logTag, "uploadDailyTarget()失败：$t")
                        view.showToast(R.string.service_error_cn)
                    } else {
                        Logger.i(logTag, "uploadDailyTarget()成功：${t.result}")
                        // Only the count argument is saved locally, even in TIME mode; the time
                        // value goes only to the upload.
                        AppPreferences.saveDailyTargetCount(count)
                        view.refreshData()
                    }
                    onComplete()
                }
            })
        }
    }

    override fun unbindDevice(bindId: Long, deviceId: Long) {
        // run makes the view the receiver, so showLoading, dismissLoading, context and
        // unBindSuccess below are the view's members.
        view?.run {
            DeviceInfoCore.getSharedCommonHttpModel().unbindDevice(
                bindId,
                deviceId
            ).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onNext(t: Any) {
                    // The emitted value is cast to Boolean and used as the unbind success flag.
                    handleResult(t as Boolean)
                }

                // On error, loading is dismissed here directly and the delete failure toast is
                // shown.
                override fun onError(e: Throwable) {
                    dismissLoading()
                    ToastUtil.showToast(context.getString(R.string.delete_fail), context)
                }

                // Left empty because loading is already dismissed in onNext or onError.
                override fun onComplete() {
                }

                // Shows the success or failure toast, and notifies the view through unBindSuccess
                // only when the unbind succeeded.
                private fun handleResult(success: Boolean) {
                    dismissLoading()
                    ToastUtil.showToast(
                        context.getString(if (success) R.string.delete_success else R.string.delete_fail),
                        context
                    )
                    if (success) {
                        unBindSuccess()
                    }
                }
            })
        }

    }

    /**
     * Tag passed to every Logger call in this presenter.
     */
    private val logTag = "RopeV2SettingPresenterNew"
}
