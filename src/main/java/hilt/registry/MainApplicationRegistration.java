/*
 * Adds the MainApplication injector interface to SingletonComponent, which Hilt implements to
 * inject fields into the application object.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.MainApplication_GeneratedInjector")
public class MainApplicationRegistration {}
