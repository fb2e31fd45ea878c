package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point given as a literal; renaming that class needs this edited.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.BelriMexApiPoint")
public class BelriMexApiPointRegistration {}
