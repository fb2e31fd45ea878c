package hilt.registry;

import deps.ComponentDeps;

/**
 * Application injector is listed under SingletonComponent, not an Android-scoped component.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.MainApplication_GeneratedInjector")
public class MainApplicationRegistration {}
