package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent entry point; the string must equal the class's full name.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.menstruation.export.MenstruationManagerPoint")
public class MenstruationManagerPointRegistration {}
