package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point string must match the declared class exactly.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.SportAlertPoint")
public class SportAlertPointRegistration {}
