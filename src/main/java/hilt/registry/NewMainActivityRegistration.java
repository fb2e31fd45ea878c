package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector pairs with ActivityComponent, matching its Activity host type.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.main.NewMainActivity_GeneratedInjector")
public class NewMainActivityRegistration {}
