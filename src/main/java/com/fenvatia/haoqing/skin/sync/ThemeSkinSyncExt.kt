/*
 * Gives code without injection the Hilt-managed ThemeSkinSyncManager, fetched once through the
 * GardaNiaSceneModel entry point and then cached.
 */
package com.fenvatia.haoqing.skin.sync

import dagger.hilt.android.EntryPointAccessors
import appcontext.AppContextHolder

private val instance: ThemeSkinSyncManager by lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        GardaNiaSceneModel::class.java
    )
        .getThemeSkinSyncManager()
}

fun ThemeSkinSyncManager.Companion.getInstance(): ThemeSkinSyncManager {
    return instance
}
