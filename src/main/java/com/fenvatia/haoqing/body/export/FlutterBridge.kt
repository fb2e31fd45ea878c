package com.fenvatia.haoqing.body.export

import android.content.Context
import app.util7.SessionProvider

/**
 * The app's side of the Flutter container (FlutterManager): it starts the cached engine, opens a
 * Flutter page on a route and hands the Dart side what it asks for.
 */
interface FlutterBridge {
    companion object

    fun initEngine(context: Context, commonParamsBridge: SessionProvider)

    fun updateUI(jsonStr: String)

    fun bodySizeSelectCalendar(year: Int, month: Int, day: Int)

    fun startHaoqingFlutterActivity(context: Context, route: String, jsonStr: String)

    fun getToken(): Array<String>

    fun onBackPressed()
}
