/*
 * Holds the layout data for one floating ball: its view, its guide Space, the guide biases for the
 * normal and selected states, and its background drawable.
 */
package com.fenvatia.scale.ui.activity.main.usetarget

import android.widget.Space
import androidx.annotation.DrawableRes
import java.io.Serializable

class FloatBallBean(
    val itemBallView: FloatBallView?,
    val itemBallGuide: Space?,
    val normalHorizontalBias: Float,
    val normalVerticalBias: Float,
    val selectHorizontalBias: Float,
    val selectVerticalBias: Float,
    @DrawableRes
    val ballBg: Int
) : Serializable
