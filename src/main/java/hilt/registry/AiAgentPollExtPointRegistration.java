package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point named by string, unchecked at compile time.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.aiagent.ext.AiAgentPollExtPoint")
public class AiAgentPollExtPointRegistration {}
