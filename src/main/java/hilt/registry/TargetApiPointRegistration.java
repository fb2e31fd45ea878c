package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point named as a literal; renames must be copied here.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.TargetApiPoint")
public class TargetApiPointRegistration {}
