package com.fenvatia.scale.ui.activity.community.knowledge

/**
 * Ways a knowledge article can be entered, each with a code and a description.
 */
enum class KnowledgeEnterMode(val enterMode: String, val enterModeDesc: String) {
    /**
     * Codes are the strings "0" to "5", one per mode, in declaration order.
     */
    KNOWLEDGE_OTHER("0", "其他进入"),
    KNOWLEDGE_OPERATE("1", "运营进入"),
    KNOWLEDGE_DYNAMIC_BANNER("2", "动态banner进入"),
    KNOWLEDGE_DYNAMIC_RECOMMEND("3", "动态推荐文章进入"),
    KNOWLEDGE_LIST("4", "知识社区列表进入"),
    KNOWLEDGE_DETAIL_RECOMMEND("5", "文章推荐列表进入")
}
