package com.fenvatia.haoqing.velrono.di

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import ta0.b_2
import service2.AdjustCacheService
import velrono.adjust.AdjustInfoRepository

@Singleton
class VelroNoAdjustRepository @Inject constructor(
    @b_2 val context: Context
) : AdjustCacheService {
    /**
     * Clearing the adjust cache is delegated entirely to AdjustInfoRepository.reset(); no other
     * state is touched here.
     */
    override fun clearAdjustCache() {
        AdjustInfoRepository.reset()
    }
}
