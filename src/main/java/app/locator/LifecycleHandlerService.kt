/*
 * Provides a LifecycleHandler from the DeviceApi Hilt entry point, looked up on first read and
 * cached. If the lookup throws, nothing is cached and the next read retries.
 */
package app.locator

import appcontext.AppContextHolder
import app.lifecycle.LifecycleHandler

private val lifecycleHandlerLazy = lazy { resolveLifecycleHandler() }

public val LifecycleHandler.LifecycleHandlerHolder.lifecycleHandler: LifecycleHandler
    get() = lifecycleHandlerLazy.value

private fun resolveLifecycleHandler(): LifecycleHandler =
    dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.get(), DeviceApi::class.java).lifecycleHandler
