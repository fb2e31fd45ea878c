package app.fasting2

import appcontext.AppContextHolder
import event.FastingDataUpdateEvent as FastingTemplatesUpdatedEvent
import app.export.FastingExport
import app.export.planUpdater
import app.fasting.alarm.FastingAlarms
import app.fasting.net.FastingRepository
import app.fasting4.FastingTimeCalculator
import app.registry.ServiceRegistry
import app.timer.CountDownCallback
import app.timer.FastingCountdownManager
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.fasting.bean.FastingModeListBean
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean

object FastingDataInstance {

    fun createRepository(): FastingRepository = FastingRepository()

    var currentSetting: FastingModeBean? = null

    val templates = ArrayList<FastingModeBean>()

    private val repositoryLazy = lazy { createRepository() }
    val repository: FastingRepository by repositoryLazy

    /**
     * onTick republishes the plan each second; onFinish restarts the countdown for the next stage
     * while the setting stays valid.
     */
    private val timerCallback = object : CountDownCallback {
        override fun onTick(millisUntilFinished: Long, futureMillis: Long) {
            val setting = currentSetting ?: return
            FastingExport.planUpdater().update(
                setting.startHour,
                setting.startMinute,
                setting.startSecond,
                setting.jejunitasMinute,
                setting.isValid
            )
        }

        override fun onFinish() {
            val setting = currentSetting ?: return
            if (!setting.isValid) {
                FastingCountdownManager.stopCountdown()
                return
            }
            // Only the seconds half of the pair is used.
            val (_, seconds) = FastingTimeCalculator.checkFastingState(
                setting.startHour, setting.startMinute, setting.startSecond,
                setting.jejunitasMinute
            )
            // Seconds to milliseconds, e.g. 3600 becomes 3600000, ticking every 1000 ms.
            val target = seconds * 1000L
            FastingCountdownManager.startCountdown(target, 1000L)
        }
    }

    fun register() {
        // The listener is added before fetching, so a countdown started by the fetch reports to
        // it.
        FastingCountdownManager.addListener(timerCallback)
        fetchSetting()
    }

    fun unregister() {
        FastingCountdownManager.destroy()
        reset()
    }

    @Synchronized
    fun fetchSetting() {
        val uid: Int = UserInfoUtil.getInstance().storedUId
        // For this uid nothing is fetched and current state stays as it is.
        if (uid == 199999999) {
            return
        }
        // The template list is requested after the setting call, whether or not that call
        // succeeded.
        repository.fastingSetting2
            .flatMap { httpResponse ->
                if (httpResponse.checkIsAskSuccess(false)) {
                    // The setting is stored before the countdown starts, so timer callbacks read
                    // the new value.
                    currentSetting = httpResponse.data.setting
                    currentSetting?.also { setting ->
                        if (setting.isValid) {
                            val (_, seconds) = FastingTimeCalculator.checkFastingState(
                                setting.startHour, setting.startMinute, setting.startSecond,
                                setting.jejunitasMinute
                            )
                            val target = seconds * 1000L
                            FastingCountdownManager.startCountdown(target, 1000L)
                        } else {
                            FastingCountdownManager.stopCountdown()
                        }
                        val stageOffset = FastingTimeCalculator.toSecondsOfDay(
                            setting.startHour, setting.startMinute, setting.startSecond
                        )
                        ServiceRegistry.getInstance().getFasting().saveFastingWindow(
                            uid, setting.jejunitasMinute, stageOffset, setting.isValid
                        )
                        FastingExport.planUpdater().update(
                            setting.startHour,
                            setting.startMinute,
                            setting.startSecond,
                            setting.jejunitasMinute,
                            setting.isValid
                        )
                        // Alarms follow the valid flag: scheduled when valid, cleared otherwise.
                        if (setting.isValid) {
                            FastingAlarms.scheduleAlarms(AppContextHolder.getApplication())
                        } else {
                            FastingAlarms.resetAlarms(AppContextHolder.getApplication())
                        }
                    } ?: run {
                        // 没有配置时重置提醒并清空断食状态
                        FastingAlarms.resetAlarms(AppContextHolder.getApplication())
                        // With no setting, the stored values are zeroed and marked invalid.
                        ServiceRegistry.getInstance().getFasting().saveFastingWindow(uid, 0L, 0L, false)
                        FastingExport.planUpdater().update(0, 0, 0, 0L, false)
                    }
                }
                repository.fastingModeList2
            }.subscribe(object : SimpleDisposableObserver<HttpResponse<FastingModeListBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<FastingModeListBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        // Templates are replaced only on success, then re-marked against the
                        // setting just fetched.
                        FastingDataInstance.templates.clear()
                        response.data.templates?.let { FastingDataInstance.templates.addAll(it) }
                        updateTemplateSelection()
                    }
                }
            })
    }

    /**
     * True only when both the setting and the templates are empty.
     */
    fun hasNoData(): Boolean = currentSetting == null && templates.isEmpty()

    @Synchronized
    fun reset() {
        currentSetting = null
        templates.clear()
    }

    /**
     * 更新模板选择标记，与当前setting保持联动
     * 返回更新后的模板列表，同时发送模板更新事件
     */
    fun updateTemplateSelection(): ArrayList<FastingModeBean> {
        // 获取当前setting的相关信息
        val currentTemplateId = currentSetting?.templateId
        // Without a setting every template gets status 2 and a null settingId.
        val currentStatus = currentSetting?.status ?: 2
        val currentSettingId = currentSetting?.settingId

        // 遍历所有模板，更新selectStatus标志
        templates.forEach { template ->
            // 检查是否为当前使用的模板
            template.selectStatus = template.templateId == currentTemplateId

            // 如果是当前使用的模板，同步状态信息
            if (template.selectStatus) {
                template.status = currentStatus
            } else {
                template.status = 2 // 非当前模板状态设为 2
            }
            // 所有模板都写入当前setting的settingId
            template.settingId = currentSettingId
        }

        // 如果模板数量大于1，按selectStatus排序
        if (templates.size > 1) {
            // The selected template moves to the front; the stable sort keeps the others in their
            // order.
            templates.sortWith(SelectStatusComparator())
        }

        // 发送模板更新事件
        org.greenrobot.eventbus.EventBus.getDefault().post(FastingTemplatesUpdatedEvent())

        // The shared list itself is returned, so callers see later changes.
        return templates
    }
}
