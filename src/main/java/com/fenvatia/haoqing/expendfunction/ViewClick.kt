package com.fenvatia.haoqing.expendfunction

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this (ms) count once. */
private const val CLICK_INTERVAL = 500L

/** Runs [block] on a click of this view, once per [interval]. */
fun <T : View> T.click(interval: Long = CLICK_INTERVAL, block: T.() -> Unit) {
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            this@click.block()
        }
    }
}

/** [click] for each of the views; [block] runs with the clicked view as this. */
fun batchViewOnClick(vararg views: View?, block: View.() -> Unit) = views.forEach { it?.click(CLICK_INTERVAL, block) }

fun batchViewOnClick(views: Array<out View?>, interval: Long = CLICK_INTERVAL, block: View.() -> Unit) =
    views.forEach { it?.click(interval, block) }

@JvmName("batchViewOnClickOf")
fun Array<out View?>.batchViewOnClick(interval: Long = CLICK_INTERVAL, block: View.() -> Unit) =
    forEach { it?.click(interval, block) }

fun Iterable<View?>.batchViewOnClick(interval: Long = CLICK_INTERVAL, block: View.() -> Unit) =
    forEach { it?.click(interval, block) }
