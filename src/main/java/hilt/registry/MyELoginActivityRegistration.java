package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector pairs with ActivityComponent; the string must follow class renames.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.account.login.elogin.MyELoginActivity_GeneratedInjector")
public class MyELoginActivityRegistration {}
