package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector listed under ActivityComponent; the string must track class renames.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.account.login.LoginMvvmActivity_GeneratedInjector")
public class LoginMvvmActivityRegistration {}
