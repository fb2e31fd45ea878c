package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point named by string literal; a rename must be copied here.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.LockedAppPoint")
public class LockedAppPointRegistration {}
