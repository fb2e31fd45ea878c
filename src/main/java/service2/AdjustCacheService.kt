package service2

/** Clears the diet-adjustment cache (VelroNoAdjustRepository implements it). */
interface AdjustCacheService {
    fun clearAdjustCache()
}
