package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector must be listed under ActivityComponent, matching its host type.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.zalvadex.history.NewWeightHistoryActivity_GeneratedInjector")
public class NewWeightHistoryActivityRegistration {}
