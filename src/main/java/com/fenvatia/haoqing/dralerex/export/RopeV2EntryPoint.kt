package com.fenvatia.haoqing.dralerex.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The rope module's manager, read through RopeV2ManagerProvider.getInstance(). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RopeV2EntryPoint {
    fun draleRex(): RopeV2ManagerProvider
}
