/*
 * Pairs a nullable word with a nullable slogan, both null by default.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.bean

import java.io.Serializable

data class KnowledgeSearchOperaBean(
    var word: String? = null,
    var slogan: String? = null
) : Serializable
