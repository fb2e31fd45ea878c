package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string is unchecked at compile time; keep it equal to the class.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.widgets.di.WidgetsModule")
public class WidgetsModuleRegistration {}
