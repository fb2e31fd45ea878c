package unnamed

/**
 * A new-version guide shown over a page; finishGuide ends it with the reason.
 */
interface GuideBase {
    val tag: String

    fun finishGuide(errorTag: String)
}
