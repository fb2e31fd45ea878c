/*
 * Sets up one gesture listener for the welcome screen, either swipe or shake, and connects it to a
 * shared jump callback.
 */
package com.fenvatia.scale.ui.activity.welcome.gesture

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

class LauncherPageGestureFactory(private val activity: AppCompatActivity) {

    /**
     * Both attach methods share this flag, so whichever runs first wins and later calls to either
     * are ignored.
     */
    private var started = false
    private var finalJumpEvent:() -> Unit = {  }

    fun setFinalJumpEvent(event: () -> Unit) {
        this.finalJumpEvent = event
    }

    private lateinit var shakeManager: LauncherPageShakeManager

    private lateinit var flingManager: LauncherPageFlingManager


    /**
     * 监听上下左右的滑动
     */
    fun attachFlingManager(viewParent: ViewGroup?) {
        if (started) return
         // finalJumpEvent is captured here, so setFinalJumpEvent must be called before attaching.
         // Changes made afterwards do not reach the manager.
         flingManager = LauncherPageFlingManager(viewParent, finalJumpEvent)
        flingManager.addSlideView()
        started = true
    }

    /**
     * 监听摇一摇
     */
    fun attachShakeManager() {
        if (started) return
        shakeManager = LauncherPageShakeManager(activity, activity, finalJumpEvent)
        shakeManager.registerSensorListener()
        started = true
    }

}
