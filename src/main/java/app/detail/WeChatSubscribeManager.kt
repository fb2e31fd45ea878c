/*
 * Application-wide lifecycle handler that builds a WeChat subscribe observer on request and keeps
 * the newest one, so later enable toggles reach that observer.
 */
package app.detail

import androidx.lifecycle.LifecycleObserver
import app.lifecycle.LifecycleHandler
import app.messagepush.dialog.WechatSubscribeObserver
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeChatSubscribeManager @Inject constructor() : LifecycleHandler {
    var handler: WechatSubscribeObserver? = null

    override fun getLifecycleObserver(): LifecycleObserver {
            return WechatSubscribeObserver(true).also {
                handler = it
            }
        }

    override fun setObserverEnabled(enabled: Boolean) {
        // Does nothing until getLifecycleObserver has run at least once.
        handler?.setObserverEnabled(enabled)
    }
}
