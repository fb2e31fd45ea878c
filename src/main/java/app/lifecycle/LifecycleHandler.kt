package app.lifecycle

import androidx.lifecycle.LifecycleObserver

/** Hands a screen the WeChat-subscribe lifecycle observer and switches that observer on or off. */
interface LifecycleHandler {
    fun getLifecycleObserver(): LifecycleObserver

    fun setObserverEnabled(enabled: Boolean)

    /** Receiver of the locator's lifecycleHandler property. */
    object LifecycleHandlerHolder
}
