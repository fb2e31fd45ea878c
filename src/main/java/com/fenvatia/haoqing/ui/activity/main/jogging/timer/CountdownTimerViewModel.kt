/*
 * Passes timer control to a CountdownTimerManager bound to viewModelScope, so the timer coroutine
 * is cancelled along with the ViewModel, and exposes its state flow to the UI unchanged.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.timer

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

class CountdownTimerViewModel : BaseViewModel() {
    // 计时管理器，直接在ViewModel中持有
    private val timerManager = CountdownTimerManager(viewModelScope)

    // 暴露StateFlow给UI层
    val timerStateFlow: StateFlow<CountdownTimerManager.TimerState> = timerManager.state


    /**
     * Always restarts from zero and discards any running or paused countdown.
     */
    fun start(totalSeconds: Long, onFinish: () -> Unit) {
        timerManager.start(totalSeconds, onFinish)
    }


    fun pause() {
        timerManager.pause()
    }


    fun resume() {
        timerManager.resume()
    }


    fun reset() {
        timerManager.reset()
    }
}
