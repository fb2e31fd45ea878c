package com.fenvatia.haoqing.member.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Resolved from the application's Hilt entry point on first access; every later read returns that
 * same object.
 */
private val instance: HaoqingPlusMember by lazy {
    EntryPointAccessors.fromApplication(AppContextHolder.a(), HaoqingPlusEntryPoint::class.java)
        .haoqingPlusMember()
}

/**
 * Shared HaoqingPlusMember taken from the Hilt entry point.
 */
val HaoqingPlusMember.Companion.instance: HaoqingPlusMember
    get() = instance
