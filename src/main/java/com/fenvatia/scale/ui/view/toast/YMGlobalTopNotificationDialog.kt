/*
 * Shows a content string in a full-width dialog pinned to the top of the screen. The dialog hides
 * after a delay, on a tap inside its area, or when its host activity is destroyed. onCreate builds
 * the window and records the content view's height, which onTouchEvent uses to decide whether a
 * touch landed inside. showAutoDismiss posts dismissRunnable on a shared handler, and dismiss
 * removes it first so no pending callback outlives the dialog.
 */
package com.fenvatia.scale.ui.view.toast

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.utils.common.DensityUtil
import android.app.Dialog
import kotlin.math.abs

//
//  通用顶部 通知样式的 Dialog
//
class YMGlobalTopNotificationDialog(context: Context, var content: String? = null)
    : Dialog(context, R.style.dialog_notification_top), LifecycleObserver {

    interface ClickListener {
        fun onClick()
    }

    private var contentText: TextView? = null

    /**
     * 56dp in pixels, used as the touch-area height only while height is null.
     */
    private val defHeight by lazy {
        DensityUtil.dpToPx(context, 56f)
    }
    /**
     * Starts at 0, not null, so before the first layout pass isTouchInside rejects every touch.
     */
    private var height: Int? = 0
    private var clickListener: ClickListener? = null

    /**
     * Stays 0 until a down lands inside, and ACTION_UP acts only when this is positive.
     */
    private var downY = 0f
    private val dismissRunnable = Runnable {
        if (this@YMGlobalTopNotificationDialog.isShowing) {
            dismiss()
        }
    }

    init {
        // Only a FragmentActivity context gets onDestroyEvent calls.
        if (context != null && context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(this)
        }
    }

    private fun initData() {
        contentText?.text = content
    }

    /**
     * 判断触摸点是否在通知区域内
     */
    private fun isTouchInside(event: MotionEvent): Boolean {
        return event.y > 0 && event.y <= (height ?: defHeight)
    }

    /**
     * 显示一定时间后自动隐藏
     */
    fun showAutoDismiss() {
        if (!isShowing) {
            show()
            // The guard on isShowing keeps repeated calls from queuing extra runnables.
            ActivityStack.getInstance().getHandler().postDelayed(dismissRunnable, 3000L)
        }
    }

    override fun dismiss() {
        ActivityStack.getInstance().getHandler().removeCallbacks(dismissRunnable)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = LayoutInflater.from(context).inflate(R.layout.ym_global_top_notification_dialog, null)
        contentView.addOnLayoutChangeListener(this@YMGlobalTopNotificationDialog::onLayoutChanged)
        setContentView(contentView)
        contentText = contentView.findViewById(R.id.tv_notification_content)
        window?.setGravity(Gravity.TOP)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning replaces all existing window flags with this single value.
        params?.flags = 8
        window?.attributes = params
        window?.setWindowAnimations(R.style.dialog_notification_anim)  // 消失要带动画
        // Back presses cannot close it, so only the timer, a tap or destroy hide it.
        this.setCancelable(false)

        // Must run after contentText is found, or the text is dropped.
        initData()
    }


    /**
     * 监听内容视图的布局变化，记录其高度
     */
    private fun onLayoutChanged(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        height = view.height
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyEvent() {
        try {
            if (isShowing) {
                dismiss()
            }
        } catch (e: Exception) {
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isTouchInside(event)) {
                    downY = event.y
                }
            }
            MotionEvent.ACTION_UP -> {
                if (downY > 0 && isTouchInside(event)) {
                    val delta = event.y - downY
                    // Down at y=30 and up at y=45 gives delta 15, so the listener fires; up at
                    // y=60 gives 30, so the dialog just dismisses.
                    if (abs(delta) < 20) {
                        clickListener?.onClick()
                    }
                    dismiss()
                }
            }
        }
        // The event is never reported as consumed.
        return false
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Unlike showAutoDismiss, posts no timer, so it stays up until tapped or destroyed.
     */
    fun showIfHidden() {
        if (!isShowing) {
            show()
        }
    }
}
