package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector goes in ActivityComponent; the string must match the class.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.main.body.BodyDetailActivity_GeneratedInjector")
public class BodyDetailActivityRegistration {}
