package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent entry point; the string must equal the full class name.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.rope.export.RopeManagerPoint")
public class RopeManagerPointRegistration {}
