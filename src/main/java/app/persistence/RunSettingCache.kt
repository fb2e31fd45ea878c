/*
 * Persists per-user running settings through RunningPreferences. Several alias getters all end in
 * loadRunSetting, which parses the stored JSON into a RunSetBean, while the save methods store the
 * raw JSON string that getRunSetting and getRunSettingJson return unparsed. A running home path is
 * kept per user beside it, and the nested RunPathCache reads and writes the per-user first data
 * value that marks the permission page as shown.
 */
package app.persistence

import android.content.Context
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.running.bean.RunSetBean
import com.fenvatia.haoqing.running.preferences.RunningPreferences
import com.fenvatia.haoqing.ui.base.BaseModel

/**
 * title: 跑步设置 持久化
 */
class RunSettingCache : BaseModel() {
    companion object {
        /** The forms Java callers read the companion under. */
        @JvmField
        val helper = this

        @JvmField
        val INSTANCE = this

        /**
         * getRunSetBean, getRunSet and getSetting return the same thing: each one parses through
         * loadRunSetting.
         */
        fun getRunSetBean(context: Context, userId: Int): RunSetBean = loadRunSetting(context, userId)

        fun getRunSet(context: Context, userId: Int): RunSetBean = loadRunSetting(context, userId)

        fun getSetting(context: Context, userId: Int): RunSetBean = loadRunSetting(context, userId)

        /**
         * Returns the stored JSON text rather than a parsed bean.
         */
        fun getRunSetting(context: Context, userId: Int): String = getRunSettingJson(context, userId)

        fun saveRunSetting(context: Context, userId: Int, json: String) = saveRunSettingJson(context, userId, json)

        fun saveHomePath(context: Context, userId: Int, homePath: String) = saveRunHomePath(context, userId, homePath)

        /** The running home path saved by saveRunHomePath. */
        fun getPath(context: Context, userId: Int): String = RunningPreferences.instance.getHomePath(userId)

        /**
         * A blank stored value yields a fresh default RunSetBean instead of being handed to the
         * JSON parser. Otherwise the text goes through FDJsonUtil.fromJson.
         */
        fun loadRunSetting(context: Context, courseId: Int): RunSetBean {
            val settingKeyValue = RunningPreferences.instance.getSettingData(courseId)
            return if (settingKeyValue.isBlank()) {
                RunSetBean()
            } else FDJsonUtil.fromJson(
                settingKeyValue,
                RunSetBean::class.java
            )
        }

        /**
         * Saving with the default "" leaves a blank entry, which loadRunSetting then turns into a
         * default RunSetBean.
         */
        fun saveRunSettingJson(
            context: Context,
            courseId: Int,
            json: String = ""
        ) {
            RunningPreferences.instance.setSettingData(courseId, json)
        }


        /**
         * The settings page's save: the same setting JSON per user that loadRunSetting and the
         * running service read.
         */
        fun saveRunSettingRecord(
            context: Context,
            courseId: Int,
            json: String = ""
        ) {
            // Writes the same setSettingData entry as saveRunSettingJson, so the two saves
            // overwrite each other.
            RunningPreferences.instance.setSettingData(courseId, json)
        }

        fun getRunSettingRaw(
            context: Context,
            courseId: Int
        ): String {
            // Reads getFirstData, the same per-user value RunPathCache.get returns, not the
            // setting JSON.
            return RunningPreferences.instance.getFirstData(courseId)
        }

        fun getRunSettingJson(
            context: Context,
            courseId: Int
        ): String {
            return RunningPreferences.instance.getSettingData(courseId)
        }

        fun saveRunHomePath(
            context: Context,
            courseId: Int,
            homePath: String
        ) { // 记录跑步主页
            // Stored under the user's id, and read back by getPath.
            RunningPreferences.instance.setHomePath(courseId, homePath)
        }
    }

    /**
     * The per-user first-run marker: empty until the running permission page was shown once.
     */
    object RunPathCache {
        /**
         * getPremissionState is an alias of this read, and setPremissionState writes the value
         * both return.
         */
        @JvmStatic
        fun get(context: Context, userId: Int): String = RunningPreferences.instance.getFirstData(userId)

        @JvmStatic
        fun getPremissionState(context: Context, userId: Int): String = get(context, userId)

        @JvmStatic
        fun setPremissionState(context: Context, userId: Int, state: String) {
            RunningPreferences.instance.setFirstData(userId, state)
        }
    }
}
