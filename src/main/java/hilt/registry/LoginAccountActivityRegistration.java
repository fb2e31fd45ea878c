package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector under ActivityComponent; the string must track class renames.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity_GeneratedInjector")
public class LoginAccountActivityRegistration {}
