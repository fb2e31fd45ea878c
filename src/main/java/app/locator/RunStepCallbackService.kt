/*
 * Provides the RunStepCallback, taken from the RunApi Hilt entry point's runService on first read
 * and cached afterwards.
 */
package app.locator

import appcontext.AppContextHolder

private val runStepCallbackLazy = lazy { resolveRunStepCallback() }

public val RunStepCallback.NoOpHolder.runStepCallback: RunStepCallback
    get() = runStepCallbackLazy.value

private fun resolveRunStepCallback(): RunStepCallback =
    dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.get(), RunApi::class.java).runService
