/*
 * Drives the drink settings screen by calling skin and health services and passing their results
 * to a DrinkSettingView. In the skin flow, loadDrinkSkinList fetches the drink module's skins.
 * downloadThemeSkin fetches download info, and useOrDownloadSkin then applies a skin that is
 * already downloaded or downloads it through the shared skinDownloadListener, which calls
 * view.useSkin on completion. The drink-record calls (recordDrink, deleteDrink and cancelDrink)
 * act only when the response carries code 0 and the view is not finishing, and then broadcast
 * EventBus events. onDestroy releases the SkinApi instance.
 */
package com.fenvatia.haoqing.health.drink.setting

import com.fenvatia.biz.config.EnumIntegralTask
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.NetworkUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.DrinkFeedbackHelper
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.integral.export.IntegralExports
import com.fenvatia.haoqing.integral.export.getInstance
import analytics2.SensorsTracker
import com.fenvatia.haoqing.skin.export.SkinApi
import com.fenvatia.haoqing.skin.export.SkinDownloadListener
import com.fenvatia.haoqing.skin.export.bean.DownloadInfo
import com.fenvatia.haoqing.skin.export.bean.SkinListBean
import com.fenvatia.haoqing.skin.export.instance
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.skin.lib.preferences.SkinModule
import com.fenvatia.utils.android.AppUtils
import com.fenvatia.utils.common.DateUtils
import org.greenrobot.eventbus.EventBus
import skinfile.SkinFileInfo
import timber.log.Timber

import java.util.Date

class DrinkSettingPresenter(private val view: DrinkSettingContract.DrinkSettingView) : DrinkSettingContract.Presenter {

    /**
     * Created on first use, so code paths that only handle skins never construct a HealthModel.
     */
    private val healthModel : HealthModel by lazy { HealthModel() }


    /**
     * Read once on first use and passed with both the skin list request and the theme download
     * request.
     */
    private val appVersion by lazy { AppUtils.getVersionName(BaseApplication.mContext).toString() }

    /**
     * A single listener is reused for every download started by startDownload2. Completion hands
     * the file to view.useSkin, and any error code shows the same failure message on the view.
     */
    private val skinDownloadListener =
        object : SkinDownloadListener {
            override fun onProgress(totalSize: Int, currentSize: Int) {
                Timber.d(" 进度  totalSize = $totalSize currentSize = $currentSize")
                // Computes a percentage only when currentSize does not exceed totalSize. For
                // example, totalSize 200 and currentSize 50 give 25. Float division keeps the
                // fraction until toInt truncates it.
                if (totalSize >= currentSize) {
                    progress = (currentSize.toFloat() / totalSize * 100).toInt()
                }
            }

            override fun onComplete(fileInfo: SkinFileInfo) {
                Timber.d(" complete() 完成")
                view.useSkin(fileInfo)
            }

            override fun onError(errorCode: Int) {
                Timber.e(" onError $errorCode")
                view.showError("下载失败")
            }

            override fun onLoadStatusChange(loadStatus: Int) {
                Timber.d(" onLoadStatusChange $loadStatus")
            }

        }

    /**
     * Download percentage written by onProgress and set back to 0 when a Wi-Fi download is
     * started.
     */
    private var progress = 0

    /**
     * Fetches skins for the drink module. The view receives the rows only when
     * checkIsAskSuccess(false) passes; any other response changes nothing here.
     */
    override fun loadDrinkSkinList() {
        SkinApi.instance().getModuleSkinList(SkinModule.DRINK.moduleId, appVersion)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<SkinListBean>>(
                BaseApplication.mContext
            ) {
                override fun onNext(t: HttpResponse<SkinListBean>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        view.showDrinkSkinList(t.data.rows)
                    }
                }
            })
    }

    /**
     * 喝水记录
     */
    fun recordDrink(time: Long, drinkMl: Int, drinkInfoBean: DrinkData.DrinkInfoBean) {
        // Goal and completed amount are read before the request, so the goal-crossing check
        // compares totals from before this drink is added.
        val goal = drinkInfoBean.goal
        val completedCapacity = drinkInfoBean.completedCapacity
        healthModel.addDrinkRecord(time, drinkMl).subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(
                view.context()
            ) {
                override fun onNext(t: HttpResponse<String>) {
                    super.onNext(t)
                    // Every side effect requires a non-null result with code 0 and a view that is
                    // not finishing, so a response that arrives while the screen is closing is
                    // ignored.
                    if (t.result != null && t.result.code == 0 && !view.isFinish()) {
                        //统计积分
                        IntegralExports.getInstance().reportTask(
                            view.context(),
                            EnumIntegralTask.TASK_DAILY_DRINK,
                            true
                        )
                        IntegralExports.getInstance().reportTaskV2(view.context(), EnumIntegralTaskV2.TASK_RECORD_DRINK, true)
                        //神策上传
                        SensorsTracker.getInstance().trackDrinkAdd(drinkMl, "自定义添加")
                        // Reports goal completion only when this drink crosses the goal. For
                        // example, goal 2000, completed 1800 and drinkMl 300 give 1800 < 2000 and
                        // 2100 >= 2000, so 2100 is tracked. A later drink on the same data fails
                        // the first test.
                        if (completedCapacity < goal && completedCapacity + drinkMl >= goal) {
                            // time is in seconds, hence the multiplication by 1000. A difference
                            // of 0 days labels the completion as same-day, and any other value
                            // labels it as a back-filled entry.
                            val diffDate = DateUtils.getDiffDays(Date(time * 1000), Date())
                            SensorsTracker.getInstance().trackDrinkGoalComplete(
                                completedCapacity + drinkMl,
                                if (diffDate == 0) "当天" else "补卡"
                            )
                        }
                        // Broadcasts the punch with its time, refreshes the web habit card and
                        // shows feedback. Only after all of these does it close the view.
                        EventBus.getDefault().post(HealthEvents.DrinkPunchEvent(time))
                        //刷新H5 福利卡
                        EventBus.getDefault().post(WebViewEventBusIds.HabitCardRefreshEvent())
                        DrinkFeedbackHelper().show(view.context())
                        view.finish()
                    }
                }
            })
    }


    /**
     * 删除喝水记录
     */
    fun deleteDrink(id: Int) {
        // On success it posts a CapacityChangeEvent with no payload and closes the view. Unlike
        // cancelDrink, it reports nothing to analytics.
        healthModel.deleteDrinkRecord(id).subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(view.context()) {
            override fun onNext(t: HttpResponse<String>) {
                super.onNext(t)
                if (t.result != null && t.result.code == 0 && !view.isFinish()) {
                    EventBus.getDefault().post(HealthEvents.CapacityChangeEvent())
                    view.finish()
                }
            }
        })
    }

    /**
     * 取消喝水打卡
     */
    fun cancelDrink(id: Int) {
        // A successful cancel reports the id to analytics and posts DrinkCancelEvent, but unlike
        // deleteDrink it leaves the view open.
        healthModel.cancelDrinkRecord(id).subscribe(object : SimpleDisposableObserver<HttpResponse<String>>(view.context()) {
            override fun onNext(t: HttpResponse<String>) {
                super.onNext(t)
                if (t.result != null && t.result.code == 0 && !view.isFinish()) {
                    SensorsTracker.getInstance().trackDrinkCancel(id)
                    EventBus.getDefault().post(HealthEvents.DrinkCancelEvent())
                }
            }
        })
    }


    /**
     * Returns quietly on null info; otherwise it starts the download with the shared listener,
     * whose callbacks report back to the view.
     */
    fun startDownload2(downloadInfo: DownloadInfo?) {
        if (downloadInfo == null) {
            return
        }
        Timber.d(" startDownload() downloadurl:${downloadInfo.downloadUrl}")
        SkinApi.instance().download(downloadInfo, skinDownloadListener)
    }

    override fun onDestroy() {
        SkinApi.instance().release()
    }

    /**
     * Checks cases in this order. An already downloaded skin is applied at once. With no network,
     * the noNetwork string is shown. On a connection that is not Wi-Fi, the view is asked to show
     * a download tip instead of downloading. Only on Wi-Fi does the download start here.
     */
    fun useOrDownloadSkin(downloadInfo: DownloadInfo) {
        val skinInfo = SkinApi.instance().toSkinFileInfo(downloadInfo)
        val isDownloadSkin = SkinApi.instance().isDownloaded(skinInfo)
        if (isDownloadSkin) {
            view.useSkin(skinInfo)
        } else {
            if (NetworkUtils.isNetworkConnected(BaseApplication.mContext)) {
                if (!NetworkUtils.isWifiConnected(BaseApplication.mContext)) {
                    view.showDownloadTip(downloadInfo)
                } else {
                    startDownload2(downloadInfo)
                    progress = 0
                }
            } else {
                view.showError(BaseApplication.mContext.resources.getString(R.string.noNetwork))
            }
        }
    }

    /**
     * Requests download info for the theme skin and passes a successful result on to
     * useOrDownloadSkin, which either applies the skin or downloads it.
     */
    override fun downloadThemeSkin(themeId: Int, skinId: Int) {
        SkinApi.instance().getThemeDownloadInfo(themeId, skinId, appVersion)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<DownloadInfo>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<DownloadInfo>) {
                    super.onNext(t)
                    if (t.checkIsAskSuccess(false)) {
                        Timber.d(" getThemeDownloadInfo()成功 ${t.data}")
                        val data = t.data!!
                        // Overwrites the response's skinId with the argument, so the skin file
                        // lookup and the download use the requested skin id.
                        data.skinId = skinId
                        useOrDownloadSkin(data)
                    } else {
                        view.showOrHideLoading(false)
                    }
                }

                // Loading is hidden here only on error or a non-success result. On success the view's later callbacks take
                // over.
                override fun onStart() {
                    view.showOrHideLoading(true)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    view.showOrHideLoading(false)
                }
            })
    }

}
