package guidecontrol

/** One version guide over a screen: its tag, and the end of the guide (with why, if it failed). */
interface GuideLifecycle {
    val tag: String

    fun endGuide(errorTag: String)
}
