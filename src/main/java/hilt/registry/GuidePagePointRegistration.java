package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point is named by string, so a class rename won't propagate here.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.GuidePagePoint")
public class GuidePagePointRegistration {}
