/*
 * Contract for storing and reading string values: two guide entries, per-user data keyed by user
 * id, and upgrade data keyed by user id and mac.
 */
package com.fenvatia.emsmodule.preferences

interface IEmsPreferences {
    fun saveShowGuide(json: String)
    fun getShowGuide(): String

    fun saveShowGuideSucc(json: String)
    fun getShowGuideSucc(): String

    fun saveEmsFirstData(userid: Int, json: String)
    fun getEmsFirstData(userid: Int): String

    fun saveUpgradeDeviceData(userid: Int, mac: String, versionAndMac: String)
    fun getUpgradeDeviceData(userid: Int, mac: String): String
}
