/*
 * Resolves the ThemeSkinSyncManager from the application's Hilt entry point once, on first read of
 * the companion extension property.
 */
package skin.sync

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

private val lazyManager = lazy {
    EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), SkinSyncComponent::class.java)
        .getThemeSkinSyncManager()
}

val ThemeSkinSyncManager.Companion.skinSyncManager: ThemeSkinSyncManager
    get() = lazyManager.value
