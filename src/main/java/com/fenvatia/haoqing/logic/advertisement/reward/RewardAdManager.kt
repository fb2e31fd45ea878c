/*
 * A process-wide singleton holding a progress value and a device id, both volatile. It keeps a
 * thread-safe list of RewardAdCallback listeners, and notifyProgress pushes the current progress
 * to each of them.
 */
package com.fenvatia.haoqing.logic.advertisement.reward

import java.util.concurrent.CopyOnWriteArrayList

class RewardAdManager private constructor(){
    @Volatile
    var progress = 0

    @Volatile
    var deviceId: String = ""

    // 使用CopyOnWriteArrayList支持线程安全的监听器管理
    private val listeners = CopyOnWriteArrayList<RewardAdCallback>()

    companion object {
        // The default lazy mode is synchronized, so only one instance is created even with
        // concurrent first calls.
        private val instanceLazy: Lazy<RewardAdManager> = lazy { RewardAdManager() }

        // 公共 API --------------------------------------------------------------
        fun getInstance() = instanceLazy.value
    }

    fun notifyProgress() {
        // Iteration runs over a snapshot, so listeners added or removed during a notification do
        // not affect the current pass.
        for (listener in listeners) {
            listener.onProgress(this.progress)
        }
    }

    fun addListener(listener: RewardAdCallback?) {
        // Null is ignored, and a listener already present by equality is not added twice.
        listener?.takeUnless { listeners.contains(it) }?.let {
            listeners.add(it)
        }
    }

    fun removeListener(listener: RewardAdCallback?) {
        listener?.takeIf { listeners.contains(it) }?.let {
            listeners.remove(it)
        }
    }
}
