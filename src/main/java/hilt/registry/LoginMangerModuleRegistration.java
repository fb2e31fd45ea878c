package hilt.registry;

import deps.ComponentDeps;

/**
 * Module string must match the class name exactly as declared.
 */
@ComponentDeps(
        components =
                "dagger.hilt.components.SingletonComponent",
        modules =
                "com.fenvatia.haoqing.account.login.manager.di.LoginMangerModule")
public class LoginMangerModuleRegistration {}
