/*
 * Singleton ReportSink that treats each reported string as a scheme URL and routes it through
 * SchemeRouter.
 */
package provider

import app.util7.SchemeRouter
import report.ReportSink
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UrlOpenerImpl @Inject constructor() : ReportSink {

    override fun reportEvent(url: String) {
        SchemeRouter.handleSchemeUrl(url)
    }
}
