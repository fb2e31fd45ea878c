package concurrent.util

/**
 * Returns the current thread's value of this [ThreadLocal]; if it is null, the value from
 * [defaultValue] is stored and returned.
 */
public inline fun <T : Any> ThreadLocal<T>.getOrSet(defaultValue: () -> T): T {
    val res: T?  = get()
    // A stored null counts as unset. defaultValue runs only then, and its result is kept for later
    // calls on this thread.
    return if (res == null) {
        val value = defaultValue()
        set(value)
        value
    } else {
        res
    }
}

/**
 * Creates a thread running [block], applies the given settings and starts it if [start] is true.
 */
public fun createThread(
    start: Boolean = true, isDaemon: Boolean = false, contextClassLoader: ClassLoader? = null,
    name: String? = null, priority: Int = -1, block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (isDaemon) {
        thread.isDaemon = true
    }
    // The default of -1, like any value ≤ 0, keeps the inherited priority.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    if (contextClassLoader != null) {
        thread.contextClassLoader = contextClassLoader
    }
    // When start is false, the caller must call start() on the returned thread.
    if (start) {
        thread.start()
    }
    return thread
}
