package com.fenvatia.haoqing.community.knowledge.bean

import com.fenvatia.haoqing.community.export.bean.KnowledgeBean
import java.io.Serializable

// 知识库搜索 推荐列表bean
data class KnowledgeSearchRecommendListBean(
    var rows: List<KnowledgeBean>? = null,
) : Serializable
