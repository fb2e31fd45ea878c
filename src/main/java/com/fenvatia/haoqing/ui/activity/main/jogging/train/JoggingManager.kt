/*
 * Runs a timed jogging session in which a countdown timer supplies elapsed time and progress while
 * metronome ticks supply the step count and the active foot. Both feed one JoggingState held in a
 * MutableStateFlow, and each running timer update derives distance (stride times steps), average
 * pace and calories from it. start comes first; pause, resume and updateCadence act on the live
 * session. finishSession or release end it, handing the final state to the report callback once if
 * any time has elapsed.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.train

import android.content.Context
import app.calorie.CalorieCalculator
import com.fenvatia.haoqing.ui.activity.main.jogging.timer.CountdownTimerManager
import com.fenvatia.scale.R
import joggingmetronome.Metronome
import joggingmetronome.MetronomeListener
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.date.NumberUtils

class JoggingManager(private val coroutineScope: CoroutineScope, context: Context) : MetronomeListener {
    data class JoggingState(
        val elapsedSeconds: Int = 0,
        val totalSeconds: Int = 0,
        val progress: Float = 0f,
        val isRunning: Boolean = false,
        val isFinished: Boolean = false,
        val distance: Int = 0,
        val calories: Int = 0,
        val steps: Int = 0,
        val avgPace: Int = 0,
        val realPace: Int = 0,
        val currentBpm: Int = 0,
        val isLeftFootActive: Boolean = false
    )

    private val _state = MutableStateFlow(JoggingState())
    val stateFlow: StateFlow<JoggingState> = _state.asStateFlow()
    private val timerManager = CountdownTimerManager(coroutineScope)
    private val soundPlayer = Metronome(context, R.raw.timer_di)
    private var stepFactor = 0f
    private var bodyWeight = 0f
    private var strideLength = 0f
    private var job: Job? = null
    init {
        soundPlayer.setListener(this)
    }

    fun start(
        durationSeconds: Long,
        bpm: Int,
        stepFactorPercent: Int,
        bodyWeight: Float,
        onFinish: () -> Unit,
        onReportData: (JoggingState) -> Unit
    ) {
        // Ends any earlier session first, so its timer, metronome and collector stop and its final
        // state is reported before the new callback replaces it.
        finishSession()
        reportCallback = onReportData
        stepFactor = stepFactorPercent.toFloat() / 100f
        this.bodyWeight = bodyWeight
        // Stride in metres; a stepFactorPercent of 100 gives 0.45 m.
        this.strideLength = (stepFactor * 0.45f)
        // Speed in km per minute is stride times bpm over 1000, and 60 divided by it gives seconds
        // per km: 0.45 m at 160 bpm is 0.072 km/min, so 833. A zero stride falls back to a divisor
        // of 1, giving 60.
        val realPace = (60 / (((strideLength * bpm) / 1000.0f).takeIf { it != 0.0f } ?: 1.0f)).roundToInt()
        // Builds a fresh state rather than copying, so steps, distance and the finished flag from
        // the last session are cleared.
        _state.update { JoggingState(totalSeconds = durationSeconds.toInt(), realPace = realPace, currentBpm = bpm) }
        soundPlayer.setBpm(bpm)
        // Restarts the beat count so onTick reports steps from zero.
        soundPlayer.resetBeatCount()
        soundPlayer.start()
        timerManager.start(durationSeconds) {
            finishSession()
            onFinish()
        }
        job = coroutineScope.launch {
            timerManager.state.collect {
                // While paused or stopped, only time and progress are copied; distance, pace and
                // calories keep their last values.
                if (!it.isRunning) {
                    _state.update { curr -> curr.copy(elapsedSeconds = it.elapsedSeconds.toInt(), progress = it.progress, isRunning = false) }
                    return@collect
                }
                // Steps come from onTick, so distance reflects the latest tick only at the next
                // timer emission.
                val steps = _state.value.steps
                val distanceMeters = strideLength * steps.toFloat()
                val distanceKm = distanceMeters / 1000.0
                // Seconds per kilometre
                val avgPace = if (distanceKm > 0) {
                    (it.elapsedSeconds / distanceKm).roundToInt()
                } else 0
                val calories = CalorieCalculator.calculateCaloriesWithWeight(it.elapsedSeconds.toInt(), avgPace, bodyWeight)
                _state.update { curr -> curr.copy(
                    elapsedSeconds = it.elapsedSeconds.toInt(), progress = it.progress, isRunning = it.isRunning,
                    distance = NumberUtils.roundToInt(distanceMeters), calories = NumberUtils.roundFloatToInt(calories),
                    avgPace = avgPace
                ) }
            }
        }

    }

    fun finishSession() {
        val startState = _state.value
        // Reports only when time has elapsed and the session is not already finished, so repeated
        // calls report once.
        if (startState.elapsedSeconds > 0 && !startState.isFinished) {
            val endState = startState.copy(isFinished = true, isLeftFootActive = false)
            reportCallback?.invoke(endState)
            _state.value = endState
        } else if (!startState.isFinished) {
            _state.value = startState.copy(isFinished = true, isLeftFootActive = false)
        }
        // Runs on every call, even if the state was already finished.
        stopAll()
    }

    private var reportCallback: ((JoggingState) -> Unit)? = null

    override fun onTick(stepCount: Long, isRightFootActive: Boolean) {
        _state.update { curr -> curr.copy(steps = stepCount.toInt(), isLeftFootActive = !isRightFootActive) }
    }
    fun stopAll() {
        timerManager.reset()
        soundPlayer.stop()
        job?.cancel()
        job = null
    }
    /**
     * Pauses only a running session; the check runs inside a coroutine launched in the shared
     * scope.
     */
    override fun onFocusShouldPause() {
        coroutineScope.launch {
            if (stateFlow.value.isRunning) {
                pause()
            }
        }
    }
    fun pause() {
        timerManager.pause()
        soundPlayer.stop()
    }

    fun resume() {
        timerManager.resume()
        soundPlayer.start()
    }

    override fun onFocusShouldResume() {
        coroutineScope.launch {
            // Resumes only a paused session that has not finished.
            if (!stateFlow.value.isRunning && !stateFlow.value.isFinished) {
                resume()
            }
        }
    }

    override fun onError(error: Exception) {
    }
    fun updateCadence(bpm: Int) {
        // Ignores non-positive or unchanged bpm and reuses the pace formula from start with the
        // current stride.
        if (bpm > 0 && _state.value.currentBpm != bpm) {
            val avgPace = (60 / (((strideLength * bpm) / 1000.0f).takeIf { it != 0.0f } ?: 1.0f)).roundToInt()
            soundPlayer.setBpm(bpm)
            _state.update { it.copy(realPace = avgPace, currentBpm = bpm) }
        }
    }
    fun release() {
        finishSession()
        soundPlayer.release()
        reportCallback = null
    }
}
