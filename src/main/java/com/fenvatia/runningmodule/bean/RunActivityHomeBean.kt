/*
 * Plain Serializable class rather than a data class, so equality is by reference; rows default to
 * null.
 */
package com.fenvatia.runningmodule.bean

import java.io.Serializable

class RunActivityHomeBean(
    var rows: MutableList<RunActivityHomeChildBean>? = null
) : Serializable
