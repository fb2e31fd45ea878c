package app.egl

import android.opengl.EGLContext

/**
 * Wrapper for an EGLContext that may be null; equality compares the handle.
 */
internal data class EglContext(val native: EGLContext?)
