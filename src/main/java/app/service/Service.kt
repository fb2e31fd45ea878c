/*
 * Exposes a UserMedalDialog on its companion, created lazily once from the app context and
 * UserMedalDialogEntryPoint.
 */
package app.service

import appcontext.AppContextHolder
import entrypoint.e

private val defaultService = lazy {
    createService()
}

val UserMedalDialog.Companion.service
    get() = defaultService.value

private fun createService(): UserMedalDialog =

    e.d(
        AppContextHolder.getContext(),
        UserMedalDialogEntryPoint::class.java
    ).getUserMedalDialog()
