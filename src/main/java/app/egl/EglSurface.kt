/*
 * Wraps a nullable platform EGLSurface; equality delegates to the wrapped value.
 */
package app.egl

import android.opengl.EGLSurface

data class EglSurface(val native: EGLSurface?)
