package guidestep

/** One version guide shown over a screen: its tag, and the end of the guide (with why, if it failed). */
interface GuideStep {
    fun getTag(): String

    fun onGuideEnd(errorTag: String)
}
