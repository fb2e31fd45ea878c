/*
 * Runs a countdown on a coroutine that checks the wall clock every 100 ms and publishes
 * whole-second elapsed time, progress and running or finished flags through a StateFlow. start
 * begins a fresh run. pause adds the time since the last start to a running total and cancels the
 * job. resume relaunches the loop from that total. launchTimer is the shared loop that all three
 * rely on.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CountdownTimerManager(
    private val scope: CoroutineScope
) {
    data class TimerState(
        val elapsedSeconds: Long = 0L,
        val totalSeconds: Long = 0L,
        val progress: Float = 0f,
        val isRunning: Boolean = false,
        val isFinished: Boolean = false
    )

    /**
     * Only this class writes the state; callers read it through state.
     */
    private val _state = MutableStateFlow(TimerState())

    private var timerJob: Job? = null
    private var startedAtMillis: Long = 0L
    /**
     * Milliseconds counted before the latest pause. The loop adds the time since startedAtMillis
     * to this value.
     */
    private var accumulatedMillis: Long = 0L
    private var totalSeconds: Long = 0L
    private var onFinish: (() -> Unit)? = null

    val state: StateFlow<TimerState> = _state.asStateFlow()


    fun start(totalSeconds: Long, onFinish: (() -> Unit)? = null) {
        reset()

        this.totalSeconds = totalSeconds
        this.onFinish = onFinish
        startedAtMillis = System.currentTimeMillis()
        accumulatedMillis = 0L

        launchTimer()
    }


    fun pause() {
        if (_state.value.isRunning) {
            timerJob?.cancel()
            // Banks the current segment so resume continues from it: 2500 ms before the pause
            // shows 2 seconds on resume.
            accumulatedMillis += System.currentTimeMillis() - startedAtMillis
            _state.update { it.copy(isRunning = false) }
        }
    }


    fun resume() {
        // reset marks the state finished, so resume does nothing after a reset or after the end; a
        // new start is needed instead.
        if (!_state.value.isFinished && !_state.value.isRunning) {
            startedAtMillis = System.currentTimeMillis()
            launchTimer()
        }
    }


    fun reset() {
        timerJob?.cancel()
        timerJob = null

        // 使用update {}包裹确保状态正确更新
        _state.update {
            // Replaces the whole state, which drops the total and the progress.
            TimerState(isFinished = true)
        }
    }


    fun launchTimer() {
        timerJob = scope.launch(Dispatchers.Default) {
            // 初始化状态
            val currentElapsedSeconds = accumulatedMillis / 1000
            _state.update {
                it.copy(
                    elapsedSeconds = currentElapsedSeconds,
                    totalSeconds = totalSeconds,
                    progress = (currentElapsedSeconds.toFloat() / totalSeconds).coerceIn(0f, 1f),
                    isRunning = true,
                    isFinished = false
                )
            }

            // 计时循环
            while (isActive) {
                delay(100)
                val elapsedMillis = accumulatedMillis + (System.currentTimeMillis() - startedAtMillis)
                // Whole seconds only, capped at the total, so the count stops at exactly
                // totalSeconds.
                val elapsedSeconds = (elapsedMillis / 1000).coerceAtMost(totalSeconds)
                val progress = elapsedSeconds.toFloat() / totalSeconds

                // Emits only when the whole-second value changes, not on every 100 ms tick.
                if (elapsedSeconds != _state.value.elapsedSeconds) {
                    _state.update {
                        // Rechecks the coroutine so that a pause cancelling it mid-tick isn't
                        // overwritten with isRunning set back to true.
                        if (!isActive) it else it.copy(
                            elapsedSeconds = elapsedSeconds,
                            progress = progress,
                            isRunning = true,
                            isFinished = elapsedSeconds >= totalSeconds
                        )
                    }
                }

                // The callback runs once on the main thread and the loop then exits, leaving both
                // isRunning and isFinished true.
                if (elapsedSeconds >= totalSeconds) {
                    // 切换到主线程执行回调
                    withContext(Dispatchers.Main) {
                        onFinish?.invoke()
                    }
                    break
                }
            }
        }
    }
}
