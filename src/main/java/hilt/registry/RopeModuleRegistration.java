package hilt.registry;

import deps.ComponentDeps;

/**
 * Module named by literal; keep it equal to the class's full name.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.rope.di.RopeModule")
public class RopeModuleRegistration {}
