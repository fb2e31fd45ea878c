package app.scale.service

import com.fenvatia.haoqing.scale.export.WeightType

/** Runs the scale's weighing and tells listeners of each weight; WeightMonitor implements it. */
interface ScaleManager {
    fun start()

    fun stop()

    fun setWeightType(type: WeightType)

    fun addListener(listener: WeightListener)

    fun removeListener(listener: WeightListener)

    /** Stands for the type in `toUserService(ScaleManager)` (Java: `ScaleManager.INSTANCE`). */
    companion object INSTANCE
}
