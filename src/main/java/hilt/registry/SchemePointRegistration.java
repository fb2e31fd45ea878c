package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string must equal the class's full name exactly.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.SchemePoint")
public class SchemePointRegistration {}
