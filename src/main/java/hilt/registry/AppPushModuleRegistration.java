/*
 * Installs the push AppModule in SingletonComponent, so its bindings reach that component and
 * every child.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.push.AppModule")
public class AppPushModuleRegistration {}
