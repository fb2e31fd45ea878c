package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;

/**
 * What the list and search pages ask of the exercise/diet screen (written from them and
 * ExerciseDietActivity, which implements it): the add dialog for a food or an exercise, and a
 * brand's food list.
 */
public interface ExerciseDietCallback {

    void showDietDialog(Food food);

    void showExerciseDialog(Exercise exercise);

    void openBrandDietFragment(String brand);
}
