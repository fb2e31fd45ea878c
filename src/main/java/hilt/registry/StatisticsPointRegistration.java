package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent entry point given as an unchecked class-name string.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.statistics.export.StatisticsPoint")
public class StatisticsPointRegistration {}
