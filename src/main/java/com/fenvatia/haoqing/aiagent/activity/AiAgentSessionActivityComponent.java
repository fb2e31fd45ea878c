/*
 * Hilt entry point in the activity component. Hilt_AiAgentSessionActivity casts its generated
 * component to this type to inject AiAgentSessionActivity.
 */
package com.fenvatia.haoqing.aiagent.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = AiAgentSessionActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AiAgentSessionActivityComponent {
    void inject(AiAgentSessionActivity aiAgentSessionActivity);
}
