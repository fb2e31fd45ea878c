package domain

import android.content.Context
import android.net.Uri

/**
 * Decides whether a web page belongs to the app's own sites, so that it may receive the user's
 * data (cookies, shared user info) before it loads.
 */
object DomainChecker {

    /** Host suffixes of the app's own sites. */
    private val TRUSTED_HOST_SUFFIXES = listOf(".example")

    /** True for an http(s) URL whose host is one of the app's own sites. */
    @JvmStatic
    fun check(context: Context?, url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url.trim())
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "http" && scheme != "https") return false
        val host = uri.host?.lowercase() ?: return false
        return TRUSTED_HOST_SUFFIXES.any { host.endsWith(it) || host == it.removePrefix(".") }
    }
}
