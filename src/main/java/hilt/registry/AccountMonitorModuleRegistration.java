/*
 * Installs AccountMonitorModule in SingletonComponent, so its bindings are visible to that
 * component and every child component.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.account.login.manager.di.AccountMonitorModule")
public class AccountMonitorModuleRegistration {}
