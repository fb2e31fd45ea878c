/*
 * Wraps a CountdownTimerManager built on viewModelScope and exposes its state. Start, pause,
 * countdown and stop calls are forwarded to it, so the timer's coroutines end when the ViewModel
 * is cleared.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.timer

import androidx.lifecycle.viewModelScope

import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class TimerViewModel : BaseViewModel() {
    private val timerManager = CountdownTimerManager(viewModelScope)
    val timerState = timerManager.state

    fun startTimer() {
        timerManager.start()
    }

    fun pauseTimer() {
        timerManager.pause()
    }

    fun startCountdown(seconds: Long, onFinish: () -> Unit) {
        timerManager.startCountdown(seconds, onFinish)
    }

    fun stopTimer() {
        timerManager.stop()
    }
}
