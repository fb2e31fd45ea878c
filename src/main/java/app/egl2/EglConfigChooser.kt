package app.egl2

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.util.Log
import app.egl.EglAttributes
import app.egl.EglConfigWrapper
import app.egl.EglDisplayWrapper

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
        // Only one config is requested, and the first match is returned.
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(size = 1)

        if (!EGL14.eglChooseConfig(
                display.display,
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

        // If the call succeeds with zero matches, slot 0 stays null, and null is returned.
        val configResults = configs.map {
            return@map if (it == null) null else EglConfigWrapper(config = it)
        }.toTypedArray()

        return configResults[0]
    }

    /**
     * Fills all 15 slots: 12 for color, surface and renderable type, 2 for the optional pair, and
     * the closing NONE.
     */
    fun buildConfigAttribs(sdkVersion: Int, withDepthBuffer: Boolean): IntArray {
        return IntArray(
            size = 15
        ).also {
            var index = 0
            val es2 = EglAttributes.es2Bit()
            // At version 3 or higher the ES3 bit is added, so the config suits both GLES 2 and 3.
            val renderableType = if (sdkVersion >= 3) {
                es2 or EglAttributes.es3Bit()
            } else {
                es2
            }
            /**
             * 配置将是RGBA 8888
             */
            it[index++] = EglAttributes.redSize()
            it[index++] = 8
            it[index++] = EglAttributes.greenSize()
            it[index++] = 8
            it[index++] = EglAttributes.blueSize()
            it[index++] = 8
            it[index++] = EglAttributes.alphaSize()
            it[index++] = 8
            it[index++] = EglAttributes.surfaceType()
            // The config must support both window and pbuffer surfaces.
            it[index++] = EglAttributes.windowBit() or EglAttributes.pbufferBit()
            it[index++] = EglAttributes.renderableType()
            it[index++] = renderableType
            if (withDepthBuffer) {
                it[index++] = CONFIG_CHOOSER_FLAG
                it[index++] = 1
            } else {
                // Without the depth flag, NONE here ends the list early, and the rest of the array
                // is ignored.
                it[index++] = EglAttributes.none()
                it[index++] = 0
            }
            it[index++] = EglAttributes.none()
        }
    }

    companion object {
        const val CONFIG_CHOOSER_FLAG = 12610
    }
}
