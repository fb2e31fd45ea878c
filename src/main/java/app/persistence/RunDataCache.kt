/*
 * Stores per-run strings in the "run_db" preference store under keys built from two ids. The
 * signal-status pair is only a pair of named wrappers over loadRunData and saveRunData, so user id
 * and start time fill the same two key slots. clearRunData wipes every entry at once.
 */
package app.persistence

import android.content.Context
import com.fenvatia.haoqing.ui.base.BaseModel

class RunDataCache : BaseModel() {
    companion object {
        /** The form Java callers read the companion under. */
        @JvmField
        val INSTANCE = this

        /** The weak-GPS flag of one run ("1" = weak), kept per user and run start time. */
        fun putSignalStatus(context: Context, userId: Int, startTime: Int, status: String) =
            saveRunData(context, userId, startTime, status)

        fun getSignalStatus(context: Context, userId: Int, startTime: Int): String =
            loadRunData(context, userId, startTime)

        /**
         * The key is the prefix plus both ids joined by a colon, e.g. courseId 12 and sportId 3
         * give "key_run_gps_data12:3".
         */
        fun loadRunData(context: Context, courseId: Int, sportId: Int): String {
            val daluData = PreferenceUtils.getString2(
                context, dbName,
                gpsDataKey + courseId + ":" + sportId
            )
            // A blank stored value, whitespace included, comes back as "", so callers check for
            // one empty form.
            return if (daluData.isBlank()) "" else daluData
        }

        fun saveRunData(
            context: Context,
            courseId: Int,
            sportId: Int,
            json: String = ""
        ) {
            PreferenceUtils.putString(
                context, dbName,
                gpsDataKey + courseId + ":" + sportId,
                json
            )
        }


        /**
         * Clears the whole "run_db" store, so every run's data and signal status are removed
         * together.
         */
        fun clearRunData(context: Context) {
            PreferenceUtils.clear(context, dbName)
        }

        private const val dbName = "run_db"
        private const val gpsDataKey = "key_run_gps_data"
    }
}
