/*
 * Carries matched and total counts, both zero by default, plus a nullable list of KnowledgeBean
 * rows.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.bean

import java.io.Serializable

data class KnowledgeSearchResultListBean(
    var matched: Int = 0,
    var total: Int = 0,
    var rows: MutableList<KnowledgeBean>? = null
) : Serializable
