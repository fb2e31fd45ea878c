package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector goes under ActivityComponent, matching the Activity host type.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivity_GeneratedInjector")
public class AiAgentSessionActivityRegistration {}
