/*
 * Keeps one ViewCallback from the BodyApi Hilt entry point, created on the first resolve through
 * ViewCallback.Empty and reused after that.
 */
@file:JvmName("ReminderLocator")

package app.locator

import app.callback.ViewCallback
import appcontext.AppContextHolder

private val lazyInstance = lazy { createViewCallback() }

fun ViewCallback.Empty.resolve(): ViewCallback = lazyInstance.value

fun createViewCallback() : ViewCallback{
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.getApp(), BodyApi::class.java).bodyService
}
