package com.fenvatia.haoqing.community.knowledge.bean

import java.io.Serializable

// 知识库搜索 热门搜索列表bean
data class KnowledgeSearchHotListBean(
    var rows: List<String>? = null,
) : Serializable
