/*
 * Keeps, per user id, whether a space feature is authorised and the latest timestamp, in the
 * "community_sp" preferences file. Each key is a fixed prefix followed by the user id, so users
 * never share entries.
 */
package com.fenvatia.haoqing.db.preferences.community

import android.content.Context
import app.prefs2.FlagStore
import com.fenvatia.utils.preferences.DefaultOuterPreferences

class CommunityPreferences(authContext: Context) : DefaultOuterPreferences(authContext),
    FlagStore {

    companion object {
        const val COMMUNITY_SP = "community_sp"

        const val KEY_BUDDY_SPACE_AUTH_STATUS = "key_buddy_space_auth_status"

        const val KEY_BUDDY_SPACE_LATEST_TIMESTAMP = "key_buddy_space_latest_timestamp"
    }

    override fun getPreferenceName(): String = COMMUNITY_SP

    override fun setEnabled(userId: Int, enabled: Boolean) {
        // For userId 42 the key is "key_buddy_space_auth_status42".
        preferences.putBoolean(KEY_BUDDY_SPACE_AUTH_STATUS + userId, enabled).apply()
    }

    override fun isEnabled(userId: Int): Boolean {
        // A user with no stored entry reads as false.
        return preferences.getBoolean(
            KEY_BUDDY_SPACE_AUTH_STATUS + userId,
            false
        )
    }

    override fun setTimestamp(userId: Int, time: Long) {
        preferences.putLong(
            KEY_BUDDY_SPACE_LATEST_TIMESTAMP + userId,
            time
        ).apply()
    }

    override fun getTimestamp(userId: Int): Long {
        // A user with no stored entry reads as 0L.
        return preferences.getLong(
            KEY_BUDDY_SPACE_LATEST_TIMESTAMP + userId,
            0L
        )
    }

}
