package app.egl

import android.opengl.EGLConfig

/**
 * Non-null wrapper for an EGLConfig; equality compares the wrapped handle.
 */
internal data class EglConfig(val native: EGLConfig)
