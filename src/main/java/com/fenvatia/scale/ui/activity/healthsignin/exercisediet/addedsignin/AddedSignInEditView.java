package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.addedsignin;

import androidx.core.util.Pair;

import com.fenvatia.haoqing.logic.bean.sport.Exercise;
import com.fenvatia.haoqing.logic.bean.sport.Food;
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemContent;

/**
 * Where the added check-ins list's presenter hands a tapped row for editing (written from
 * AddedSignInFragment, which implements it and passes the edit on to its screen).
 */
public interface AddedSignInEditView {

    void showEditDietDialog(Pair<Integer, HealthSignInListItemContent> pair, Food food);

    void showEditExerciseDialog(Pair<Integer, HealthSignInListItemContent> pair, Exercise exercise);
}
