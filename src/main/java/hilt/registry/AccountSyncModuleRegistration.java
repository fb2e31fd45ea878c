package hilt.registry;

import deps.ComponentDeps;

/**
 * Module given as string; moving its package needs this edited too.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.account.login.manager.di.AccountSyncModule")
public class AccountSyncModuleRegistration {}
