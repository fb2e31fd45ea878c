/*
 * Keeps one boolean flag per user behind the Toggleable isEnabled property. The key is
 * GUIDE_KEY_PREFIX joined with the stored user id, and that id is read from UserInfoUtil on every
 * access, so switching users switches which flag is read and written.
 */
package com.fenvatia.haoqing.db.preferences.fascia

import android.content.Context

import app.util4.Toggleable

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import app.util7.UserInfoUtil

/**
 * 筋膜枪 SP 本地存储
 */
class FasciaPreferences(context: Context) : DefaultOuterPreferences(context), Toggleable {

    companion object {
        const val PREFERENCE_NAME = "fascia_sp"

        const val GUIDE_KEY_PREFIX = "openGardaNiaMainGuide"
    }

    override fun getPreferenceName(): String {
        return PREFERENCE_NAME
    }

    /**
     * For stored uid 42 the key is openGardaNiaMainGuide42, and a user with no entry reads false.
     */
    override var isEnabled: Boolean
        get() = {
            getPreferences().getBoolean(
                GUIDE_KEY_PREFIX + UserInfoUtil.getInstance().storedUId,
                false
            )
        }()
        set(value) {
            getPreferences().putBoolean(GUIDE_KEY_PREFIX + UserInfoUtil.getInstance().storedUId, value)
                .apply()
        }
}
