/*
 * Keeps one MusicController from the FitnessApi Hilt entry point, created on the first resolve
 * call. Java callers reach it through HistoryLocator.
 */
@file:JvmName("HistoryLocator")

package app.locator

import app.music.MusicController
import appcontext.AppContextHolder

private val lazyInstance = lazy { createMusicController() }

fun MusicController.DefaultHolder.resolve(): MusicController = lazyInstance.value

fun createMusicController() : MusicController{
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.getApp(), FitnessApi::class.java).fitnessService
}
