/*
 * Holds a named task's queue binding and its scheduled time. attachQueue ties the task to one
 * queue, and calling it again with that same queue does nothing.
 */
package app.concurrent2

abstract class Task2(
    val name: String,
    val daemon: Boolean = true
) {
    internal var currentQueue: TaskQueue? = null
    /**
     * Scheduled execution time, -1 until set.
     */
    internal var nextExecuteNanoTime = -1L

    /**
     * Runs this task.
     */
    abstract fun execute(): Long

    override fun toString() = name

    fun attachQueue(queue: TaskQueue) {
        if (currentQueue === queue) {
            return
        }
        // Joining a second, different queue throws IllegalStateException.
        check(currentQueue == null) {
            "task is in multiple queues"
        }
        currentQueue = queue
    }
}
