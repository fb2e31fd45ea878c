package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;

/**
 * Shows the edit dialog for a row of the added check-ins (written from AddedSignInFragment and
 * ExerciseDietActivity, which implements it): the row's index and content, with its food or
 * exercise.
 */
public interface EditDialogHost {

    void showEditDietDialog(Pair<Integer, HealthSignInListItemContent> content, Food food);

    void showEditExerciseDialog(Pair<Integer, HealthSignInListItemContent> content, Exercise exercise);
}
