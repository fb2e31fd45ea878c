/*
 * Static helpers for foldable, flip and tablet screens. They map a display feature's window bounds
 * into a view's own coordinates, read the device_posture global setting with a fallback, probe
 * system classes and properties through reflection, and compare display rotation or smallest width
 * against expected values. The posture checks build on each other: getGlobalSettingInt feeds
 * getDevicePosture, which feeds isPostureFlat, isFlipDeviceClosed and isNotFoldOrClosed, and
 * isFoldScreen negates the last one. No state is kept, so each call reads the setting or reflects
 * again, and both reflective checks write a log line on every call.
 */
package fold

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.Surface
import android.view.View
import androidx.window.layout.DisplayFeature
import androidx.window.layout.FoldingFeature
import app.logging.FileLogger
import kotlin.jvm.JvmStatic
import kotlin.math.min

class FoldUtil {

    //尺寸跟屏幕的空间区域（alignment boundaries）有关，对齐边界说白了就是屏幕上能够显示内容的区域，
    // 比如对折屏,屏幕上的内容区域是被对折屏隔开的。
    companion object {

        /**
         * Returns the distance from the fold's top edge to the bottom of the view. For a view 2000
         * px tall with the fold's top at 1200, it returns 800. It returns 0 when the fold misses
         * the view's content area.
         */
        @JvmStatic
        fun getFoldHeightInView(view: View, foldingFeature: FoldingFeature): Int {
            val calculateFeatureBoundsInView = getFoldBoundsInView(foldingFeature, view)
            return calculateFeatureBoundsInView?.let {
                view.height - it.top
            } ?: 0
        }

        fun getFoldBoundsInView(
            feature: DisplayFeature,
            view: View,
            excludePadding: Boolean = true
        ): Rect? {
            // Feature bounds are in window coordinates, so the view rectangle is built in the same
            // space before the two are compared.
            val viewLocationInWindow = IntArray(2)
            view.getLocationInWindow(viewLocationInWindow)
            val viewRect =
                Rect(0 + viewLocationInWindow[0],
                    0 + viewLocationInWindow[1],
                    view.width + viewLocationInWindow[0],
                    view.height + viewLocationInWindow[1])

            // With padding excluded, a fold that lies only inside the padding does not intersect
            // and yields null.
            if (excludePadding) {
                viewRect.left += view.paddingLeft
                viewRect.top += view.paddingTop
                viewRect.right -= view.paddingRight
                viewRect.bottom -= view.paddingBottom
            }

            val featureRect = Rect(feature.bounds)
            // intersect shrinks featureRect to the overlap, and it returns false without changing
            // the rect when the two do not overlap.
            val intersects = featureRect.intersect(viewRect)

            // A zero-width hinge still passes. For example, bounds (1000,0,1000,2000) against a
            // view spanning 0..2000 intersect, and the width of 0 alone does not reject them. Only
            // a rect with both sides 0 is dropped.
            if ((featureRect.width() == 0 && featureRect.height() == 0) || !intersects) {
                return null
            }
            // Shifts the overlap from window space back into coordinates relative to the view's
            // top-left corner.
            featureRect.offset(-viewLocationInWindow[0], -viewLocationInWindow[1])
            return featureRect
        }

        /**
         * Returns def both when the key is absent and when the read throws.
         */
        fun getGlobalSettingInt(context: Context, key: String, def: Int): Int {
            return try {
                Settings.Global.getInt(context.contentResolver, key, def)
            } catch (e: Exception) {
                def
            }
        }

        //折叠屏可以通过  Settings.Global.getInt 获取到不同的状态，进而判断折叠屏的状态信息
        fun getDevicePosture(context: Context): Int {
            // Reads 0 when the setting is missing or unreadable.
            val DEVICE_POSTURE = "device_posture"
            return getGlobalSettingInt(context, DEVICE_POSTURE, 0)
        }

        fun isVerticalSeparatingFold(foldFeature: FoldingFeature): Boolean {
            return (foldFeature.isSeparating
                    && foldFeature.orientation == FoldingFeature.Orientation.VERTICAL)
        }

        /**
         * Assumes rotations 0 and 180 are portrait, so ROTATION_0 with a landscape configuration
         * reports true. A null activity or an unknown rotation reports false.
         */
        fun isOrientationMismatched(activity: Activity?): Boolean {
            if (activity == null) return false
            val orientation = activity.resources.configuration.orientation
            val display = activity.windowManager.defaultDisplay
            //按旋转角度推算应有的方向, 与真实orientation比较
            return when (display.rotation) {
                Surface.ROTATION_0, Surface.ROTATION_180 ->
                    orientation != Configuration.ORIENTATION_PORTRAIT
                Surface.ROTATION_90, Surface.ROTATION_270 ->
                    orientation != Configuration.ORIENTATION_LANDSCAPE
                else -> false
            }
        }

        @JvmStatic
        fun isTabletActivity(activity: Activity?): Boolean {
            //Common tablet threshold for "sw600dp"
            val TABLET_WIDTH_THRESHOLD_DP = 600
            if (activity != null) {
                val display: Display = activity.windowManager.defaultDisplay
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                val smallestWidth = min(metrics.heightPixels, metrics.widthPixels)
                val densityDpi = activity.resources.configuration.densityDpi
                // Converts the smallest side from pixels to dp. For example, 1080 px at 420 dpi
                // gives 411, which is not a tablet, while 1600 px at 320 dpi gives 800, which is.
                val sw = (160 * (smallestWidth / densityDpi.toFloat())).toInt()
                return sw >= TABLET_WIDTH_THRESHOLD_DP
            }
            return false
        }

        @JvmStatic
        fun isHorizontalSeparatingFold(foldFeature: FoldingFeature): Boolean {
            return (foldFeature.isSeparating
                    && foldFeature.orientation == FoldingFeature.Orientation.HORIZONTAL)
        }

        fun isPostureFlat(context: Context): Boolean {
            val DEVICE_POSTURE_FLAT = 3
            val posture = getDevicePosture(context)
            return posture == DEVICE_POSTURE_FLAT
        }

        @JvmStatic
        fun isFlipDevice(): Boolean {
            val isFlip = try {
                val clazz = Class.forName("miui.util.MiuiMultiDisplayTypeInfo")
                val method = clazz.getMethod("isFlipDevice")
                // The class is passed as the receiver for this static method. A missing class or
                // method, or a non-Boolean result, yields false.
                method.invoke(clazz) as? Boolean ?: false
            } catch (e: Exception) {
                false
            }
            FileLogger.e("FoldUtil", " isFlipDeviceTest >>>>>>>>>>> isFlipDevice = $isFlip")
            return isFlip
        }

        @JvmStatic
        fun isFlipDeviceFlat(context: Context): Boolean {
            return isFlipDevice() && isPostureFlat(context)
        }

        @JvmStatic
        fun isFlipDeviceClosed(context: Context): Boolean {
            return isFlipDevice() && getDevicePosture(context) == 1
        }

        @JvmStatic
        fun isXiaomiFold(): Boolean {
            val type = try {
                val clazz = Class.forName("android.os.SystemProperties")
                val method =
                    clazz.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
                // Reads an int system property through reflection and falls back to 0 on any
                // failure. Only the value 2 makes this return true.
                method.invoke(clazz, "persist.sys.muiltdisplay_type", 0) as Int
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            FileLogger.e("FoldUtil", " isXiaomiFold >>>>>>>>>>> type = $type")
            return type == 2
        }

        fun isNotFoldOrClosed(context: Context): Boolean {
            // True when the reflective check fails or the posture setting equals 1.
            return !isXiaomiFold() || getDevicePosture(context) == 1
        }

        /** True when the activity is gone or already destroyed (no dialog may be shown on it). */
        @JvmStatic
        fun isActivityDestroyed(activity: Activity?): Boolean {
            return activity == null || activity.isDestroyed
        }

        /** True on a foldable that is unfolded (a fold device whose posture is not closed). */
        @JvmStatic
        fun isFoldScreen(context: Context?): Boolean {
            return context != null && !isNotFoldOrClosed(context)
        }
    }
}
