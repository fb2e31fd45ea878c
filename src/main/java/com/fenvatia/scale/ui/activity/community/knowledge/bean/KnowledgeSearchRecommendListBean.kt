/*
 * Wraps a nullable, mutable list of KnowledgeBean items, which starts out null.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.bean

import java.io.Serializable

data class KnowledgeSearchRecommendListBean(
    var rows: MutableList<KnowledgeBean>? = null
) : Serializable
