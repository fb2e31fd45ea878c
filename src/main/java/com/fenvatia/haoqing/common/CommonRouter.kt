package com.fenvatia.haoqing.common

import android.content.Context
import app.util7.AppMarketLauncher

/**
 * Pages opened from messages this version cannot show: the app market, where the user updates.
 */
object CommonRouter {
    @JvmStatic
    fun openPage(context: Context) {
        AppMarketLauncher.openAppMarket(context)
    }
}
