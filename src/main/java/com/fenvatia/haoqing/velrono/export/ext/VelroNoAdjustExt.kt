package com.fenvatia.haoqing.velrono.export.ext

import app.AppContext
import dagger.hilt.android.e_2

/**
 * The lookup runs once, on first access, using the application context.
 */
val VelroNoAdjust.Companion.instance: VelroNoAdjust by lazy {
    e_2.d(AppContext.getApplication(), VelroNoAdjustEntryPoint::class.java).provideVelroNoAdjust()
}
