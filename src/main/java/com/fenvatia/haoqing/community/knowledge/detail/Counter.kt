/*
 * Keeps one Counter for the whole process: InstanceHolder creates it once, Counter.shared exposes
 * it, and each increment adds one to count.
 */
package com.fenvatia.haoqing.community.knowledge.detail

/**
 * 全局单例计数器
 */
class Counter private constructor() {
    var count = 0

    fun increment() {
        count++
    }

    //全局只有一个，它通过 Kotlin 内部机制确保线程安全
    object InstanceHolder {
        private val instance = Counter()
        fun getInstance() : Counter = instance
    }

    companion object {
        val shared = InstanceHolder.getInstance()
    }
}
