/*
 * Opens the statistics screens through the router from ArouterHolder and sends each one its own
 * extras. The habit screen gets a Serializable CustomDate under "KEY_CUSTOM_DATE", the relax
 * screen gets a type string, and the port screen gets a type plus an index.
 */
@file:JvmName("StatisticsRouter")

package app.relax

import android.content.Context
import android.os.Bundle
import router.ArouterHolder
import com.fenvatia.haoqing.ui.calendarview.CustomDate

const val STATISTICS_PORT = "/statistics/activity/statisticsport"
const val HABIT = "/statistics/activity/habit"
const val STATISTICS_RELAX = "/statistics/activity/statisticsrelax"

fun openHabit(context: Context, date: CustomDate) {
    ArouterHolder.getRouter()
        .build(HABIT)
        .withSerializable("KEY_CUSTOM_DATE", date)
        .navigation(context)
}

/**
 * The type goes under "relaxType" and may be null.
 */
fun openRelax(context: Context, type: String?) {
    ArouterHolder.getRouter()
        .build(STATISTICS_RELAX)
        .with(Bundle().apply { putString("relaxType", type) })
        .navigation(context)
}

/**
 * Delegates with the default index of 0.
 */
fun openPort(context: Context, type: String?) {
    openPortAt(context, type)
}

/**
 * Puts the type under "key_type" and the index under "key_index". The default of 0 makes
 * openPort(context, type) send the same extras as openPortAt(context, type).
 */
fun openPortAt(context: Context, type: String?, index: Int = 0) {
    ArouterHolder.getRouter()
        .build(STATISTICS_PORT)
        .with(Bundle().apply {
            putString("key_type", type)
            putInt("key_index", index)
        })
        .navigation(context)
}
