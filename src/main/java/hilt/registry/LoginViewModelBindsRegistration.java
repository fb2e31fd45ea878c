package hilt.registry;

import deps.ComponentDeps;

/**
 * BindsModule goes in ViewModelComponent; its KeyModule pair goes in ActivityRetainedComponent.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ViewModelComponent",
        modules =
                "com.fenvatia.haoqing.account.login.LoginViewModel_HiltModules.BindsModule")
public class LoginViewModelBindsRegistration {}
