/*
 * Serializable holder for an optional list of run activity home entries that defaults to null.
 */
package com.fenvatia.haoqing.running.bean

import java.io.Serializable

class RunActivityHomeBean @JvmOverloads constructor(
        var rows: List<RunActivityHomeChildBean>? = null
) : Serializable
