package com.fenvatia.haoqing.ai.chatroom.menu.recipe.custom

/**
 * 新建AI食谱 - 流程步骤
 */
enum class AssistantRecipeProcessStep {
    // 开始
    INIT,
    // 处理问题，进入到回答问题的步骤
    QUESTION,

    // 创建食谱方案
    CREATE
}
