/*
 * Installs the LoginViewModel binds module in ViewModelComponent, where Hilt resolves that view
 * model when creating it.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.android.components.ViewModelComponent",
        modules =
                "com.fenvatia.haoqing.account.login.LoginViewModel_HiltModules.BindsModule")
public class LoginViewModelBindsRegistration {}
