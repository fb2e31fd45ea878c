/*
 * Each call builds a new Rect with all coordinates zero, so no two callers share one instance.
 */
package com.fenvatia.scale.ui.view.velrono

import android.graphics.Rect

internal object ProgressValueRect : () -> Rect {
    override fun invoke(): Rect = Rect()
}
