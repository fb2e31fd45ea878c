/*
 * Lists MenstruationManagerPoint under SingletonComponent, so Hilt makes that component implement
 * it for lookup through EntryPoints.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.menstruation.export.MenstruationManagerPoint")
public class MenstruationManagerPointRegistration {}
