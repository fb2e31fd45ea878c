/*
 * Adds AccountProvider.getAccountSync(), which resolves accountSync through a Hilt entry point
 * once and reuses it afterwards.
 */
package com.fenvatia.haoqing.account.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

private val instance by lazy {
    EntryPointAccessors.fromApplication(AppContextHolder.getContext(), AccountSyncEntryPoint::class.java).accountSync()
}

fun AccountProvider.Companion.getAccountSync(): AccountProvider = instance
