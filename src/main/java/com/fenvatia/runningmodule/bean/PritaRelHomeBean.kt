/*
 * Serializable wrapper whose rows list stays null until it is assigned, so callers must null-check
 * it.
 */
package com.fenvatia.runningmodule.bean

import java.io.Serializable

data class PritaRelHomeBean(
    var rows: MutableList<PritaRelHomeChildBean>? = null
) : Serializable
