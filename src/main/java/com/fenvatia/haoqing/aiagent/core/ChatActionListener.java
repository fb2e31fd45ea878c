/*
 * Single-method callback through which AI chat events are passed for handling.
 */
package com.fenvatia.haoqing.aiagent.core;

import androidx.annotation.NonNull;

public interface ChatActionListener {

    // 处理AI聊天事件
    void handleAction(@NonNull AIAgentEvent event);

}
