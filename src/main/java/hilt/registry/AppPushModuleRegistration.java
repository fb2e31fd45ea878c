package hilt.registry;

import deps.ComponentDeps;

/**
 * Module given by full string name; moving that class needs this edited.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.push.AppModule")
public class AppPushModuleRegistration {}
