/*
 * Installs the LoginViewModel key module in ActivityRetainedComponent, registering the view
 * model's key with Hilt's view model lookup.
 */
package hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components =
                "dagger.hilt.android.components.ActivityRetainedComponent",
        modules =
                "com.fenvatia.haoqing.account.login.LoginViewModel_HiltModules.KeyModule")
public class LoginViewModelKeyRegistration {}
