package com.fenvatia.haoqing.body.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Hands out the app-wide FlutterBridge (FlutterManager); the singleton component implements it. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FlutterEntryPoint {
    fun flutterBridge(): FlutterBridge
}
