/*
 * Exposes an HtmlShareApi through a companion extension property. It is fetched once, on first
 * read, from the WeightApi Hilt entry point's weightService.
 */
package app.locator

import appcontext.AppContextHolder
import app.share3.HtmlShareApi

private val htmlShareApiLazy = lazy { resolveHtmlShareApi() }

public val HtmlShareApi.Singleton2.htmlShareApi: HtmlShareApi
    get() = htmlShareApiLazy.value

private fun resolveHtmlShareApi(): HtmlShareApi =
    dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.get(), WeightApi::class.java).weightService
