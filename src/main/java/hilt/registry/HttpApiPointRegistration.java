package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string must match the real class name exactly.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.HttpApiPoint")
public class HttpApiPointRegistration {}
