/*
 * Wraps a nullable, mutable list of KnowledgeSearchOperaBean entries, null by default.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.bean

import java.io.Serializable

data class KnowledgeSearchOperaListBean(
    var rows: MutableList<KnowledgeSearchOperaBean>? = null
) : Serializable
