package app.routing

import appcontext.AppContextHolder
import nativefragment.NativeFragmentProvider

/**
 * The singleton NativeFragmentProvider (web page fragments and the web screen), for callers that
 * Hilt does not inject.
 */
object ServiceLocator {
    /**
     * Resolved on first access and then cached. Kotlin's default lazy is synchronized, so it is
     * created only once.
     */
    private val service: NativeFragmentProvider by lazy { createService() }

    /**
     * Every caller gets the same cached instance.
     */
    @JvmStatic
    fun serviceOf(): NativeFragmentProvider = service

    private fun createService(): NativeFragmentProvider {
        val app = AppContextHolder.getContext()
        val ep = dagger.hilt.android.EntryPointAccessors.fromApplication(app, RoutingComponent::class.java)
        return ep.getNativeFragmentProvider()
    }
}
