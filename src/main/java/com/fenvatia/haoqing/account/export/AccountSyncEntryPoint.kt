package com.fenvatia.haoqing.account.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The singleton component's door to the account sync service. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AccountSyncEntryPoint {
    fun accountSync(): AccountProvider
}
