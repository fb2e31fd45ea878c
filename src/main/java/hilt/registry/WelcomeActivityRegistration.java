package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector under ActivityComponent; the string must name the class's own package exactly.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.scale.ui.WelcomeActivity_GeneratedInjector")
public class WelcomeActivityRegistration {}
