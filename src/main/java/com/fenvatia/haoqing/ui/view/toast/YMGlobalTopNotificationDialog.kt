/*
 * Shows a dialog pinned to the top of the screen with a text message, optionally closing itself
 * after three seconds through a task posted on the shared main handler. The layout listener set in
 * onCreate records the view height that the touch handling uses to decide whether a press falls
 * inside the notification. A tap inside calls the registered listener and dismisses, while a
 * vertical drag of 20 px or more only dismisses. As a lifecycle observer it dismisses itself when
 * its owner is destroyed.
 */
package com.fenvatia.haoqing.ui.view.toast

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.R
import app.logging.FileLogger
import app.date.DensityUtils
import kotlin.math.abs

/**
 * 顶部消息弹窗Dialog
 */
class YMGlobalTopNotificationDialog constructor(context: Context, var content: String? = null) :
    Dialog(context, R.style.dialog_notification_top), DefaultLifecycleObserver {

    private var tvNotificationContent: TextView? = null
    /**
     * Updated on every layout change of the inflated view and read by isOutOfBounds as the bottom
     * of the touchable band.
     */
    private var mHeight: Int? = 0
    private val defHeight by lazy { DensityUtils.dip2px(context, 56f) }
    private var mStartY = 0f
    private var mListener: NotificationClickListener? = null

    /**
     * 初始化数据
     */
    private fun initData() {
        tvNotificationContent?.text = content
    }

    /**
     * 触摸点是否在通知区域内
     */
    private fun isOutOfBounds(motionEvent: MotionEvent): Boolean {
        // Returns true when y lies in (0, height], meaning the press is inside the notification
        // band; it uses mHeight unless that is null, then defHeight.
        val y = motionEvent.y
        return 0 < y && y <= (if (mHeight != null) mHeight!! else defHeight).toFloat()
    }

    private val delayDismissTask = Runnable {
        // Runs on the main handler after the delay, and skips dismissal when there is no current
        // activity, it is finishing, or the dialog is already hidden.
        if (ActivityStack.getInstance().getCurrentActivity() == null
            || ActivityStack.getInstance().getCurrentActivity().isFinishing
            ||!isShowing
        ){
            return@Runnable
        }
        dismiss()
    }

    /**
     * 重写dismiss方法，在dismiss时移除执行自动消失的回调方法，避免在dismiss后回调方法再次执行
     */
    override fun dismiss() {
        try {
            // Removing the pending task first keeps a delayed auto-dismiss from firing after a
            // manual dismiss; failures are logged instead of thrown.
            ActivityStack.getInstance().getMainHandler().removeCallbacks(delayDismissTask)
            super.dismiss()
        }catch (e: Exception){
            FileLogger.logError("YMGlobalTopNotificationDialog dismiss() exception ${e.message}")
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    /**
     * 在onDestroy判断dialog是否在显示状态，在显示则dismiss
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        try {
            // Dismisses only while showing, so destroying the owner after the dialog is gone does
            // nothing.
            if (isShowing){
                dismiss()
            }
        }catch (e: Exception){
            FileLogger.logError("YMGlobalTopNotificationDialog onDestroy exception ${e.message}")
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isOutOfBounds(event)) {
                    // Only presses inside the band record a start point for the matching up event.
                    mStartY = event.y
                }
            }

            MotionEvent.ACTION_UP -> {
                if (mStartY > 0 && isOutOfBounds(event)) {
                    // Example: down at 30 and up at 45 gives 15, a tap that calls the listener; up
                    // at 5 gives 25, a slide that only dismisses.
                    val isSlide = abs(mStartY - event.y) >= 20f
                    if (!isSlide) {
                        mListener?.onClick()
                    }
                    dismiss()
                }
            }
        }
        return false
    }

    fun setOnNotificationClickListener(listener: NotificationClickListener) {
        mListener = listener
    }

    fun showDialog() {
        if (!this.isShowing) {
            show()
        }
    }

    /**
     * 显示3s后自动消失
     */
    fun showDialogAutoDismiss() {
        try {
            if (!this.isShowing) {
                show()
                // Posted only when this call actually shows the dialog, so repeated calls while it
                // is showing queue no extra tasks.
                ActivityStack.getInstance().getMainHandler().postDelayed(delayDismissTask,3000)
            }
        }catch (e: Exception){
            FileLogger.logError("YMGlobalTopNotificationDialog showDialogAutoDismiss exception ${e.message}")
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        val view =
            LayoutInflater.from(context).inflate(R.layout.ym_global_top_notification_dialog, null)
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            mHeight = v.height
        }
        setContentView(view)
        // Must be found before initData runs at the end, since initData writes content into this
        // view.
        tvNotificationContent = view.findViewById(R.id.tv_notification_content)

        window?.setGravity(Gravity.TOP)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning replaces any existing flags; with FLAG_NOT_FOCUSABLE the window does not take
        // input focus.
        params?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        window?.attributes = params
        window?.setWindowAnimations(R.style.dialog_notification_anim)
        // Not cancelable, so Back does not close it; it closes through taps, slides, the timer or
        // the owner's destruction.
        setCancelable(false)
        initData()
    }

    interface NotificationClickListener {
        /**
         * 监听点击事件
         */
        fun onClick()
    }

}
