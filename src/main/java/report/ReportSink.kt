package report

/** Opens a link (web page or app scheme) from anywhere in the app; UrlOpenerImpl implements it. */
interface ReportSink {
    fun reportEvent(url: String)

    /** Receiver of app.locator.ProfileLocator's resolve(). */
    object ReportSinkHolder

    companion object {
        @JvmField
        val DEFAULT: ReportSinkHolder = ReportSinkHolder
    }
}
