/*
 * One immutable entry of YMShareConfig's multi-content list, pairing an optional Loader and bitmap
 * with a background-switch flag.
 */
package com.fenvatia.haoqing.logic.share.config

import android.graphics.Bitmap
import app.loader.Loader
import java.io.Serializable
import kotlin.jvm.JvmOverloads

data class YMShareMultiContentBean @JvmOverloads constructor(
    val shareView: Loader? = null,
    val shareBitmap: Bitmap? = null,
    val switchBackgroundEnable: Boolean = false
) : Serializable
