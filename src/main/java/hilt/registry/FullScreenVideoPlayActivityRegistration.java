package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector pairs with ActivityComponent; both names are unchecked string literals.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.community.moments.FullScreenVideoPlayActivity_GeneratedInjector")
public class FullScreenVideoPlayActivityRegistration {}
