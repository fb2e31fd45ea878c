package hilt.registry;

import deps.ComponentDeps;

/**
 * Activity injector pairs with ActivityComponent; the string tracks class renames.
 */
@ComponentDeps(
        components =
                "dagger.hilt.android.components.ActivityComponent",
        entryPoints =
                "com.fenvatia.haoqing.ui.activity.main.exercise.ExerciseHomeActivity_GeneratedInjector")
public class ExerciseHomeActivityRegistration {}
