/*
 * Wraps a nullable platform EGLDisplay; equality delegates to the wrapped value.
 */
package app.egl

import android.opengl.EGLDisplay

data class EglDisplay(val native: EGLDisplay?)
