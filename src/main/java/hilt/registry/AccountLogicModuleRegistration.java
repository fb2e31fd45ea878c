package hilt.registry;

import deps.ComponentDeps;

/**
 * SingletonComponent module named by a literal javac never checks.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.di.account.AccountLogicModule")
public class AccountLogicModuleRegistration {}
