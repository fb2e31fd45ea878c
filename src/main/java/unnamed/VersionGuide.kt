package unnamed

/**
 * A new-version guide shown over a page. It ends with finish (skipped or done) or onError,
 * each with the reason.
 */
interface VersionGuide {
    fun getTag(): String

    fun finish(errorTag: String) {}

    fun onError(errorTag: String) {}
}
