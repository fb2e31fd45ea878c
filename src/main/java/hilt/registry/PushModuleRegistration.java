package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string; renaming or moving that class requires updating it.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.push.di.YMPushModule")
public class PushModuleRegistration {}
