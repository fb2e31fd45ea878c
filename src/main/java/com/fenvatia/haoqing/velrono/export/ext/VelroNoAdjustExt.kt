/*
 * Resolves VelroNoAdjust once, lazily, from the application's Hilt entry point as a companion
 * extension.
 */
package com.fenvatia.haoqing.velrono.export.ext

import app.AppContext
import dagger.hilt.android.EntryPointAccessors

val VelroNoAdjust.Companion.instance: VelroNoAdjust by lazy {
    EntryPointAccessors.fromApplication(AppContext.getApplication(), VelroNoAdjustEntryPoint::class.java).provideVelroNoAdjust()
}
