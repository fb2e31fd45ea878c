/*
 * Runs three asynchronous jobs for the rope settings screen: fetching the daily target from the
 * network and storing it locally, asking the bind repository to delete a device, and checking
 * local storage for offline rows not yet uploaded. Each job reports back only through
 * RopeV2SettingView callbacks: loading shown and hidden, toasts, refreshData, unBindSuccess and
 * refreshExistNoUploadOfflineBean.
 */
package com.fenvatia.haoqing.dralerex.setting

import observer.HttpObserver
import app.logging.FileLogger
import app.rope.data.RopeDataRepository
import app.rope2.DateStateHolder
import app.storage.UserDataFacade
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.dralerex.bean.RopeV2TargetBean
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean
import com.fenvatia.lib.application.BaseApplication
import jaldelio.JaldeLio
import device.export.DeviceBindRepository
import device.export.bindRepository
import io.reactivex.disposables.Disposable
import rope2.RopeTargetService

class RopeV2SettingPresenterNew(val mView: RopeV2SettingContract.RopeV2SettingView) : RopeV2SettingContract.RopeV2SettingPresenter {
    /**
     * Network source of the daily target; it is rope2.RopeTargetService, not the dialog helper of
     * the same name used by the activity.
     */
    private val repository: RopeTargetService = RopeTargetService()
    private val logTag: String = "RopeV2SettingPresenterNew"
    private val currentUser: UserBase by lazy { UserInfoUtil.getInstance().currentUser }

    override fun initData() {
        requestDailyTarget()
    }

    /**
     * 网络请求每日跳绳目标
     */
    private fun requestDailyTarget() {
        if (mView == null || repository == null) return

        // Loading is shown at subscription and dismissed through onComplete, which onNext and
        // onError both call themselves.
        repository.getTarget2().subscribe(object : HttpObserver<HttpResponse<RopeV2TargetBean>>() {

            override fun onSubscribe(d: Disposable) {
                mView.showLoading()
            }

            override fun onNext(ropeV2TargetBeanHttpResponse: HttpResponse<RopeV2TargetBean>) {
                // A response counts as success only when result is present with code 0 and data is
                // present; anything else logs and shows the service error toast.
                if (ropeV2TargetBeanHttpResponse.result != null && ropeV2TargetBeanHttpResponse.result.code == 0 && ropeV2TargetBeanHttpResponse.data != null) {
                    FileLogger.debug(logTag,"getDailyTarget()成功：" + ropeV2TargetBeanHttpResponse.data.toString())
                    // 获取成功，将目标次数存到本地
                    UserDataFacade.setRopeDailyTarget(ropeV2TargetBeanHttpResponse.data!!.targetCount)
                    // 刷新界面 UI
                    mView.refreshData()
                } else {
                    FileLogger.error(logTag,"uploadDailyTarget()失败：" + ropeV2TargetBeanHttpResponse)
                    mView.showToast(R.string.service_error_cn)
                }
                onComplete()
            }

            override fun onError(e: Throwable) {
                mView.showToast(R.string.service_error_cn)
                FileLogger.error(logTag,"getDailyTarget() 异常：" + e.message)
                onComplete()
            }

            override fun onComplete() {
                mView.dismissLoading()
            }
        })
    }


    /**
     * 删除指定设备
     *
     * @param bindId      设备绑定ID
     * @param productId   产品ID
     */
    override fun reportUpdateTime(bindId: Long, productId: Long) {
        if (mView == null) return

        // The Boolean emitted by isDeviceOwned is treated as the delete result: true shows the
        // success toast and calls unBindSuccess, false only shows the failure toast.
        DeviceBindRepository.Companion.bindRepository().isDeviceOwned(bindId, productId).subscribe(object : HttpObserver<Boolean>() {
            override fun onSubscribe(disposable: Disposable) {
                mView.showLoading()
            }

            override fun onNext(response: Boolean) {
                handleDeleteResult(response)
            }

            // A failed request dismisses loading here, since onComplete does nothing for this
            // call.
            override fun onError(e: Throwable) {
                mView.dismissLoading()
                JaldeLio.makeShortToast(ResourceUtils.getString(R.string.delete_fail))
            }

            override fun onComplete() {
            }

            private fun handleDeleteResult(isSuccess: Boolean) {
                mView.dismissLoading()
                JaldeLio.makeShortToast(ResourceUtils.getString(if (isSuccess) R.string.delete_success else R.string.delete_fail))
                if (isSuccess) {
                    mView.unBindSuccess()
                }
            }
        })
    }

    override fun startBind() {
        // 查询是否有未上传的离线数据
        RopeDataRepository().loadRowDetails(BaseApplication.mContext, DateStateHolder.pendingDate)
            .subscribe(object : SimpleDisposableObserver<List<RopeV2RowDetailBean>>(BaseApplication.mContext) {
                override fun onNext(listHttpResponse: List<RopeV2RowDetailBean>) {
                    super.onNext(listHttpResponse)
                    FileLogger.logError("------$listHttpResponse")
                    mView.refreshExistNoUploadOfflineBean(!listHttpResponse.isEmpty())
                }
            })
    }
}
