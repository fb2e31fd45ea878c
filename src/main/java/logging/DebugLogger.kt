package logging

import android.util.Log

/**
 * The debug log: an instance writes under its own tag; the companion writes under the default tag, or under
 * the tag it is given.
 */
open class DebugLogger(private val tag: String = Logger.TAG) {

    fun debug(msg: Any?) = write(Log.DEBUG, tag, msg)

    fun log(msg: Any?) = write(Log.DEBUG, tag, msg)

    fun info(msg: Any?) = write(Log.INFO, tag, msg)

    fun warn(msg: Any?) = write(Log.WARN, tag, msg)

    fun error(msg: Any?) = write(Log.ERROR, tag, msg)

    companion object {
        @JvmField
        val INSTANCE = DebugLogger()

        @JvmField
        val instance = INSTANCE

        @JvmField
        val logger = INSTANCE

        fun log(msg: Any?) = INSTANCE.log(msg)

        fun log(tag: String, msg: Any?) = write(Log.DEBUG, tag, msg)

        fun debug(msg: Any?) = INSTANCE.debug(msg)

        fun debug(tag: String, msg: Any?) = write(Log.DEBUG, tag, msg)

        fun i(msg: Any?) = INSTANCE.info(msg)

        fun i(tag: String, msg: Any?) = write(Log.INFO, tag, msg)

        fun info(msg: Any?) = INSTANCE.info(msg)

        fun info(tag: String, msg: Any?) = write(Log.INFO, tag, msg)

        fun warn(msg: Any?) = INSTANCE.warn(msg)

        fun warn(tag: String, msg: Any?) = write(Log.WARN, tag, msg)

        fun error(msg: Any?) = INSTANCE.error(msg)

        fun error(tag: String, msg: Any?) = write(Log.ERROR, tag, msg)

        private fun write(priority: Int, tag: String, msg: Any?) {
            Log.println(priority, tag.ifEmpty { Logger.TAG }, msg.toString())
        }
    }
}
