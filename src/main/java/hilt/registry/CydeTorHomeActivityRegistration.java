package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector listed under ActivityComponent; the string tracks the class name.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorHomeActivity_GeneratedInjector")
public class CydeTorHomeActivityRegistration {}
