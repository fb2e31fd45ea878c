package com.fenvatia.haoqing.community.knowledge.bean

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import java.io.Serializable

// 知识库搜索 结果列表bean
data class KnowledgeSearchResultListBean(
    var matched: Int = 0,
    var total: Int = 0,
    var rows: List<KnowledgeBean>? = null,
) : Serializable
