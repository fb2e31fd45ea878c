package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent module named by an unchecked class-name literal.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.gardania.di.GardaNiaApiModule")
public class GardaNiaApiModuleRegistration {}
