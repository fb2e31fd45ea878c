package com.fenvatia.haoqing.medal.export

import android.content.Context
import com.fenvatia.haoqing.medal.export.bean.MedalBean
import medal3.MedalService

/**
 * The medal module as other modules see it (app.medal.service.MedalServiceImpl is the one):
 * the unlock check for a medal type under the names its callers use, and the medal detail page.
 * Reached through the companion: MedalManager.instance (Kotlin), MedalManagerExtKt.instance(MedalManager.INSTANCE) (Java).
 */
interface MedalManager : MedalService {

    /** Asks the server whether a medal of this type now waits to be received, and shows it. */
    fun award(type: Int) = unlockMedals(type)

    fun trigger(type: Int) = unlockMedals(type)

    fun grantMedal(type: Int) = unlockMedals(type)

    fun addProgress(type: Int) = unlockMedals(type)

    fun checkMedal(type: Int) = unlockMedals(type)

    /** Opens the detail page of a medal of the user's. */
    fun openMedal(context: Context, medal: MedalBean, category: Int, userId: Int, pageFrom: Int) =
        showMedalDialog(context, medal, category, userId, pageFrom)

    companion object INSTANCE
}
