package app.lifecycle

import androidx.lifecycle.LifecycleObserver

/** Gives a page a lifecycle observer and switches it on or off; WeChatSubscribeManager implements it. */
interface LifecycleHandler {
    val lifecycleObserver: LifecycleObserver

    fun setObserverEnabled(enabled: Boolean)
}
