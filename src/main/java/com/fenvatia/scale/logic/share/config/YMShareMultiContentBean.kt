/*
 * Holds one entry of multi-tab share content: an optional view and bitmap, plus a
 * background-switch flag.
 */
package com.fenvatia.scale.logic.share.config

import android.graphics.Bitmap
import app.loader.Loader as ShareView
import java.io.Serializable

data class YMShareMultiContentBean @JvmOverloads constructor(
    val shareView: ShareView? = null,
    val shareBitmap: Bitmap? = null,
    val switchBackgroundEnable: Boolean = false,
) : Serializable
