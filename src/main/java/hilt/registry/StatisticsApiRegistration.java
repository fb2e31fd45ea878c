package hilt.registry;

import deps.ComponentDeps;

/**
 * Module named by string; moving its package requires editing this line.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.statistics.di.StatisticsApiModule")
public class StatisticsApiRegistration {}
