/*
 * Keeps one OverlayGuide, fetched from the TrainApi Hilt entry point on the first resolve. Java
 * sees these functions on the class GoalLocator.
 */
@file:JvmName("GoalLocator")

package app.locator

import app.ui.overlay.OverlayGuide
import appcontext.AppContextHolder

private val lazyInstance = lazy { createOverlayGuide() }

fun OverlayGuide.Companion.resolve(): OverlayGuide = lazyInstance.value

fun createOverlayGuide() : OverlayGuide{
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.getApp(), TrainApi::class.java).trainService
}
