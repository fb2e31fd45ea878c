/*
 * Turns a stream of heart-rate readings into one of three states (normal, fat-burn, warning) and
 * drives the view, the warning sound and rope vibration when a state is confirmed. Each reading is
 * classified against thresholds and added, with its time in seconds, to a shared history. Once
 * that history spans at least five seconds, every reading from the last five seconds must agree
 * before the current state changes. The companion-object flags make each state's effects fire only
 * on entering that state. A handler runnable, re-armed on every reading, calls stopMonitoring when
 * no reading arrives for five seconds.
 */
package com.fenvatia.scale.dralerex.main.train.heartrate

import com.fenvatia.scale.logic.ropeble.RopeDataUtilV2
import com.fenvatia.scale.dralerex.ble.RopeV2OrderApi
import com.fenvatia.scale.dralerex.main.train.voice.RopeV2BgmPlayManager
import com.fenvatia.haoqing.ui.ActivityStack
import java.io.Serializable
import java.lang.ref.WeakReference
import app.registry.ServiceRegistry
import unnamed.DeviceStateUtils
import logging.Logger
import unnamed.RemoteLog

/**
 * 特殊心率状态管理器
 */
class HrSpecialModeManager (view: HeartRateView) {
    private val mView: HeartRateView by lazy { view }

    private val tag = "HrSpecialModeManager"
    /**
     * Idle watchdog: each reading removes and re-posts it with a 5000 ms delay, so it runs only
     * after five seconds with no new reading.
     */
    private val tickRunnable = Runnable() {
        stopMonitoring()
    }

    // 告警播放类
    private val warnBgmPlayer: RopeV2BgmPlayManager by lazy {
        // Created on first use and holds only a weak reference to the view's context.
        RopeV2BgmPlayManager(WeakReference(mView.context))
    }

    /**
     * Sends OUT_BURN only if burn was active, matching the exit vibration sent on other
     * transitions out of burn. It then resets every flag and the state to NORMAL, so the next
     * confirmed state fires its effects again. Clearing the history means a new five-second span
     * must build up before anything is confirmed.
     */
    fun stopMonitoring() {
        ActivityStack.getInstance().getHandler().removeCallbacks(tickRunnable)
        // 发送停止控制震动
        if (isBurningActive && ServiceRegistry.getInstance().getSettings().isVibrationEnabled()) {
            RopeV2OrderApi.sendVibration(RopeDataUtilV2.VibrationType.OUT_BURN)
        }
        isNormalActive = false
        isWarningActive = false
        isBurningActive = false
        currentState = HeartRateState.NORMAL
        mView.stopHeartRateStateCheck()
        heartRateHistory.clear()
    }

    fun onHeartRateChanged(heartRate: Float) {
        if (mView == null) {
            return
        }
        ActivityStack.getInstance().getHandler().removeCallbacks(tickRunnable)
        ActivityStack.getInstance().getHandler().postDelayed(tickRunnable, 5000)
        //心率变更->心率状态
        val currentTimestamp = System.currentTimeMillis() / 1000
        val stateBean = HeartRateStateBean()
        stateBean.timestamp = currentTimestamp
        // Later checks override earlier ones. With maxHeartRate 200 the burn band is 120 < hr ≤
        // 160 and normal is ≤ 120. WARNING is checked last, so it applies at or above
        // warningThreshold, even inside the burn band. Between 160 and warningThreshold the
        // default NORMAL stays.
        if (heartRate > maxHeartRate * BURN_LOW_RATIO && heartRate <= maxHeartRate * BURN_HIGH_RATIO) {
            stateBean.state = HeartRateState.BURNING
        }
        if (heartRate <= maxHeartRate * BURN_LOW_RATIO) {
            stateBean.state = HeartRateState.NORMAL
        }
        if (heartRate >= warningThreshold) {
            stateBean.state = HeartRateState.WARNING
        }
        Logger.debug(tag, "心率状态入列: ${stateBean.state}")
        RemoteLog.log("$tag 心率状态入列: ${stateBean.state}")
        heartRateHistory.add(stateBean)

        // Needs at least three entries and at least five seconds between the oldest and newest.
        // With readings at 100, 102 and 105 the span is 5, so a check runs. The history is cleared
        // only by stopMonitoring, so after the first check this holds for every later reading.
        if (heartRateHistory.size > 2 && heartRateHistory[heartRateHistory.size - 1].timestamp - heartRateHistory[0].timestamp >= HR_STATE_CHECK_INTERVAL) {
            //比较最近X秒的状态
            val filter = mutableListOf<HeartRateStateBean>()
            for (bean in heartRateHistory) {
                // The window is inclusive at both ends. At 105, entries stamped 100 to 105 are
                // kept. It always contains the reading just added.
                if (bean.timestamp <= currentTimestamp && bean.timestamp >= currentTimestamp - WINDOW_SECONDS) {
                    filter.add(bean)
                }
            }

            if (filter.isNotEmpty()) {
                var isAllMatch = true
                val firstState = filter[0].state
                filter.forEach {
                    if (firstState != it.state) {
                        isAllMatch = false
                    }
                }
                // With window states BURNING, BURNING, NORMAL the set is mixed, so currentState
                // keeps its previous value.
                if (isAllMatch) { //所有状态全为同一种状态，则更新当前状态
                    currentState = firstState
                }

                // This runs on every check, even when the state is unchanged. The active flags
                // stop the effects from repeating.
                when (currentState) {
                    HeartRateState.WARNING -> {
                        if (!isWarningActive) {
                            ActivityStack.getInstance().runOnUiThread {
                                // Leaving burn for warning first sends the burn-exit vibration,
                                // then the warning effects.
                                if (isBurningActive && ServiceRegistry.getInstance().getSettings().isVibrationEnabled()) {
                                    // 发送停止控制震动
                                    RopeV2OrderApi.sendVibration(RopeDataUtilV2.VibrationType.OUT_BURN)
                                }

                                mView.startHeartRateWarn()
                                isWarningActive = true
                                isNormalActive = false
                                isBurningActive = false
                                // 播放预警提示音
                                if (ServiceRegistry.getInstance().getSettings().isSoundEnabled()) {
                                    warnBgmPlayer.playHeartRateWarning()
                                }

                                if (ServiceRegistry.getInstance().getSettings().isVibrationEnabled()) {
                                    RopeV2OrderApi.sendVibration(RopeDataUtilV2.VibrationType.IN_WARN)
                                }
                            }
                        }
                    }
                    HeartRateState.BURNING -> {
                        if (!isBurningActive) {
                            ActivityStack.getInstance().runOnUiThread {
                                mView.startHeartRateBurn()
                                isBurningActive = true
                                isNormalActive = false
                                isWarningActive = false
                                // 震动提示
                                if (ServiceRegistry.getInstance().getSettings().isVibrationEnabled()) {
                                    // Both the burn sound and the IN_BURN vibration depend on the
                                    // vibration setting.
                                    warnBgmPlayer.playHeartRateBurn()
                                    RopeV2OrderApi.sendVibration(RopeDataUtilV2.VibrationType.IN_BURN)
                                }
                            }

                        }

                    }
                    HeartRateState.NORMAL -> {
                        if (!isNormalActive) {
                            ActivityStack.getInstance().runOnUiThread {
                                // Leaving burn for normal also sends the burn-exit vibration.
                                if (isBurningActive && ServiceRegistry.getInstance().getSettings().isVibrationEnabled()) {
                                    // 发送停止控制震动
                                    RopeV2OrderApi.sendVibration(RopeDataUtilV2.VibrationType.OUT_BURN)
                                }
                                isWarningActive = false
                                isBurningActive = false
                                isNormalActive = true
                                mView.startHeartRateNormal()
                            }
                        }

                    }
                    else -> {}
                }
            }

        }
    }

    enum class HeartRateState {
        NORMAL, BURNING, WARNING
    }

    /**
     * One classified reading: its second timestamp and the state derived from that single value.
     */
    class HeartRateStateBean : Serializable {
        var timestamp = 0L // 时间戳秒
        var state = HeartRateState.NORMAL
    }

    /**
     * Shared by all instances. maxHeartRate and warningThreshold are read on each access, so
     * later setting changes are seen.
     */
    companion object {
        /**
         * These flags, the state and the history are shared by every instance. Readings fed
         * through one manager therefore change what another sees.
         */
        private var isNormalActive = false
        private var isWarningActive = false
        private var isBurningActive = false
        private var currentState = HeartRateState.NORMAL
        private val maxHeartRate get() = DeviceStateUtils.getMaxHeartRate()
        private val heartRateHistory = mutableListOf<HeartRateStateBean>()
        private val warningThreshold get() = ServiceRegistry.getInstance().getSettings().getWarningHeartRate()
        private const val BURN_LOW_RATIO = 0.6f
        private const val BURN_HIGH_RATIO = 0.8f

        /**
         * Inclusive at both ends, so the window can cover six distinct seconds.
         */
        private const val WINDOW_SECONDS = 5
        // 心率状态检测时间间隔
        private const val HR_STATE_CHECK_INTERVAL = 5L
    }
}
