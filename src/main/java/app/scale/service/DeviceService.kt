package app.scale.service

import appcontext.AppContextHolder
import com.fenvatia.haoqing.scale.di.WeightStandardApi

/** The standards lookup of the app. */
fun StatsProvider.Companion.toDeviceService(): StatsProvider = WeightStandardApi(AppContextHolder.getApplication())
