/*
 * Shows the rope daily-target dialog and sends the user's choice to the server. A confirmed count
 * goes through uploadDailyTarget, and a confirmed cancel goes through cancelDailyTarget. Both
 * requests report to the caller's TargetCallback: showLoading when the request is subscribed, and
 * hideLoading once the response or error is handled. onSuccess is called only when the result code
 * is 0, after UserDataFacade has saved the new value (the target, or 0 on cancel). Any other
 * outcome shows a service-error toast and is logged under tag.
 */
package com.fenvatia.haoqing.dralerex.setting.views

import io.reactivex.Observer
import androidx.fragment.app.FragmentActivity
import app.logging.FileLogger
import rope2.RopeTargetService as RopeTargetModel
import app.rope.train.DeviceCheckUtils
import app.storage.UserDataFacade
import toast.AppToast
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import io.reactivex.disposables.Disposable

/**
 * activity provides the context for both dialogs and the button strings of the confirmation
 * dialog.
 */
class RopeTargetService(val activity: FragmentActivity) {

    // 设置目标结果回调接口
    interface TargetCallback {
        /**
         * Called only after the server returns result code 0 and the local daily target has been
         * updated.
         */
        fun onSuccess()
        fun showLoading()
        /**
         * Runs after each response or error is handled, and may run again when the stream itself
         * completes, so it can be called more than once per request.
         */
        fun hideLoading()
    }

    /**
     * Log tag used by FileLogger in both requests.
     */
    val tag = "RopeCommonTargetDialogService"

    fun showDailyTargetDialog(ropetarget: TargetCallback) {
        val dailyTargetDialog = RopeV2DailyTargetDialog(activity)

        dailyTargetDialog.setTargetListener(object :RopeV2DailyTargetDialog.DailyTargetListener{
            override fun onConfirm(target: Int) {
                // An out-of-range value only shows a toast and returns, leaving the dialog open so
                // the user can enter another value; DeviceCheckUtils decides the accepted range.
                if (!DeviceCheckUtils.isValidDistance(target)) {
                    AppToast.makeShortToast("每日目标设置范围是 100 ~ 50000")
                    return
                }
                // The dialog always sets a count target, so minutes is 0. The dialog closes as
                // soon as the request starts, without waiting for the server result.
                uploadDailyTarget(RopeV2Enums.TrainMode.COUNT, target, 0, ropetarget)
                dailyTargetDialog.dismiss()
            }

            // Cancel asks for confirmation first. The daily-target dialog closes on either answer,
            // and only yes sends the cancel request.
            override fun onCancel() {
                val ymThemeColorDialog = YmThemeColorDialog(activity)
                ymThemeColorDialog.setTitle("取消每日目标")
                    .setContent("确认取消 ?")
                    .setYesBtnText(activity.getString(R.string.sure))
                    .setNoBtnText(activity.getString(R.string.cancel))
                    .setButtonListener(object : YmThemeColorDialog.ButtonListener {

                        override fun onYesClick() {
                            cancelDailyTarget(ropetarget)
                            ymThemeColorDialog.dismiss()
                            dailyTargetDialog.dismiss()
                        }

                        override fun onNoClick() {
                            ymThemeColorDialog.dismiss()
                            dailyTargetDialog.dismiss()
                        }
                    })
                ymThemeColorDialog.show()
            }

        })
        dailyTargetDialog.show()
    }


    /**
     * When mode is neither COUNT nor TIME (including null), nothing is sent and the callback gets
     * no event at all, not even showLoading.
     */
    fun uploadDailyTarget(
        mode: RopeV2Enums.TrainMode?,
        target: Int,
        minutes: Int,
        ropetarget: TargetCallback
    ) {
        if (mode == RopeV2Enums.TrainMode.COUNT || mode == RopeV2Enums.TrainMode.TIME) {
            RopeTargetModel().uploadTarget2(mode, target, minutes)
                .subscribe(object : Observer<HttpResponse<*>> {
                    override fun onSubscribe(d: Disposable) {
                        ropetarget.showLoading()
                    }

                    override fun onNext(httpResponse: HttpResponse<*>) {
                        // A null result counts as a failure, the same as a nonzero code.
                        if (httpResponse.result?.code == 0) {
                            FileLogger.debug(tag, "uploadDailyTarget()成功：${httpResponse.result}")
                            // The target is stored before onSuccess, so code run in onSuccess
                            // already reads the new value through UserDataFacade.
                            UserDataFacade.setRopeDailyTarget(target)
                            ropetarget.onSuccess()
                        } else {
                            FileLogger.error(tag, "uploadDailyTarget()失败：${httpResponse}")
                            AppToast.makeShortToast(R.string.service_error_cn)
                        }
                        // Calling onComplete directly hides loading right after the response is
                        // handled, without waiting for the stream to complete.
                        onComplete()
                    }

                    override fun onError(e: Throwable) {
                        AppToast.makeShortToast(R.string.service_error_cn)
                        FileLogger.error(tag, "uploadDailyTarget() 异常：${e.message}")
                        // In the Rx contract, onComplete is not called after onError, so it is
                        // called here to hide loading.
                        onComplete()
                    }

                    override fun onComplete() {
                        ropetarget.hideLoading()
                    }
                })
        }

    }

    /**
     * 取消每日目标
     */
    fun cancelDailyTarget(ropetarget: TargetCallback) {
        // Follows the same flow as uploadDailyTarget, but a success stores 0 as the local daily
        // target.
        RopeTargetModel().cancelTarget2()
            .subscribe(object : Observer<HttpResponse<*>> {
                override fun onSubscribe(d: Disposable) {
                    ropetarget.showLoading()
                }

                override fun onComplete() {
                    ropetarget.hideLoading()
                }

                override fun onNext(httpResponse: HttpResponse<*>) {
                    if (httpResponse.result?.code == 0) {
                        FileLogger.debug(tag, "cancelDailyTarget()成功：${httpResponse.result}")
                        UserDataFacade.setRopeDailyTarget(0)
                        ropetarget.onSuccess()
                    } else {
                        FileLogger.error(tag, "cancelDailyTarget()失败：${httpResponse}")
                        AppToast.makeShortToast(R.string.service_error_cn)
                    }
                    onComplete()
                }

                override fun onError(e: Throwable) {
                    AppToast.makeShortToast(R.string.service_error_cn)
                    FileLogger.error(tag, "cancelDailyTarget() 异常：${e.message}")
                    onComplete()
                }
            })
    }

}
