/*
 * Pairs a search word with its slogan; both default to null.
 */
package com.fenvatia.haoqing.community.knowledge.bean

import java.io.Serializable

data class KnowledgeSearchOperaBean(
    var word: String? = null,
    var slogan: String? = null,
) : Serializable
