package com.fenvatia.haoqing.community.knowledge.bean

import java.io.Serializable

// 知识库搜索 运营位列表bean
data class KnowledgeSearchOperaListBean(
    var rows: List<KnowledgeSearchOperaBean>? = null,
) : Serializable
