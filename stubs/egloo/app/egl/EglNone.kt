// Stand-in for the "no display / context / surface" values of the Egloo OpenGL library
// (com.otaliastudios.opengl, internal there, so the app's copies cannot reach them), over the app's
// copies of its EGL wrappers (app.egl): one shared value each, as the copies compare them by identity.
package app.egl

import android.opengl.EGL14

@JvmField
val EGL_NO_DISPLAY_WRAPPER = EglDisplay(EGL14.EGL_NO_DISPLAY)

@JvmField
val EGL_NO_CONTEXT_WRAPPER = EglContext(EGL14.EGL_NO_CONTEXT)

@JvmField
val EGL_NO_SURFACE_WRAPPER = EglSurface(EGL14.EGL_NO_SURFACE)
