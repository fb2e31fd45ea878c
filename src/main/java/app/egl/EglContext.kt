/*
 * Wraps a nullable platform EGLContext; equality delegates to the wrapped value.
 */
package app.egl

import android.opengl.EGLContext

data class EglContext(val native: EGLContext?)
