package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent entry point named by an unchecked string literal.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.StepHandlePoint")
public class StepHandlePointRegistration {}
