/*
 * Lists TargetApiPoint under SingletonComponent, so the component implements it for lookup through
 * EntryPoints.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.TargetApiPoint")
public class TargetApiPointRegistration {}
