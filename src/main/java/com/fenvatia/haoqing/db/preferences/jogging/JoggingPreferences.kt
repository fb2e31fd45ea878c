/*
 * Keeps each user's planned jogging duration in minutes and BPM in jogging_sp, appending the uId
 * to a fixed key so users do not share values.
 */
package com.fenvatia.haoqing.db.preferences.jogging

import android.content.Context

import joggingstore.IntProcessor

import com.fenvatia.utils.preferences.DefaultOuterPreferences

/**
 * 慢跑 SP 本地存储
 */
class JoggingPreferences(context: Context) : DefaultOuterPreferences(context), IntProcessor {

    companion object {
        const val PREFERENCE_NAME = "jogging_sp"

        // 计划目标时长-分钟
        const val KEY_JOGGING_DURATION = "key_jogging_duration"

        // 慢跑 BPM
        const val KEY_JOGGING_BPM = "key_jogging_bpm"
    }

    override fun getPreferenceName(): String {
        return PREFERENCE_NAME
    }

    override fun getJoggingDuration(uId: Int): Int {
        // A user with nothing saved gets 15 minutes, and for uId 7 the key is
        // key_jogging_duration7.
        return getPreferences().getInt(KEY_JOGGING_DURATION + uId, 15)
    }

    override fun setJoggingDuration(uId: Int, value: Int) {
        getPreferences().putInt(KEY_JOGGING_DURATION + uId, value).apply()
    }

    override fun getJoggingBpm(uId: Int): Int {
        // Falls back to 150 BPM when this user has no stored value.
        return getPreferences().getInt(KEY_JOGGING_BPM + uId, 150)
    }

    override fun setJoggingBpm(uId: Int, value: Int) {
        getPreferences().putInt(KEY_JOGGING_BPM + uId, value).apply()
    }
}
