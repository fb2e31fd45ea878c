package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector pairs with ActivityComponent; the string must match the class.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.family.NewAddMemberActivity_GeneratedInjector")
public class NewAddMemberActivityRegistration {}
