package logging

/**
 * The debug log: an instance is a [Logger.Writer] under its own tag; the companion writes under the default
 * tag, or under the tag it is given.
 */
open class DebugLogger(tag: String = Logger.TAG) : Logger.Writer(tag) {

    companion object {
        @JvmField
        val INSTANCE = DebugLogger()

        @JvmField
        val instance = INSTANCE

        @JvmField
        val logger = INSTANCE

        fun log(msg: Any?) = INSTANCE.log(msg)

        fun log(tag: String, msg: Any?) = Logger.d(tag, msg.toString())

        fun debug(msg: Any?) = INSTANCE.debug(msg)

        fun debug(tag: String, msg: Any?) = Logger.d(tag, msg.toString())

        fun i(msg: Any?) = INSTANCE.info(msg)

        fun i(tag: String, msg: Any?) = Logger.i(tag, msg.toString())

        fun info(msg: Any?) = INSTANCE.info(msg)

        fun info(tag: String, msg: Any?) = Logger.i(tag, msg.toString())

        fun warn(msg: Any?) = INSTANCE.warn(msg)

        fun warn(tag: String, msg: Any?) = Logger.w(tag, msg.toString())

        fun error(msg: Any?) = INSTANCE.error(msg)

        fun error(tag: String, msg: Any?) = Logger.e(tag, msg.toString())
    }
}
