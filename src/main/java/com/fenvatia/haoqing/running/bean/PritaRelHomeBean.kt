/*
 * Holds a nullable, mutable list of course rows that stays null until it is set.
 */
package com.fenvatia.haoqing.running.bean

import java.io.Serializable

data class PritaRelHomeBean(
    var rows: MutableList<PritaRelHomeChildBean>? = null,
) : Serializable
