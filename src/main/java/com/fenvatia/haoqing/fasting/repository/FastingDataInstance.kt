/*
 * Keeps the user's fasting setting and the fasting template list in one process-wide object.
 * fetchModes first asks for the setting and uses it to drive the countdown, the saved fasting
 * state, the widget and the notification. It then moves on to defaultSource, whose response
 * ModeListObserver turns into the template list. updateSelection marks and sorts that list against
 * the setting and posts an update event. CountdownHandler restarts the countdown when it finishes
 * and refreshes the widget on each tick. stop cancels the timer and clears the cached data.
 */
package com.fenvatia.haoqing.fasting.repository

import android.app.Application
import event.FastingDataUpdateEvent as FastingUpdateEvent
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.fasting.bean.FastingModeListBean
import com.fenvatia.haoqing.fasting.countdown.CountdownListener
import com.fenvatia.haoqing.fasting.countdown.CountdownManager
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.widgets.export.WidgetsManager
import com.fenvatia.haoqing.widgets.export.getInstance
import model.FastingService
import appcontext.AppContextHolder
import notification.FastingNotifier
import timeutil.FastingTimeUtils
import kotlin.comparisons.compareValues
import org.greenrobot.eventbus.EventBus
import app.registry.ServiceRegistry

/**
 * 轻断食数据单例
 *
 * 负责
 * 1.轻断食时间管理
 * 2.轻断食数据管理
 * 3.轻断食模式列表和已选中轻断食模式列表管理
 * 4.为库其他模块提供轻断食信息获取接口
 */
object FastingDataInstance {


    private val fastingModel by lazy { FastingService() }

    /**
     * The list is cleared and refilled in place. Anyone holding it from getModes or
     * updateSelection sees every change.
     */
    private val modes: ArrayList<FastingModeBean> = arrayListOf()

    /**
     * Holds the server setting, which is also matched by templateId to mark the selected template.
     * Null means the user has no setting.
     */
    private var selectedMode: FastingModeBean? = null

    private val countdownListener = CountdownHandler()

    /**
     * Registers the handler before fetching, so a timer that the fetch starts reports finishes and
     * ticks to it.
     */
    fun start() {
        CountdownManager.addListener(countdownListener)
        fetchModes()
    }


    /**
     * Cancels the timer, then empties the selection and the list, so isEmpty returns true.
     */
    fun stop() {
        CountdownManager.stop()
        reset()
    }


    fun getModes(): ArrayList<FastingModeBean> {
        return modes
    }

    fun getSelectedMode(): FastingModeBean? {
        return selectedMode
    }

    /**
     * Uses the same object lock as reset.
     */
    @Synchronized
    fun fetchModes() {
        val userId = UserManager.getInstance().getCurrentUser().userId
        //用户ID为199999999时不做处理
        if(userId == 199999999){
            return
        }
        // A failed setting response skips every side effect below and leaves selectedMode as it
        // was. The chain still goes on to the template request.
        fastingModel.requestSetting().flatMap { response ->
            if (response.checkIsAskSuccess(false)) {
                val settingBean = response.data
                // This is set before the list arrives, so updateSelection marks templates against
                // the new setting. A null setting clears the selection.
                selectedMode = settingBean.setting
                settingBean.setting.let { setting ->
                    if (setting != null) {
                    if (setting.isValid) {
                        //轻断食生效中
                        //计算轻断食倒计时时间并开启倒计时
                        val (isFasting, countdownSeconds) = FastingTimeUtils.calculateCountdown(
                            setting.startHour,
                            setting.startMinute,
                            setting.startSecond,
                            setting.jejunitasMinute
                        )
                        // countdownSeconds is in seconds. For example, 3600 becomes a 3,600,000 ms
                        // timer that ticks every 1000 ms.
                        CountdownManager.startTimer(countdownSeconds * 1000L, 1000L)
                    }else{
                        //轻断食未生效或不正常
                        CountdownManager.cancel()
                    }
                    //计算轻断食开始时间
                    val fastingStartTime = FastingTimeUtils.calculateStartTime(
                        setting.startHour,
                        setting.startMinute,
                        setting.startSecond
                    )
                    //保存轻断食状态
                    ServiceRegistry.getInstance().fastingConfig.saveFastingState(userId, setting.jejunitasMinute, fastingStartTime, setting.isValid)

                    //发送更新到气泡
                        WidgetsManager.getInstance().updateFasting(
                            setting.startHour,
                            setting.startMinute,
                            setting.startSecond,
                            setting.jejunitasMinute,
                            setting.isValid
                        )
                    //发送轻断食状态到通知栏
                    if(setting.isValid){
                        // The notification follows isValid, just as the countdown above does.
                        FastingNotifier.startFasting(AppContextHolder.getApplication())
                    }else{
                        FastingNotifier.stopFasting(AppContextHolder.getApplication())
                    }
                } else {
                    //选中Mode为null，通知栏收起
                    FastingNotifier.stopFasting(AppContextHolder.getApplication())
                    //轻断食配置置空
                    ServiceRegistry.getInstance().fastingConfig.saveFastingState(userId, 0, 0, false)
                    // All zeros and false clear the widget when the user has no setting.
                    WidgetsManager.getInstance().updateFasting(0, 0, 0, 0, false)
                }
                }
            }
            // This runs whatever the setting response was. ModeListObserver receives this source's
            // response.
            fastingModel.defaultSource
        }.subscribe(ModeListObserver(AppContextHolder.getApplication()))
    }

    /**
     * Returns true only when both are empty. A setting alone is enough for refresh to read the
     * cache, even if the list is still empty.
     */
    fun isEmpty(): Boolean {
        return selectedMode == null  && modes.isEmpty()
    }

    @Synchronized
    fun reset() {
        selectedMode = null
        modes.clear()
    }

    private class ModeListObserver(application: Application) : SimpleDisposableObserver<HttpResponse<FastingModeListBean>>(
        application
    ) {
        /**
         * On success, the list is replaced in place, and a null templates field leaves it empty. A
         * failed response keeps the old list and posts no event.
         */
        override fun onNext(response: HttpResponse<FastingModeListBean>) {
            super.onNext(response)
            if (response.checkIsAskSuccess(false)) {
                getModes().clear()
                response.data.templates?.let { getModes().addAll(it) }
                updateSelection()
            }
        }
    }

    /**
     * Reads selectedMode when each event arrives, so a newer setting applies from the next event
     * on.
     */
    private class CountdownHandler : CountdownListener {
        /**
         * When a period ends, this works out the next countdown from the same setting and restarts
         * the timer. An invalid setting cancels it instead.
         */
        override fun onFinish() {
            //重新获取倒计时
            selectedMode?.let {
                if (it.isValid) {
                    //轻断食生效中
                    //计算轻断食倒计时时间并开启倒计时
                    val (isFasting, countdownSeconds) = FastingTimeUtils.calculateCountdown(
                        it.startHour,
                        it.startMinute,
                        it.startSecond,
                        it.jejunitasMinute
                    )
                    CountdownManager.startTimer(countdownSeconds * 1000L, 1000L)
                }else{
                    //轻断食未生效或不正常
                    CountdownManager.cancel()
                }
            }
        }

        /**
         * Sends the whole setting to the widget on every tick. remainSeconds and totalSeconds are
         * not passed on.
         */
        override fun onTick(remainSeconds: Long, totalSeconds: Long) {
            //更新气泡
            selectedMode?.let {
                WidgetsManager.getInstance().updateFasting(
                    it.startHour,
                    it.startMinute,
                    it.startSecond,
                    it.jejunitasMinute,
                    it.isValid
                )
            }
        }
    }


    /**
     * Only swaps the reference. Call updateSelection afterwards to refresh the marks and the order
     * of the list.
     */
    fun setSelectedMode(mode: FastingModeBean?) {
        selectedMode = mode
    }

    /**
     * 更新列表中的选中状态，以selectedMode为标准
     * 更新轻断时的状态，以selectedMode为标准
     */
    fun updateSelection(): ArrayList<FastingModeBean> {

        var settingId: String? = null
        val selectedId: Int? = selectedMode?.templateId
        // Every unselected template gets status 2, and so does the selected template when the
        // setting has no status.
        val fastingStatus = selectedMode?.status ?: 2
        selectedMode?.let {
            settingId = it.settingId
        }

        for (mode in modes) {
            // Matches on templateId. With no setting, selectedId is null and no template is
            // selected. Every template gets the setting's settingId, or null.
            mode.selectStatus = (selectedId != null && mode.templateId == selectedId)
            mode.status = if (mode.selectStatus) fastingStatus else 2
            mode.settingId = settingId
        }
        // Moves the selected template to the front. sortWith is stable, so the rest keep server
        // order: [A, B*, C] becomes [B*, A, C].
        if (modes.size > 1) {
            modes.sortWith(SelectStatusComparator())
        }
        // Posted on every call, even when the list is empty.
        EventBus.getDefault().post(FastingUpdateEvent())

        return modes
    }

    private class SelectStatusComparator : Comparator<FastingModeBean> {
        override fun compare(o1: FastingModeBean, o2: FastingModeBean): Int {
            // The swapped arguments sort Booleans in descending order, so true comes before false.
            return compareValues(o2.selectStatus, o1.selectStatus)
        }
    }

}
