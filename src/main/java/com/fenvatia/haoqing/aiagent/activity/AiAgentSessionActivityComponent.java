package com.fenvatia.haoqing.aiagent.activity;

import annotations.e;
import dagger.hilt.android.components.ActivityComponent;

@e(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AiAgentSessionActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AiAgentSessionActivityComponent {
    /**
     * Fills the injected fields of an AiAgentSessionActivity instance.
     */
    void inject(AiAgentSessionActivity aiAgentSessionActivity);
}
