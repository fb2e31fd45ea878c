/*
 * Lists HttpApiPoint under SingletonComponent, so the component implements it for EntryPoints
 * lookup.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.HttpApiPoint")
public class HttpApiPointRegistration {}
