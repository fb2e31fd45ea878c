package app.rope.train

import da0.c

object HeartRateLogger {
    /**
     * TAG is const, so this initializer can read it before its declaration.
     */
    @JvmField
    val logger = c(TAG)

    fun logInfo(message: String) {
        logger.a(message)
    }

    fun logWarn(message: String) {
        logger.b(message)
    }

    const val TAG = "ROPE_V2_CHECK"

}
