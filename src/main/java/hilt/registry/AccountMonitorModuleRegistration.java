package hilt.registry;

import deps.ComponentDeps;

/**
 * Module named as a string literal; moves must be mirrored here.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.account.login.manager.di.AccountMonitorModule")
public class AccountMonitorModuleRegistration {}
