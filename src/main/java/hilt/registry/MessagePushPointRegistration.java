/*
 * Lists MessagePushPoint under SingletonComponent, so Hilt makes that component implement it for
 * EntryPoints lookup.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.export.MessagePushPoint")
public class MessagePushPointRegistration {}
