package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point named by string; keep it in step with the class path.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.widgets.export.WidgetsManagerPoint")
public class WidgetsManagerPointRegistration {}
