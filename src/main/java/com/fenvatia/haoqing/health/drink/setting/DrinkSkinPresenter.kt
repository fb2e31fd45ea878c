/*
 * Lets the user pick and apply a drink-reminder skin, and sends water record, delete and clear
 * requests. Every skin service call passes the same lazily computed cache path. A chosen skin goes
 * from `onScrollChanged`, which fetches its download info, to `applySkin`, which uses an existing
 * task, shows an error, asks the view first, or starts a download reported through the shared
 * `downloadListener`. The water calls use a lazily created `HealthRepository` and act only on
 * result code 0 while the view is not finishing, then notify other screens through EventBus.
 * `onDestroy` cancels the skin service's downloads.
 */
package com.fenvatia.haoqing.health.drink.setting

import analytics2.SensorsTracker
import device.AndroidUtils
import app.util7.NetworkStateUtils
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.DrinkWaterAlertScheduler
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.skin.export.bean.SkinListBean
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.skin.lib.preferences.SkinModule
import app.health4.ResultHolders
import core.di.IntegralTaskListener
import core.di.resolveInstance
import logging.Logger
import org.greenrobot.eventbus.EventBus
import skinfile.SkinFileInfo
import skin2.DownloadListener
import skin2.SkinServiceProvider
import app.date.DateUtils2
import java.util.Date

class DrinkSkinPresenter(mView: DrinkSkinSettingContract.DrinkSkinSettingView) : DrinkSkinSettingContract.DrinkSkinSettingPresenter {
    private val view = mView
    /**
     * Built on first use, so a presenter that only handles skins never constructs the repository.
     */
    private val serviceLazy: Lazy<HealthRepository> = lazy { createService() }
    private fun getService(): HealthRepository = serviceLazy.value
    /**
     * Computed once, on the first `getCachePath` call, and reused for every later skin service
     * request.
     */
    private val cacheDirLazy: Lazy<String> = lazy { getCacheDirectory() }
    private fun getCacheDirectory(): String = AndroidUtils.getCacheDir(BaseApplication.mContext).toString()
    private fun createService(): HealthRepository = HealthRepository()

    fun getCachePath(): String = cacheDirLazy.value

    override fun loadSkinList() {
        // Only a response passing `checkIsAskSuccess(false)` reaches the view; on any other result
        // the shown list is left as it was.
        SkinServiceProvider.service().getModuleSkinList(SkinModule.DRINK.moduleId, getCachePath())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<SkinListBean>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<SkinListBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        view.showDrinkSkinList(response.data.rows)
                    }
                }
            })
    }

    /**
     * The loading indicator turns on in onStart and off in onError or on a non-success result. On
     * success the skin is applied without further checks, and the view's later callbacks hide it.
     */
    override fun onScrollChanged(skinType: Int, skinId: Int) {
        SkinServiceProvider.service().getThemeDownloadInfo(skinType.toLong(), skinId, getCachePath())
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<DownloadInfo>>(BaseApplication.mContext) {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showOrHideLoading(false)
                }

                override fun onNext(bean: HttpResponse<DownloadInfo>) {
                    super.onNext(bean)
                    if (bean.checkIsAskSuccess(false)) {
                        Logger.info(" getThemeDownloadInfo()成功 " + bean.data.toString())
                        // The id is written onto the returned info, so the applied or downloaded
                        // skin carries the id the user scrolled to, whatever the response held.
                        bean.data!!.skinId = skinId
                        applySkin(bean.data)
                    } else {
                        view.showOrHideLoading(false)
                    }
                }

                override fun onStart() {
                    view.showOrHideLoading(true)
                }
            })
    }

    /**
     * Cases are tried in order. A skin the service already has a task for is used at once, even
     * offline. With no network the view gets the no-network text. On a non-Wi-Fi connection the
     * view is asked via `showDownloadTip` and nothing downloads here. On Wi-Fi the download starts
     * and `progress` is reset.
     */
    fun applySkin(downloadInfo: DownloadInfo) {
        val fileInfo = SkinServiceProvider.service().toLoadFileInfo2(downloadInfo)
        if (SkinServiceProvider.service().hasTask(fileInfo)) {
            view.useSkin(fileInfo)
            return
        }
        if (!NetworkStateUtils.isNetworkAvailable(BaseApplication.mContext)) {
            val noNetworkText = BaseApplication.mContext.resources.getString(R.string.noNetwork)
            view.showError(noNetworkText)
            return
        }
        if (!NetworkStateUtils.isWifiStateConnected(BaseApplication.mContext)) {
            view.showDownloadTip(downloadInfo)
        } else {
            startDownload2(downloadInfo)
            progress = 0
        }
    }

    /**
     * Download percentage from 0 to 100, written by `onProgress` and reset to 0 when a Wi-Fi
     * download starts.
     */
    private var progress = 0
    private val downloadListener = object : DownloadListener {
        override fun onProgress(totalSize: Int, currentSize: Int) {
            Logger.info(" 进度  totalSize = $totalSize currentSize = $currentSize")
            // Only updated while current does not exceed total: total 2000 and current 500 give
            // 25. With both zero, 0f/0f is NaN and `toInt()` gives 0.
            if (totalSize >= currentSize) {
                progress = (currentSize.toFloat() / totalSize.toFloat() * 100).toInt()
            }
        }

        override fun onLoadStatusChange(status: Int) {
            Logger.info(" onLoadStatusChange $status")
        }

        override fun onComplete(fileInfo: SkinFileInfo) {
            Logger.info(" complete() 完成")
            // A finished download is applied through the same view call as an already existing
            // task.
            view.useSkin(fileInfo)
        }

        override fun onError(errorCode: Int) {
            Logger.error(" onError $errorCode")
            // Every error code shows the same message to the user.
            view.showError("下载失败")
        }
    }

    /**
     * A null info is ignored. Any download started here reports to the single shared listener
     * above.
     */
    fun startDownload2(info: DownloadInfo?) {
        if (info == null) return
        Logger.info(" startDownload() downloadurl:" + info.downloadUrl)
        SkinServiceProvider.service().startDownload(info, downloadListener)
    }

    override fun onDestroy() {
        SkinServiceProvider.service().cancelDownloads()
    }

    /**
     * 记录饮用水
     */
    fun recordDrink(timestamp: Long, amount: Int, drinkInfoBean: DrinkData.DrinkInfoBean) {
        // Goal and completed amount are read before saving, so the threshold check below compares
        // against the total before this record.
        val target = drinkInfoBean.goal
        val prev = drinkInfoBean.completedCapacity

        getService().saveRecord2(timestamp, amount)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(view.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    // Nothing happens on another code, a null result, or when the view is already
                    // finishing.
                    if (response.result?.code == 0 && !view.isFinish) {
                        IntegralTaskListener.Companion.resolveInstance().showTaskDialog(view.context(), EnumIntegralTaskV2.TASK_RECORD_DRINK, true)
                        SensorsTracker.getInstance().trackRecordWater(amount, "自定义添加")

                        // 第一次达标埋点
                        if (prev < target && prev + amount >= target) {
                            // The timestamp is in seconds, hence the `* 1000` for `Date`. A day
                            // count of 0 picks the same-day label, any other count the second
                            // label.
                            val dayCount = DateUtils2.daysBetween(Date(timestamp * 1000), Date())
                            SensorsTracker.getInstance().trackFinishWater(prev + amount, if (dayCount == 0) "当天" else "补卡")
                        }
                        // The events are posted and alerts rescheduled before the screen finishes,
                        // so they use the still-valid context.
                        EventBus.getDefault().post(ResultHolders.TimedFlag(timestamp))
                        EventBus.getDefault().post(WebViewEventBusIds.PlainEventT())
                        DrinkWaterAlertScheduler().scheduleDrinkWaterAlerts(view.context())
                        view.finish()
                    }
                }
            })
    }

    /**
     * Sends `setCupCapacity2` with the id. On code 0 it posts `ResultHolders.Unused` and closes
     * the screen.
     */
    fun deleteRecord(id: Int) {
        getService().setCupCapacity2(id)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(view.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    if (response.result?.code == 0 && !view.isFinish) {
                        EventBus.getDefault().post(ResultHolders.Unused())
                        view.finish()
                    }
                }
            })
    }

    /**
     * Sends `setGoal2` with the id. On code 0 it tracks the id as a water target and posts
     * `ResultHolders.Empty`, but leaves the screen open, unlike the two calls above.
     */
    fun clearDrinkRecord(id: Int) {
        getService().setGoal2(id)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(view.context()) {
                override fun onNext(response: HttpResponse<String>) {
                    super.onNext(response)
                    if (response.result?.code == 0 && !view.isFinish) {
                        SensorsTracker.getInstance().trackWaterTargetSet(id)
                        EventBus.getDefault().post(ResultHolders.Empty())
                    }
                }
            })
    }
}
