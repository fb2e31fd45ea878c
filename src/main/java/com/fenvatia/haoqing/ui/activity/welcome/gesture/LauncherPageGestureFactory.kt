/*
 * Starts at most one launcher-page guide gesture, either a fling on a view or a phone shake, and
 * both lead to the same jump callback. The first start call wins, and every later call is ignored.
 */
package com.fenvatia.haoqing.ui.activity.welcome.gesture

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * @description 启动页手势引导 工厂类
 */
class LauncherPageGestureFactory (private val activity: AppCompatActivity) {
    private var flingManager: LauncherPageFlingManager? = null
    private var shakeManager: LauncherPageShakeManager? = null

    // 手势是否开始
    private var gestureStarted = false

    private var finalJumpEvent: () -> Unit = {}

    fun setFinalJumpEvent(event: () -> Unit) {
        finalJumpEvent = event
    }

    /**
     * 最开始的手势: 滑动
     */
    fun startFlingGesture(ivGesture: ViewGroup?) {
        if (gestureStarted) {
            return
        }

        // The manager receives the callback held at this moment, so setFinalJumpEvent must be
        // called before either start method for it to take effect.
        flingManager = LauncherPageFlingManager(ivGesture, finalJumpEvent)
        flingManager?.addListenView()
        gestureStarted = true
    }

    /**
     * 最开始的手势: 验证手机甩动
     */
    fun startShakeGesture() {
        if (gestureStarted) {
            return
        }

        shakeManager = LauncherPageShakeManager(activity, activity, finalJumpEvent)
        shakeManager?.startListening()
        gestureStarted = true
    }

}
