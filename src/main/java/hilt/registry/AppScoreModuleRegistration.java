package hilt.registry;

import deps.ComponentDeps;

/**
 * Module given by string; a class rename must be mirrored here.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.di.appscore.AppScoreModule")
public class AppScoreModuleRegistration {}
