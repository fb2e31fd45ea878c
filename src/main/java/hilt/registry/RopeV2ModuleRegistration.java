package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string must follow any move or rename of that class.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.dralerex.di.RopeV2Module")
public class RopeV2ModuleRegistration {}
