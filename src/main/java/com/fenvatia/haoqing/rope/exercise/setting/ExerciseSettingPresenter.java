/*
 * Keeps the view given at construction, and clear() has nothing to release because nothing is
 * registered.
 */
package com.fenvatia.haoqing.rope.exercise.setting;

public class ExerciseSettingPresenter implements ExerciseSettingContract.Presenter{

    private ExerciseSettingContract.ExerciseSettingView view;

    public ExerciseSettingPresenter(ExerciseSettingContract.ExerciseSettingView view) {
        this.view = view;
    }

    @Override
    public void clear() {

    }
}
