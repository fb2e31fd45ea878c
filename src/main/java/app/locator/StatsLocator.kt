/*
 * Keeps one PrivacyDialogHandler from the SportApi Hilt entry point. The companion extension and
 * StatsLocator.resolve read the same lazy value, so whichever runs first creates it and every
 * later call reuses it.
 */
package app.locator

import appcontext.AppContextHolder
import dialogs.PrivacyDialogHandler

private val lazyInstance = lazy { createPrivacyDialogHandler() }

fun PrivacyDialogHandler.Companion.resolve(): PrivacyDialogHandler = lazyInstance.value

fun createPrivacyDialogHandler() : PrivacyDialogHandler{
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.getApp(), SportApi::class.java).sportService
}

/** StatsLocator.resolve(PrivacyDialogHandler.instance), for Java and Kotlin callers alike. */
object StatsLocator {
    @JvmStatic
    fun resolve(holder: PrivacyDialogHandler.Companion): PrivacyDialogHandler = lazyInstance.value
}
