/*
 * Lists RunApiPoint under SingletonComponent, so the component implements it for lookup through
 * EntryPoints.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.RunApiPoint")
public class RunApiPointRegistration {}
