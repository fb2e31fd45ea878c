package com.fenvatia.haoqing.ui.activity.main.exercise;

import ja0.a_2;

/**
 * Entry point whose inject is called from Hilt_ExerciseHomeActivity.inject.
 */
@va0.a_2(
    topLevelClass = ExerciseHomeActivity.class
)
@ha0.e(a_2.class)
@xa0.e
public interface ExerciseHomeComponent {
  void inject(ExerciseHomeActivity activity);
}
