package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point given as a literal; update it if the class moves.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.dralerex.export.RopeV2ManagerPoint")
public class RopeV2ManagerPointRegistration {}
