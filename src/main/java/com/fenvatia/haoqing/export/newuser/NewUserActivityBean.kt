/*
 * Serializable holder for new-user activity data; join state comes from joinDate parsed as an
 * integer, and the dot tip shows while finishAllStatus is 0.
 */
package com.fenvatia.haoqing.export.newuser

import java.io.Serializable

data class NewUserActivityBean(
    var imgUrl: String = "",
    var imgUrl2: String = "",
    var linkUrl: String = "",
    var joinDate: String = "",
    var finishAllStatus: Int? = 0,
    var activityId: String? = "",
    var activityName: String? = ""
) : Serializable {

    fun isJoin(): Boolean {
        return joinDateInt() > 0
    }

    /**
     * An empty or non-numeric joinDate gives 0, so isJoin is false; "3" gives 3, so isJoin is
     * true.
     */
    fun joinDateInt(): Int {
        return joinDate.toIntOrNull() ?: 0
    }

    fun showDotTip(): Boolean {
        return finishAllStatus == 0
    }

    override fun toString(): String {
        return "NewUserActivityBean(imgUrl='$imgUrl', linkUrl='$linkUrl', joinDate='$joinDate')"
    }
}
