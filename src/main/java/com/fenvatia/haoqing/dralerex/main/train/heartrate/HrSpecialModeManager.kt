/*
 * Sorts each heart rate reading into a normal, burning or warning zone, and switches the shown
 * zone only once every reading in the last five seconds agrees. setHeartRate records each reading
 * in a history, checks the window and, when the stable zone changes, posts UI work that updates
 * the view, plays voice cues and sends rope vibrations. If no reading arrives for five seconds,
 * reset clears the history and flags. The flags, the current state and the history live in the
 * companion object, so all instances share them.
 */
package com.fenvatia.haoqing.dralerex.main.train.heartrate

import com.fenvatia.haoqing.dralerex.ble.RopeBleManager2
import com.fenvatia.haoqing.dralerex.ble.RopeDataUtilV2
import java.io.Serializable
import java.lang.ref.WeakReference
import app.logging.FileLogger
import heartrate.HeartRateListener
import heartrate.HeartRateView
import app.rope.train.HeartRateLogger
import app.registry.ServiceRegistry
import app.sound.RopeVoiceCoach
import com.fenvatia.haoqing.ui.ActivityStack
import app.util7.HeartRateCalculator

/**
 * 心率特殊模式
 */
class HrSpecialModeManager(view: HeartRateView) : HeartRateListener {
    enum class HeartRateState {
        NORMAL, BURNING, WARNING
    }

    /**
     * One classified reading; its state stays NORMAL unless a rule in setHeartRate sets it.
     */
    class HeartRateStateBean : Serializable {
        /*
         * 毫秒 / 1000
         */
        var timestamp: Long = 0
        var state: HeartRateState = HeartRateState.NORMAL
    }

    private val heartRateView by lazy { view }  //实例化之后不可改变

    private val tag = "HrSpecialModeManager"
    /**
     * Kept in a field so the same instance can be removed and posted again on the top activity's
     * handler.
     */
    private val checkRunnable = Runnable { reset() }

    private var warnRate = 0
    private var maxRate = 0

    /**
     * Lazy, so the coach is only built when the first warning or burn cue plays.
     */
    private val voiceCoach by lazy { RopeVoiceCoach(WeakReference(heartRateView.context)) }

    init {
        // Sets the starting thresholds; updateHeartWarningRate can later replace warnRate.
        warnRate = ServiceRegistry.getInstance().getDraleRex().getHeartRateTopLimit()
        maxRate = HeartRateCalculator.getMaxHeartRate()
    }

    override fun setHeartRate(heartRate: Float) {
        if (heartRateView == null) return

        // Each reading restarts a 5000 ms countdown, so reset runs only after five seconds with no
        // readings.
        ActivityStack.top().handler().removeCallbacks(checkRunnable)
        ActivityStack.top().handler().postDelayed(checkRunnable, 5000)
        val currentTimestamp = System.currentTimeMillis() / 1000 //秒

        val stateBean = HeartRateStateBean()
        stateBean.timestamp = currentTimestamp

        // Later checks override earlier ones. With maxRate 190, anything at or below 114 ends
        // NORMAL and 114 to 152 ends BURNING, unless it is at or above warnRate, which ends WARNING.
        if (heartRate > maxRate * BURNING_LOW_RATIO && heartRate <= maxRate * BURNING_HIGH_RATIO) stateBean.state =
            HeartRateState.BURNING
        // A reading above maxRate * BURNING_HIGH_RATIO but below warnRate matches no rule and
        // keeps the default NORMAL.
        if (heartRate <= maxRate * BURNING_LOW_RATIO) stateBean.state = HeartRateState.NORMAL
        if (heartRate >= warnRate) stateBean.state = HeartRateState.WARNING

        FileLogger.debug(tag, "心率状态入列: " + stateBean.state)
        HeartRateLogger.logInfo("$tag 心率状态入列: ${stateBean.state} real heart: ${heartRate}  warnRate: $warnRate")

        // The history only grows here and is emptied only by reset.
        stateHistory.add(stateBean)

        // Readings one second apart starting at t=100 give six entries by t=105; the span is then
        // 5, so the window is checked from that reading on.
        if (stateHistory.size <= 2 || stateHistory.get(stateHistory.size - 1).timestamp - stateHistory.get(0).timestamp < WINDOW_SECONDS) {
            return
        }


        var samples: MutableList<HeartRateStateBean?> = ArrayList()

        for (item in stateHistory) {
            // Keeps entries whose second-level timestamps fall within the last WINDOW_SECONDS,
            // both ends included.
            if (item.timestamp <= currentTimestamp && item.timestamp >= currentTimestamp - WINDOW_SECONDS) {
                samples.add(item)
            }
        }

        if (samples.isEmpty()) return

        val state = samples.get(0)!!.state
        var isSubStable = true
        for (item in samples) {
            if (state != item!!.state) {
                isSubStable = false
            }
        }

        // A mixed window keeps the previous currentState, so short spikes do not change the zone.
        if (isSubStable) {
            currentState = state
        }

        when (currentState) {
            // The active flag blocks repeat cues while the zone stays the same; the flags are only
            // set inside the posted runnable.
            HeartRateState.WARNING -> if (!warningActive) {

                ActivityStack.top().runOnUi(Runnable {
                    // burningActive is read before it is cleared below, so leaving the burn zone
                    // sends OUT_BURN first.
                    if (burningActive && ServiceRegistry.getInstance().getDraleRex().isHeartRateBurnOn) {
                        RopeBleManager2.sendVibration(RopeDataUtilV2.VibrationType.OUT_BURN)
                    }

                    heartRateView.startHeartRateWarn()
                    warningActive = true
                    normalActive = false
                    burningActive = false

                    if (ServiceRegistry.getInstance().getDraleRex().isVoiceOn) {
                        voiceCoach.playWarning()
                    }
                    if (ServiceRegistry.getInstance().getDraleRex().isHeartRateBurnOn) {
                        RopeBleManager2.sendVibration(RopeDataUtilV2.VibrationType.IN_WARN)
                    }

                })
            }

            HeartRateState.BURNING -> if (!burningActive) {
                ActivityStack.top().runOnUi(Runnable {
                    heartRateView.startHeartRateBurn()
                    burningActive = true
                    normalActive = false
                    warningActive = false
                    if (ServiceRegistry.getInstance().getDraleRex().isHeartRateBurnOn) {
                        voiceCoach.playBurn(
                        )
                        RopeBleManager2.sendVibration(RopeDataUtilV2.VibrationType.IN_BURN)
                    }
                })
            }

            HeartRateState.NORMAL -> if (!normalActive) {
                ActivityStack.top().runOnUi(Runnable {
                    // Same order as in the warning case: OUT_BURN is sent before the burn flag is
                    // cleared.
                    if (burningActive && ServiceRegistry.getInstance().getDraleRex().isHeartRateBurnOn) {
                        RopeBleManager2.sendVibration(RopeDataUtilV2.VibrationType.OUT_BURN)
                    }
                    warningActive = false
                    burningActive = false
                    normalActive = true
                    heartRateView.startHeartRateNormal()
                })
            }
        }

    }

    /**
     * Runs from the timer; it also clears normalActive, so the next stable NORMAL calls
     * startHeartRateNormal again.
     */
    fun reset() {
        ActivityStack.top().handler().removeCallbacks(checkRunnable)
        if (burningActive && ServiceRegistry.getInstance().getDraleRex().isHeartRateBurnOn) {
            RopeBleManager2.sendVibration(RopeDataUtilV2.VibrationType.OUT_BURN)
        }
        warningActive = false
        burningActive = false

        normalActive = false
        currentState = HeartRateState.NORMAL

        heartRateView.stopHeartRateStateCheck()
        stateHistory.clear()
    }


    override fun updateHeartWarningRate(warnHeart: Int) {
        warnRate = warnHeart
    }
    companion object {
        const val BURNING_LOW_RATIO = 0.6f
        const val BURNING_HIGH_RATIO = 0.8f  //燃脂区 有氧区

        /**
         * These flags and the state sit in the companion object, so every manager instance shares
         * them.
         */
        private var warningActive = false
        private var burningActive = false
        private var normalActive = false
        const val WINDOW_SECONDS = 5
        private var currentState = HeartRateState.NORMAL

        private val stateHistory: ArrayList<HeartRateStateBean> = ArrayList<HeartRateStateBean>()
    }

}
