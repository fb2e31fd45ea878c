/*
 * Lazily resolves one service and one repository from the Hilt entry point on first access, using
 * the application context held by AppContextHolder, and exposes each through a companion extension
 * function so code outside injection can reach them.
 */
package com.fenvatia.haoqing.oblanor.export

import appcontext.AppContextHolder
import com.fenvatia.haoqing.oblanor.export.GardaNiaSceneModel
import dagger.hilt.android.EntryPointAccessors

private val oblaNorService: OblaNorService by lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        GardaNiaSceneModel::class.java
    ).provideOblaNorService()
}

private val oblaNorRepository: OblaNorRepository by lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        GardaNiaSceneModel::class.java
    ).provideOblaNorRepository()
}

fun OblaNorRepository.Companion.getOblaNorRepository() = oblaNorRepository

fun OblaNorService.Companion.getOblaNorService() = oblaNorService
