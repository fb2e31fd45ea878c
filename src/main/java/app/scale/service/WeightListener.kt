package app.scale.service

import com.fenvatia.haoqing.scale.export.WeightType

/** Told by ScaleManager when a new weight of a type is stored. */
interface WeightListener {
    fun onWeightChanged(type: WeightType)
}
