/*
 * Installs WidgetsModule in SingletonComponent, so its bindings reach that component and every
 * child component.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.widgets.di.WidgetsModule")
public class WidgetsModuleRegistration {}
