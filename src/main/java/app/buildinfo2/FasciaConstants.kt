/*
 * Holds shared constants: a video MIME type prefix and a default flag value of 1.
 */
package app.buildinfo2

class FasciaConstants {
    companion object {
        const val MIME_PREFIX: String = "video/"

        const val DEFAULT_FLAG = 1
    }
}
