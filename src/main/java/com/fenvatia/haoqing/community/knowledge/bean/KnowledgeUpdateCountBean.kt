package com.fenvatia.haoqing.community.knowledge.bean

import java.io.Serializable

// 知识库更新文章数量
data class KnowledgeUpdateCountBean(var newArticleCount: Int = 0) : Serializable
