/*
 * Binds the AdjustCacheService contract to a Hilt-managed singleton whose cache clearing is handed
 * straight to AdjustInfoRepository.reset().
 */
package com.fenvatia.haoqing.velrono.di

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import service2.AdjustCacheService
import velrono.adjust.AdjustInfoRepository

@Singleton
class VelroNoAdjustRepository @Inject constructor(
    @ApplicationContext val context: Context
) : AdjustCacheService {
    override fun clearAdjustCache() {
        AdjustInfoRepository.reset()
    }
}
