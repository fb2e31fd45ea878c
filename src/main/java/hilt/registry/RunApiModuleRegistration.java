package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string must match the declared class path exactly.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.running.di.RunApiModule")
public class RunApiModuleRegistration {}
