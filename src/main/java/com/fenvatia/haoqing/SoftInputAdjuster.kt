/*
 * Resizes the activity's root content view so that its bottom follows the visible window area
 * while the soft keyboard is up. attach builds an instance that keeps the first child of
 * android.R.id.content and registers a global-layout listener on it. The listener lambda captures
 * the instance, so the registration keeps it alive without a returned reference. On each layout
 * pass, adjustLayout compares the visible bottom with the last one seen. Only when it changed does
 * it set the view's height and request a new layout.
 */
package com.fenvatia.haoqing

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.view.Display
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred

/**
 * 使用此类后layout的bottom会在弹起软键盘状态下动态的变成可视区域的bottom高度。
 */
@StabilityInferred(parameters = 0)
class SoftInputAdjuster private constructor(activity: Activity) {
    private val contentView: View
    private val contentParams: FrameLayout.LayoutParams
    /**
     * Starts at 0, so the first layout pass with a nonzero visible bottom always adjusts.
     */
    private var previousBottom = 0
    init {
        val contentContainer = activity.findViewById<View>(android.R.id.content) as FrameLayout
        contentView = contentContainer.getChildAt(0)
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            adjustLayout()
        }
        // The cast throws if the child's params are not FrameLayout.LayoutParams. adjustLayout
        // relies on this field and runs only on later layout passes.
        contentParams = contentView.layoutParams as FrameLayout.LayoutParams
    }

    /**
     * 判断是否有底部虚拟按键
     */
    private fun hasNavigationBar(context: Context): Boolean {
        if (context is Activity) {
            val activity: Activity = context as Activity
            val window: Window = activity.getWindow()
            val windowManager: WindowManager = window.getWindowManager()
            val display: Display = windowManager.getDefaultDisplay()
            val point = Point()
            display.getRealSize(point)
            val decorView = window.getDecorView()
            val conf: Configuration = activity.getResources().getConfiguration()
            // In landscape the bar may sit at the side, so real width is compared with content
            // width. In portrait, real height is compared with the visible frame's bottom, which
            // also differs while the keyboard is up.
            if (Configuration.ORIENTATION_LANDSCAPE == conf.orientation) {
                val contentView = decorView.findViewById<View>(android.R.id.content)

                //部分虚拟键位于底部，部分位于右边
                return point.x != contentView.width
            } else {
                val rect = Rect()
                decorView.getWindowVisibleDisplayFrame(rect)
                return rect.bottom != point.y
            }
        }
        return false
    }
    private fun getVisibleBottom(): Int {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        return rect.bottom
    }
    private fun getNavigationBarHeight(context: Context): Int {

        var result = 0
        //判断是否有物理菜单键
        val hasPermanentKey = ViewConfiguration.get(context).hasPermanentMenuKey()

        //如果没有，那么判断是否有虚拟按键
        if (!hasPermanentKey) {
            // getIdentifier gives 0 when the dimen is absent, which the check below guards. The
            // result stays 0 with a permanent menu key or no detected bar.
            val resourceId: Int = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android")
            if (hasNavigationBar(context)) {
                if (resourceId > 0) {
                    result = context.getResources().getDimensionPixelSize(resourceId)
                }
            }
        }
        return result

    }
    fun adjustLayout() {
        val visibleBottom = getVisibleBottom()
        if (visibleBottom != previousBottom) {
            val screenHeight = contentView.rootView.height
            val heightDifference = screenHeight - visibleBottom
            // A quarter of the root height separates keyboard from nav bar. With a root of 2000
            // and a bottom of 1200, the difference is 800, which exceeds 500, so the height
            // becomes 1200. With a bottom of 1880, the difference is 120, so the height becomes
            // 2000 minus the bar height plus 4.
            if (heightDifference > screenHeight / 4) {
                contentParams.height = screenHeight - heightDifference
            } else {
                contentParams.height = screenHeight - getNavigationBarHeight(contentView.getContext()) + 4
            }
            contentView.requestLayout()
            // This is stored only after a change, so a pass with the same bottom skips the work,
            // including the pass caused by requestLayout.
            previousBottom = visibleBottom
        }
    }

    companion object {
        /**
         * Each call registers one more listener on the content view and returns nothing.
         */
        fun attach(activity: Activity) {
            SoftInputAdjuster(activity)
        }
    }
}
