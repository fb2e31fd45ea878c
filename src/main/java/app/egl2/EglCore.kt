/*
 * Owns one EGL display, config and context for GLES work, and creates, binds and destroys surfaces
 * against them. The constructor initializes the default display and builds a context. It tries
 * GLES 3 first when FLAG_TRY_GLES3 is set, and uses GLES 2 otherwise or when that attempt fails,
 * recording the chosen config and glVersion. The surface methods need the display and eglConfig
 * set by the constructor, so they must run before release, which tears both down and clears the
 * fields. Drawing needs makeCurrent on the target surface before GL calls, and swapBuffers
 * afterward.
 */
package app.egl2

import android.opengl.EGL14
import android.opengl.EGLExt
import android.util.Log
import android.opengl.EGL14.EGL_CONTEXT_CLIENT_VERSION as eglContextClientVersion
import android.opengl.EGL14.EGL_DRAW as eglDraw
import android.opengl.EGL14.EGL_HEIGHT as eglHeight
import android.opengl.EGL14.EGL_NONE as eglNone
import android.opengl.EGL14.EGL_WIDTH as eglWidth
import app.egl.EGL_NO_CONTEXT_WRAPPER
import com.otaliastudios.opengl.core.Egloo.checkEglError
import app.egl.EGL_NO_DISPLAY_WRAPPER
import app.egl.EGL_NO_SURFACE_WRAPPER
import app.egl.EglConfig as EglConfigWrapper
import app.egl.EglContext as EglContextWrapper
import app.egl.EglDisplay as EglDisplayWrapper
import app.egl.EglSurface as EglSurfaceWrapper

/**
 * sharedContext lets the new context share GL objects with an existing one; flags is a bitmask of
 * the companion constants, so 0x03 asks for both a recordable config and GLES 3.
 */
open class EglCore(sharedContext: EglContextWrapper = EGL_NO_CONTEXT_WRAPPER, flags: Int = 0) {
    lateinit var display: EglDisplayWrapper
    lateinit var eglContext: EglContextWrapper
    @JvmField
    var eglConfig: EglConfigWrapper? = null
    @JvmField
    var glVersion: Int = 0

    init {
        display = EGL_NO_DISPLAY_WRAPPER
        eglContext = EGL_NO_CONTEXT_WRAPPER
        glVersion = -1


        display = EglDisplayWrapper(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY))
        if (display.native == EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("unable to get EGL14 display")
        }
        val majorVersion = IntArray(1)
        val minorVersion = IntArray(1)
        val display = display
        if (!EGL14.eglInitialize(display.native, majorVersion, 0, minorVersion, 0)) {
            throw RuntimeException("unable to initialize EGL14")
        }

        val configChooser = EglConfigChooser()
        // Each flag is tested by masking its own bit, so any other bits in flags are ignored.
        val tryGles3 = (flags and FLAG_TRY_GLES3) != 0
        val recordable = (flags and FLAG_RECORDABLE) != 0
        if (tryGles3) {
            val config = configChooser.chooseConfig(display, 3, recordable)
            if (config != null) {
                // Attribute lists are key-value pairs ended by EGL_NONE; this one asks for client
                // version 3.
                val attrib3List = intArrayOf(
                    eglContextClientVersion,
                    3, eglNone
                )
                val context3 = EglContextWrapper(EGL14.eglCreateContext(
                    display.native, config.native, sharedContext.native, attrib3List, 0))
                // checkEglError throws if eglCreateContext failed; the catch leaves eglContext at
                // the no-context placeholder, and that is what makes the GLES 2 branch below run.
                try {
                    checkEglError("eglCreateContext (3)")
                    eglConfig = config
                    eglContext = context3
                    glVersion = 3
                } catch (ex: Exception) {
                    // fall back to GLES 2 below
                }
            }


        }
        // The identity check works because the placeholder object stays in the field until a
        // context is stored; it is also reached when no GLES 3 config was found.
        if (eglContext === EGL_NO_CONTEXT_WRAPPER) { // GLES 2 only, or GLES 3 attempt failed
            val config = configChooser.chooseConfig(display, 2, recordable)
            if (config == null) {
                throw RuntimeException("Unable to find a suitable EGLConfig")
            }
            val attr2List = intArrayOf(
                eglContextClientVersion,
                2, eglNone
            )
            val context2 = EglContextWrapper(
                EGL14.eglCreateContext(display.native,
                    config.native,
                    sharedContext.native, attr2List, 0))
            checkEglError("eglCreateContext (2)")
            eglConfig = config
            eglContext = context2
            glVersion = 2
        }
    }

    /**
     * Creates an offscreen surface of width by height pixels with the chosen config; eglConfig!!
     * throws once release has cleared it.
     */
    fun createPbufferSurface(width: Int, height: Int): EglSurfaceWrapper {
        val surfaceAttr = intArrayOf(eglWidth, width, eglHeight, height, eglNone)

        val surface = EglSurfaceWrapper(
            EGL14.eglCreatePbufferSurface(display.native, eglConfig!!.native,
                surfaceAttr, 0))
        checkEglError("eglCreatePbufferSurface")
        if (surface === EGL_NO_SURFACE_WRAPPER) {
            throw RuntimeException("surface was null")
        }
        return surface
    }

    fun createWindowSurface(surface: Any): EglSurfaceWrapper {
        val surfaceAttribs = intArrayOf(eglNone)
        // surface goes straight to EGL, which accepts window objects such as a Surface or
        // SurfaceTexture; the attribute list holds only its terminator.
        val egl14Surface = EglSurfaceWrapper(EGL14.eglCreateWindowSurface(display.native, eglConfig!!.native, surface, surfaceAttribs, 0))
        checkEglError("eglCreateWindowSurface")
        if (egl14Surface === EGL_NO_SURFACE_WRAPPER) {
            throw RuntimeException("surface was null")
        }
        return egl14Surface
    }

    fun isCurrent(eglSurface: EglSurfaceWrapper): Boolean {
        // Compares this context and the given surface with fresh wrappers of the thread's current
        // context and draw surface, so the result depends on how the wrappers define equality.
        return eglContext == EglContextWrapper(EGL14.eglGetCurrentContext()) && eglSurface == EglSurfaceWrapper(EGL14.eglGetCurrentSurface(eglDraw))
    }

    open fun makeNothingCurrent() {
        // Unbinds both surfaces and the context, like release().
        if (!EGL14.eglMakeCurrent(display.native, EGL_NO_SURFACE_WRAPPER.native, EGL_NO_SURFACE_WRAPPER.native, EGL_NO_CONTEXT_WRAPPER.native)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    fun makeCurrent(eglSurface: EglSurfaceWrapper) {
        // Without a display this only logs; eglMakeCurrent below still runs and throws if EGL
        // rejects the call.
        if (display === EGL_NO_DISPLAY_WRAPPER) {
            Log.v("EglCore", "NOTE: makeSurfaceCurrent w/o display")
        }
        if (!EGL14.eglMakeCurrent(display.native, eglSurface.native, eglSurface.native, eglContext.native)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    /**
     * Binds separate draw and read surfaces, so pixels can be read from one while rendering into
     * another.
     */
    fun makeCurrentRead(
        drawSurface: EglSurfaceWrapper,
        readSurface: EglSurfaceWrapper,
    ) {
        if (display === EGL_NO_DISPLAY_WRAPPER) {
            Log.v("EglCore", "NOTE: makeSurfaceCurrent w/o display")
        }
        if (!EGL14.eglMakeCurrent(display.native, drawSurface.native, readSurface.native, eglContext.native)) {
            throw RuntimeException("eglMakeCurrent(draw,read) failed")
        }
    }

    fun querySurfaceValue(eglSurface: EglSurfaceWrapper, what: Int): Int {
        val values = intArrayOf(0)
        // The EGL result is not checked, so a failed query returns the initial 0.
        EGL14.eglQuerySurface(display.native, eglSurface.native, what, values, 0)
        return values[0]
    }

    open fun release() {
        // The display check means a second call makes no EGL calls; surfaces are not destroyed
        // here, so destroySurface them first.
        if (display !== EGL_NO_DISPLAY_WRAPPER) {
            EGL14.eglMakeCurrent(display.native, EGL_NO_SURFACE_WRAPPER.native, EGL_NO_SURFACE_WRAPPER.native, EGL_NO_CONTEXT_WRAPPER.native)
            EGL14.eglDestroyContext(display.native, eglContext.native)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display.native)
        }
        display = EGL_NO_DISPLAY_WRAPPER
        eglContext = EGL_NO_CONTEXT_WRAPPER
        eglConfig = null
    }

    fun destroySurface(eglSurface: EglSurfaceWrapper) {
        EGL14.eglDestroySurface(display.native, eglSurface.native)
    }

    fun setPresentationTime(eglSurface: EglSurfaceWrapper, nsecs: Long) {
        // Sets the timestamp, in nanoseconds, that the next swapBuffers on this surface hands to
        // its consumer, such as a video encoder.
        EGLExt.eglPresentationTimeANDROID(
            display.native,
            eglSurface.native, nsecs)
    }

    /**
     * Returns EGL's result instead of throwing, so callers must check for false.
     */
    fun swapBuffers(eglSurface: EglSurfaceWrapper): Boolean {
        return EGL14.eglSwapBuffers(display.native, eglSurface.native)
    }



    companion object {

        const val FLAG_RECORDABLE = 0x01
        const val FLAG_TRY_GLES3 = 0x02
    }
}
