/*
 * Holds one cached skin record for a module and user, and converts it to and from a JSON string
 * that uses the same keys in both directions.
 */
package com.fenvatia.haoqing.pet.skin.model

import java.io.Serializable
import org.json.JSONObject

data class PetSkinCacheBean(
    var moduleId: Int = 0,
    var skinId: Int = 0,
    var md5: String = "",
    var downloadUrl: String = "",
    var fileSize: Long = 0,
    var validStartTime: Long = 0,
    var validEndTime: Long = 0,
    var zipPath: String = "",
    var unzipDir: String = "",
    var useTime: Long = 0,
    var userId: Int = 0,
) : Serializable {

    /**
     * Each field is written under its own property name, and fromJson reads those exact keys back,
     * so renaming one side alone silently resets that field to its default.
     */
    fun toJson(): String {
        return JSONObject()
            .put("moduleId", moduleId)
            .put("skinId", skinId)
            .put("md5", md5)
            .put("downloadUrl", downloadUrl)
            .put("fileSize", fileSize)
            .put("validStartTime", validStartTime)
            .put("validEndTime", validEndTime)
            .put("zipPath", zipPath)
            .put("unzipDir", unzipDir)
            .put("useTime", useTime)
            .put("userId", userId)
            .toString()
    }

    companion object {
        /**
         * Returns null for null, empty or blank input and for text that does not parse as a JSON
         * object. Missing keys fall back to 0 or "", so "{}" yields a bean with every field at its
         * default.
         */
        fun fromJson(json: String?): PetSkinCacheBean? {
            if (json.isNullOrBlank()) return null
            return try {
                val obj = JSONObject(json)
                PetSkinCacheBean(
                    moduleId = obj.optInt("moduleId", 0),
                    skinId = obj.optInt("skinId", 0),
                    md5 = obj.optString("md5", ""),
                    downloadUrl = obj.optString("downloadUrl", ""),
                    fileSize = obj.optLong("fileSize", 0),
                    validStartTime = obj.optLong("validStartTime", 0),
                    validEndTime = obj.optLong("validEndTime", 0),
                    zipPath = obj.optString("zipPath", ""),
                    unzipDir = obj.optString("unzipDir", ""),
                    useTime = obj.optLong("useTime", 0),
                    userId = obj.optInt("userId", 0),
                )
            } catch (_: Exception) {
                null
            }
        }
    }
}
