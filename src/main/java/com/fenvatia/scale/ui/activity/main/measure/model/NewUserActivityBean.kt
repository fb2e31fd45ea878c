/*
 * Serializable holder for a new-user activity entry. joinDate is read as an integer, with blank or
 * non-numeric text giving 0, and isJoin is true only when that value is above 0. showDotTip is
 * false when finishAllStatus is null.
 */
package com.fenvatia.scale.ui.activity.main.measure.model

import java.io.Serializable

data class NewUserActivityBean(
    var imgUrl: String = "",
    var linkUrl: String = "",
    var joinDate: String = "",
    var finishAllStatus: Int? = 0,
) : Serializable {

    val isJoin: Boolean
        get() = joinDateInt() > 0

    fun joinDateInt(): Int {
        return if (joinDate.isNotBlank()) {
            joinDate.toIntOrNull() ?: 0
        } else {
            0
        }

    }

    fun showDotTip(): Boolean {
        return finishAllStatus == 0
    }

    override fun toString(): String {
        return "NewUserActivityBean(imgUrl='$imgUrl', linkUrl='$linkUrl', joinDate='$joinDate')"
    }
}
