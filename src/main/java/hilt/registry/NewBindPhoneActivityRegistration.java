package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector goes in ActivityComponent, matching the Activity host type.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.bindphone.NewBindPhoneActivity_GeneratedInjector")
public class NewBindPhoneActivityRegistration {}
