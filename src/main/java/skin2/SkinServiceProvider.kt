/*
 * Keeps one SkinService per process, built lazily from the SkinComponent entry point on the
 * application context. The companion extension and both SkinServiceProvider methods return that
 * same instance.
 */
package skin2

import entrypoint.EntryPoints
import appcontext.AppContextHolder

/**
 * With lazy's default synchronized mode, createSkinService runs at most once, even if the first
 * accesses come from several threads.
 */
private val skinServiceLazy = lazy<SkinService> { createSkinService() }

fun SkinService.Companion.service(): SkinService = skinServiceLazy.value

/** The shared [SkinService], under the names the skin pages call. */
object SkinServiceProvider {
    @JvmStatic
    fun service(): SkinService = skinServiceLazy.value

    @JvmStatic
    fun skinService(): SkinService = skinServiceLazy.value
}

private fun createSkinService(): SkinService {
    val appContext = AppContextHolder.getAppContext()
    return EntryPoints.getContextEntryPoint(
        appContext,
        SkinComponent::class.java
    ).skinService
}
