/*
 * Resolves colour resources through ContextCompat, as a Kotlin extension and as a plain function.
 */
package com.fenvatia.haoqing.expendfunction

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour resource's value under this context's theme. */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Renamed because this and the extension both compile to a static (Context, int) method.
 */
@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = context.getColorCompat(colorRes)
