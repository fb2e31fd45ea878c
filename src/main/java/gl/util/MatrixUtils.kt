/*
 * Treats a 16-element FloatArray as an android.opengl.Matrix 4x4 matrix and changes it in place.
 * Every operation checks the size first and returns the same array, so calls can be chained, e.g.
 * m.setIdentity().translateX(1f).rotateZ(90f).
 */
package gl.util

import android.opengl.Matrix as EglMatrix

/**
 * Any length other than 16 fails, including longer arrays, before android.opengl.Matrix is called
 * with offset 0.
 */
private fun checkMatrix16(destArray: FloatArray) {
    if (destArray.size != 16) {
        throw RuntimeException("Need a 16 values matrix.")
    }
}

fun FloatArray.identity() = setIdentity()

/**
 * Overwrites all 16 values, discarding any earlier transform.
 */
fun FloatArray.setIdentity(): FloatArray {
    checkMatrix16(this)
    EglMatrix.setIdentityM(this, 0)
    return this
}

/**
 * The angle is in degrees, as android.opengl.Matrix.rotateM expects. The axis is the unit X
 * vector.
 */
fun FloatArray.rotateX(angle: Float) = rotateM(angle, 1f, 0f, 0f)

fun FloatArray.rotateY(angle: Float) = rotateM(angle, 0f, 1f, 0f)

fun FloatArray.rotateZ(angle: Float) = rotateM(angle, 0f, 0f, 1f)

fun FloatArray.rotateM(angle: Float, x: Float, y: Float, z: Float): FloatArray {
    checkMatrix16(this)
    EglMatrix.rotateM(this, 0, angle, x, y, z)
    return this
}

/**
 * 缩放矩阵
 */
fun FloatArray.scaleM(x: Float = 1f, y: Float = 1f, z: Float = 1f): FloatArray {
    // Default factors of 1 leave those axes unscaled, so scaleY(2f) changes only y.
    checkMatrix16(this)
    EglMatrix.scaleM(this, 0, x, y, z)
    return this
}

/**
 * 缩放矩阵
 */
fun FloatArray.scaleX(x: Float) = scaleM(x)

/**
 * 缩放矩阵
 */
fun FloatArray.scaleY(y: Float) = scaleM(y = y)

/**
 * 缩放矩阵
 */
fun FloatArray.scaleZ(z: Float) = scaleM(z = z)

/**
 * 平移矩阵
 */
fun FloatArray.translateM(x: Float = 0f, y: Float = 0f, z: Float = 0f): FloatArray {
    // Default offsets of 0 leave those axes unmoved. The translation is combined into the existing
    // matrix rather than replacing it.
    checkMatrix16(this)
    EglMatrix.translateM(this, 0, x, y, z)
    return this
}

/**
 * 平移矩阵
 */
fun FloatArray.translateX(x: Float) = translateM(x)

/**
 * 平移矩阵
 */
fun FloatArray.translateY(y: Float) = translateM(y = y)

/**
 * 平移矩阵
 */
fun FloatArray.translateZ(z: Float) = translateM(z = z)
