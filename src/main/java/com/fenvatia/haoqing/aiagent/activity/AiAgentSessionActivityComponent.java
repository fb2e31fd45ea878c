package com.fenvatia.haoqing.aiagent.activity;

import annotations.e;
import ja0.a_2;

@e(a_2.class)
@va0.a_2(
        topLevelClass = AiAgentSessionActivity.class
)
@xa0.e
public interface AiAgentSessionActivityComponent {
    /**
     * Fills the injected fields of an AiAgentSessionActivity instance.
     */
    void inject(AiAgentSessionActivity aiAgentSessionActivity);
}
