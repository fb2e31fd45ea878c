/*
 * Builds an EGL attribute list for an RGBA 8888 config that works with window and pbuffer surfaces
 * and renders with GLES 2, adding GLES 3 when sdkVersion is 3 or higher. It then asks EGL for one
 * matching config and wraps it. chooseConfig builds the list through buildConfigAttribs first, and
 * withDepthBuffer only decides whether one extra pair keyed by CONFIG_CHOOSER_FLAG goes into it.
 */
package app.egl2

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.util.Log
import android.opengl.EGL14.EGL_ALPHA_SIZE
import android.opengl.EGL14.EGL_BLUE_SIZE
import android.opengl.EGL14.EGL_GREEN_SIZE
import android.opengl.EGL14.EGL_NONE
import android.opengl.EGL14.EGL_OPENGL_ES2_BIT
import android.opengl.EGL14.EGL_PBUFFER_BIT
import android.opengl.EGL14.EGL_RED_SIZE
import android.opengl.EGL14.EGL_RENDERABLE_TYPE
import android.opengl.EGL14.EGL_SURFACE_TYPE
import android.opengl.EGL14.EGL_WINDOW_BIT
import android.opengl.EGLExt.EGL_OPENGL_ES3_BIT_KHR
import app.egl.EglConfig as EglConfigWrapper
import app.egl.EglDisplay as EglDisplayWrapper

open class EglConfigChooser {

    /**
     * 选择一个 RGBA 8888 的配置，支持 GLES 2，版本不低于3时同时支持 GLES 3。
     *
     * @param sdkVersion GLES 版本
     * @param withDepthBuffer 是否附加 CONFIG_CHOOSER_FLAG 属性
     */
    fun chooseConfig(
        display: EglDisplayWrapper,
        sdkVersion: Int,
        withDepthBuffer: Boolean,
    ): EglConfigWrapper? {
        val attributes: IntArray = buildConfigAttribs(sdkVersion, withDepthBuffer)
        // There is room for exactly one config, so only the first match EGL reports is kept;
        // numConfigs receives how many were written.
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(size = 1)

        // A false return means the query failed; a query that matches nothing returns true and
        // falls through with configs[0] still null.
        if (!EGL14.eglChooseConfig(
                display.native,
                attributes,
                /* attrib_listOffset = */0,
                configs,
                /* configsOffset = */0,
                configs.size,
                numConfigs,
                /* numConfigsOffset = */0
            )
        ) {
            Log.w("EglConfigChooser", "Unable to find RGB8888 / $sdkVersion EGLConfig")
            return null
        }

        val configResults = configs.map {
            return@map if (it == null) null else EglConfigWrapper(it)
        }.toTypedArray()

        // Null when no config matched, otherwise the wrapped first match.
        return configResults[0]
    }

    /**
     * Fifteen slots: six key/value pairs, one optional pair and a closing EGL_NONE.
     */
    fun buildConfigAttribs(sdkVersion: Int, withDepthBuffer: Boolean): IntArray {
        return IntArray(
            size = 15
        ).also {
            var index = 0
            val es2 = EGL_OPENGL_ES2_BIT
            // For example, sdkVersion 2 sets the ES2 bit alone, while 3 sets the ES2 and ES3 bits
            // together.
            val renderableType = if (sdkVersion >= 3) {
                es2 or EGL_OPENGL_ES3_BIT_KHR
            } else {
                es2
            }
            /**
             * 配置将是RGBA 8888
             */
            it[index++] = EGL_RED_SIZE
            it[index++] = 8
            it[index++] = EGL_GREEN_SIZE
            it[index++] = 8
            it[index++] = EGL_BLUE_SIZE
            it[index++] = 8
            it[index++] = EGL_ALPHA_SIZE
            it[index++] = 8
            it[index++] = EGL_SURFACE_TYPE
            it[index++] = EGL_WINDOW_BIT or EGL_PBUFFER_BIT
            it[index++] = EGL_RENDERABLE_TYPE
            it[index++] = renderableType
            if (withDepthBuffer) {
                it[index++] = CONFIG_CHOOSER_FLAG
                it[index++] = 1
            } else {
                // EGL stops reading at the first EGL_NONE, so without the flag the list ends here
                // and the last slot goes unused.
                it[index++] = EGL_NONE
                it[index++] = 0
            }
            it[index++] = EGL_NONE
        }
    }

    companion object {
        const val CONFIG_CHOOSER_FLAG = 12610
    }
}
