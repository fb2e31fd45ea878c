package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string; keep it equal to the class's full name.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.aiagent.di.AiSessionNetAndDBModule")
public class AiSessionNetAndDBModuleRegistration {}
