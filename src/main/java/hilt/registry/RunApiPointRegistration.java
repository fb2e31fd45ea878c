package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point named by literal; keep it aligned with the class.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.RunApiPoint")
public class RunApiPointRegistration {}
