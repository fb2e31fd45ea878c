/*
 * Hilt entry point for the activity component; Hilt_ExerciseHomeActivity.inject casts its
 * generated component to this type and calls inject.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ExerciseHomeActivity.class
)
@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ExerciseHomeComponent {
  void inject(ExerciseHomeActivity activity);
}
