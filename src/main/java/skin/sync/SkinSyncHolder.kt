package skin.sync

import appcontext.AppContextHolder
import entrypoint.EntryPointProvider

/**
 * Built once, on first access to skinSyncManager, from the application entry point.
 */
private val lazyManager = lazy {
    EntryPointProvider.getContextEntryPoint(AppContextHolder.getApplication(), SkinSyncComponent::class.java)
        .getThemeSkinSyncManager()
}

val ThemeSkinSyncManager.Companion.skinSyncManager: ThemeSkinSyncManager
    get() = lazyManager.value
