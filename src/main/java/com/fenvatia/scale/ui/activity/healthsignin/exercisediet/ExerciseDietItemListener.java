package com.fenvatia.scale.ui.activity.healthsignin.exercisediet;

/**
 * Where the added check-ins list reports a long press on a row (written from AddedSignInFragment
 * and ExerciseDietActivity, which implements it).
 */
public interface ExerciseDietItemListener {

    void onItemLongClicked(SignInItemEvent item);
}
