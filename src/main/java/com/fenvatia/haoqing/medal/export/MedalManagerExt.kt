package com.fenvatia.haoqing.medal.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors
import medal3.MedalComponent

/**
 * Resolved from the application's Hilt entry point on first access; every later read returns that
 * same object.
 */
// The singleton component serves MedalServiceImpl as its medal service; that one is the MedalManager.
private val instance: MedalManager by lazy {
    EntryPointAccessors.fromApplication(AppContextHolder.a(), MedalComponent::class.java)
        .getMedalService() as MedalManager
}

/**
 * Shared MedalManager taken from the Hilt entry point.
 */
val MedalManager.INSTANCE.instance: MedalManager
    @JvmName("instance") get() = com.fenvatia.haoqing.medal.export.instance
