/*
 * Holds a lazily created process-wide singleton with a shared device id, an int state and a
 * copy-on-write listener list; notifyStateChanged pushes the current state to every listener, so
 * set state first.
 */
package app.reward

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 激励广告管理类
 *
 */
class RewardAdManager {


    @Volatile
    var state: Int = 0 //索引

    companion object {
        private val INSTANCE: Lazy<RewardAdManager> = lazy {
            RewardAdManager()
        }

        val instance: RewardAdManager get() = INSTANCE.value
    }

    /**
     * Copy-on-write lets notification iterate while other threads add or remove listeners.
     */
    private val listeners: CopyOnWriteArrayList<IntListener> = CopyOnWriteArrayList()

    /**
     * Written on the IO thread by RewardAdHandler and read on the main thread.
     */
    @Volatile
    var deviceId: String = ""

    fun notifyStateChanged() {
        listeners.forEach {
            it.onIndexChanged(state)
        }
    }

    /**
     * Nulls and duplicates are ignored, so each listener is notified once per call.
     */
    fun addListener(listener: IntListener?) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: IntListener?) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

}
