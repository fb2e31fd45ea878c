package hilt.registry;

import deps.ComponentDeps;

/**
 * KeyModule goes in ActivityRetainedComponent; its BindsModule pair goes in ViewModelComponent.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityRetainedComponent",
        modules =
                "com.fenvatia.haoqing.account.login.LoginViewModel_HiltModules.KeyModule")
public class LoginViewModelKeyRegistration {}
