/*
 * Builds the GardaNiaFragment service lazily on first access, then returns that same cached
 * instance from every later getService call.
 */
package lazy.service

import appcontext.AppContextHolder
import entrypoint.e

val serviceLazy = lazy { createService() }

fun GardaNiaFragment.Companion.getService(): GardaNiaFragment {
    return serviceLazy.value
}

fun createService(): GardaNiaFragment {
    return e.d(
        AppContextHolder.getContext(),
        AbstractBodyDetailFragment::class.java
    ).service()
}
