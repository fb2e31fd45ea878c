/*
 * One guide page's title, description, drawable resource id and optional warning, kept
 * Serializable.
 */
package com.fenvatia.scale.gardania.guide

import androidx.annotation.DrawableRes
import java.io.Serializable

data class FasciaGuidePageBean(
    val pageTitle: String,
    val pageDesc: String,
    @DrawableRes
    val pageImg: Int,
    val pageWarning: String? = null,
) : Serializable
