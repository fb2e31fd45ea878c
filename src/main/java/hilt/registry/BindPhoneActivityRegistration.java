package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector registered under ActivityComponent; the string must match the class name.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneActivity_GeneratedInjector")
public class BindPhoneActivityRegistration {}
