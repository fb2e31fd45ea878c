package com.fenvatia.haoqing

import android.content.Context
import app.util7.UserInfoUtil
import com.fenvatia.lib.application.BaseApplication

/**
 * Parameters of the ad requests: the local extras sent with each request (the user id), and the
 * placements with the user's switch for personalised ads.
 */
object AdParamsHelper {
    private val localExtra: MutableMap<String, Any> = HashMap()

    @JvmStatic
    fun init(context: Context) {
        PlacementHolder.init(context)
        prepare(context)
    }

    /**
     * Fills the local extras from the current user; called before an ad is loaded.
     */
    @JvmStatic
    fun prepare(context: Context) {
        PlacementHolder.init(context)
        synchronized(localExtra) {
            localExtra.clear()
            localExtra["user_id"] = UserInfoUtil.getInstance().getStoredUId().toString()
        }
    }

    @JvmStatic
    fun getLocalExtra(): Map<String, Any> = synchronized(localExtra) { HashMap(localExtra) }

    object PlacementHolder {
        const val rewardVideoId: String = "YOUR_REWARD_VIDEO_PLACEMENT_ID"
        private const val PREFS_NAME = "ad_params"
        private const val KEY_PERSONAL_RECOMMEND = "personal_recommend_ad_open"
        private var appContext: Context? = null

        fun init(context: Context) {
            appContext = context.applicationContext
        }

        /**
         * Personalised ads are on until the user turns them off.
         */
        fun isPersonalRecommendAdOpen(): Boolean = prefs().getBoolean(KEY_PERSONAL_RECOMMEND, true)

        fun setPersonalRecommendAdOpen(open: Boolean) {
            prefs().edit().putBoolean(KEY_PERSONAL_RECOMMEND, open).apply()
        }

        /**
         * Loads and shows a placement's ad. Ads are a stand-in service here: no ad is served, so
         * this reports false (nothing shown).
         */
        @Suppress("UNUSED_PARAMETER")
        fun show(activity: android.app.Activity): Boolean = false

        private fun prefs() = (appContext ?: BaseApplication.mContext).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
