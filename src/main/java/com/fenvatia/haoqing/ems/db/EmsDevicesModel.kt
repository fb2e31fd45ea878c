/*
 * Keeps one integer per device id, stored as text in the EMS preferences: getFirst parses the
 * saved text for that id and gives 0 when nothing was saved, and saveFirst writes text for the id,
 * "0" by default.
 */
package com.fenvatia.haoqing.ems.db

import android.content.Context
import com.fenvatia.haoqing.ems.preferences.EmsPreferences
import com.fenvatia.haoqing.ui.base.BaseModel

/**
 *
 * @Description: 第一次数据
 *
 */
class EmsDevicesModel : BaseModel() {

    companion object {

        fun getFirst(context: Context, did: Int): Int {
            val str = EmsPreferences.instance().getEmsFirstData(did)
            if (str.isNotEmpty()) {
                return str.toInt()
            }
            return 0
        }

        fun saveFirst(context: Context, did: Int, json: String = "0") {
            EmsPreferences.instance().saveEmsFirstData(did, json)
        }
    }
}
