/*
 * Starts at most one launcher gesture, either page fling or shake, and sends a hit to the same
 * callback. The shared started flag lets the first start call win, and any later start call
 * returns without effect.
 */
package gesture

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.fenvatia.haoqing.ui.activity.welcome.gesture.LauncherPageFlingManager

/**
 * 启动页手势控制器。
 * 统一管理翻页手势和摇一摇手势的启动，两者共用一次启动机会。
 */
class LauncherGestureController(
    private val activity: AppCompatActivity
) {
    private var flingManager: LauncherPageFlingManager? = null
    private var shakeDetector: ShakeDetector? = null
    private var started = false
    private var shakeCallback: () -> Unit = {}

    /**
     * 设置翻页或摇一摇手势触发后的回调。
     *
     * @param event 手势命中后要执行的逻辑。
     */
    fun setShakeCallback(event: () -> Unit) {
        shakeCallback = event
    }

    /**
     * 启动翻页手势监听。
     *
     * @param rootView 启动页根容器。
     */
    fun startFling(rootView: ViewGroup?) {
        if (started) return
        // The current callback is handed over here, so setShakeCallback has to run first; setting
        // it later does not reach the manager.
        flingManager = LauncherPageFlingManager(rootView, shakeCallback).also { it.addListenView() }
        started = true
    }

    /**
     * 启动摇一摇监听。
     */
    fun startShakeDetection() {
        if (started) return
        shakeDetector = ShakeDetector(activity, activity, shakeCallback).also { it.startListening() }
        started = true
    }
}
