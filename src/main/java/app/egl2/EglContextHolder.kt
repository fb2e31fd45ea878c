/*
 * Holds an EglCore built around a share context, which defaults to EGL_NO_CONTEXT.
 * makeNothingCurrent and release reach the EglCore versions through releaseBase and destroyBase.
 */
package app.egl2

import android.opengl.EGL14
import android.opengl.EGLContext
import app.egl.EglContext as EglContextWrapper

class EglContextHolder @JvmOverloads constructor(
    shareContext: EGLContext? = EGL14.EGL_NO_CONTEXT,
    flags: Int = 0,
) : EglCore(EglContextWrapper(shareContext), flags) {

    override fun makeNothingCurrent() {
        releaseBase()
    }

    override fun release() {
        destroyBase()
    }

    fun finalize() {
        destroyBase()
    }

    fun releaseBase() {
        super.makeNothingCurrent()
    }

    fun destroyBase() {
        super.release()
    }

    companion object {
        /**
         * Each constant is a single bit, so they can be combined with or into the flags argument.
         */
        const val FLAG_ONE: Int = 0x00000001
        const val FLAG_TWO: Int = 0x00000002
    }

}
