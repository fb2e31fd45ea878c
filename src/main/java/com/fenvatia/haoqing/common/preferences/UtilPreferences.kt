/*
 * Exposes the inherited preferences as a KeyValueStore that reads and writes strings, committing
 * each write. It also shares one instance built from the app context.
 */
package com.fenvatia.haoqing.common.preferences

import android.content.Context
import app.storage.callback.KeyValueStore
import com.fenvatia.utils.preferences.DefaultOuterPreferences
import device.AndroidUtils

class UtilPreferences(context: Context?) : DefaultOuterPreferences(context), KeyValueStore {
    val fileName = "fenvatia"

    override fun put(key: String, value: String) {
        preferences.putString(key, value).commit()
    }

    override fun get(key: String): String {
        return preferences.getString(key, "")
    }

    override fun getPreferenceName(): String {
        return fileName
    }

    object InstanceHolder {
        /**
         * Built on first access to InstanceHolder, so AndroidUtils must already hold a context by
         * then. Every later call returns this same object.
         */
        val defaultInstance = UtilPreferences(AndroidUtils.getInstance().getContext())
        fun getInstance(): UtilPreferences {
            return defaultInstance
        }

    }

    companion object {
        val instance: UtilPreferences
            get() = InstanceHolder.getInstance()
    }
}
