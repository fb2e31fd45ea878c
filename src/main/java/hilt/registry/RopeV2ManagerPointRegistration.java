/*
 * Lists RopeV2ManagerPoint under SingletonComponent, so Hilt makes that component implement it for
 * EntryPoints lookup.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.dralerex.export.RopeV2ManagerPoint")
public class RopeV2ManagerPointRegistration {}
