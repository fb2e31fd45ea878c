/*
 * Wraps a platform EGLConfig; equality and hashing delegate to the wrapped value.
 */
package app.egl

import android.opengl.EGLConfig

data class EglConfig(val native: EGLConfig)
