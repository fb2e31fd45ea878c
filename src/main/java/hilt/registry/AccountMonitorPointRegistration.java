/*
 * Lists AccountMonitorPoint under SingletonComponent, so Hilt makes that component implement the
 * interface for EntryPoints lookup.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.account.export.AccountMonitorPoint")
public class AccountMonitorPointRegistration {}
