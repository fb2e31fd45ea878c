package bodycompose

import geometry.matrix.AffineMatrix

/**
 * Named reading of the ratio and mass holder BodyCompositionPresenter fills: weight, and per
 * component its percentage (…Ratio) and its mass in kg.
 */
class BodyCompose(holder: AffineMatrix) {
    val weight: Float = holder.perspZ
    val fatRatio: Float = holder.skewX
    val fat: Float = holder.scaleY
    val waterRatio: Float = holder.scaleX
    val water: Float = holder.skewY
    val proteinRatio: Float = holder.perspX
    val protein: Float = holder.perspY
    val boneRatio: Float = holder.transX
    val bone: Float = holder.transY
}
