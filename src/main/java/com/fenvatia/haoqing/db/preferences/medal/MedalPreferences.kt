package com.fenvatia.haoqing.db.preferences.medal

import android.content.Context

import com.fenvatia.utils.preferences.DefaultOuterPreferences

import app.player.DeviceControl

import app.util7.UserInfoUtil

/**
 * Every value here is kept per user. The key is the constant followed by the current user's
 * userId, so continueSyncDaysKey for user 42 becomes "key_continue_sync_days42".
 */
class MedalPreferences(context: Context) : DefaultOuterPreferences(context), DeviceControl {

    companion object {

        const val waitedReceiveKey = "key_is_waited_receive"

        const val lastSyncZeroTimeKey = "key_last_sync_zero_time"

        const val continueSyncDaysKey = "key_continue_sync_days"
    }

    /**
     * Reads the key that setContinueSyncDays writes. It is 0 when nothing is stored for this user.
     */
    override fun getContinueSyncDays() = preferences.getInt(
        "${continueSyncDaysKey}${UserInfoUtil.getInstance().currentUser.userId}", 0
    )

    /**
     * Shares its key with setLastSyncZeroTime. It is 0 if never set.
     */
    override fun getLastSyncZeroTime(): Long {
        return preferences.getLong(lastSyncZeroTimeKey + UserInfoUtil.getInstance().currentUser.userId, 0)
    }

    /**
     * Shares its key with setWaitedReceive. It is false by default.
     */
    override fun isWaitedReceive(): Boolean {
        return preferences.getBoolean("$waitedReceiveKey${UserInfoUtil.getInstance().currentUser.userId}", false)
    }

    override fun setLastSyncZeroTime(lastSyncZeroTime: Long) {
        preferences.putLong(lastSyncZeroTimeKey + UserInfoUtil.getInstance().currentUser.userId, lastSyncZeroTime).apply()
    }

    override fun setContinueSyncDays(days: Int) {
        preferences.putInt(continueSyncDaysKey + UserInfoUtil.getInstance().currentUser.userId, days)
            .apply()
    }

    override fun setWaitedReceive(waitedReceive: Boolean) {
        preferences.putBoolean(waitedReceiveKey + UserInfoUtil.getInstance().currentUser.userId, waitedReceive).apply()
    }
}
