/*
 * Holds a single integer, newArticleCount, which is zero until it is set.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.bean

import java.io.Serializable

data class KnowledgeUpdateCountBean(
    var newArticleCount: Int = 0
) : Serializable
