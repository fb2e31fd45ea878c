/*
 * Wraps a nullable, mutable list of plain strings that starts out null.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.bean

import java.io.Serializable

data class KnowledgeSearchHotListBean(
    var rows: MutableList<String>? = null
) : Serializable
