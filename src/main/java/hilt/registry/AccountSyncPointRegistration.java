package hilt.registry;

import deps.ComponentDeps;

/**
 * Entry point lives in SingletonComponent; its name is an unchecked string.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        entryPoints =
                "com.fenvatia.haoqing.account.export.AccountSyncPoint")
public class AccountSyncPointRegistration {}
