/*
 * Provides the SessionManager through SessionDefaults, resolved once from the UserApi Hilt entry
 * point's userService2 and then cached by lazy.
 */
package app.locator

import appcontext.AppContextHolder
import app.session.SessionManager

private val sessionManagerLazy = lazy { resolveSessionManager() }

public val SessionManager.SessionDefaults.sessionManager: SessionManager
    get() = sessionManagerLazy.value

private fun resolveSessionManager(): SessionManager =
    dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.get(), UserApi::class.java).userService2
