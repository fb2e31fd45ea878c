package com.fenvatia.scale.ui.activity.healthsignin.data.model;

/**
 * Plain exercise content of a check-in card (written from its callers and the grouping content
 * beside it): the exercise and its calories, without sets.
 */
public class HealthSignInListItemExerciseContent implements HealthSignInListItemContent {

    private static final long serialVersionUID = 1L;

    private int calory;

    private HealthSignInExercise exercise;

    public HealthSignInListItemExerciseContent() {
    }

    public HealthSignInListItemExerciseContent(int calory, HealthSignInExercise exercise) {
        this.calory = calory;
        this.exercise = exercise;
    }

    public int getCalory() {
        return calory;
    }

    public HealthSignInExercise getExercise() {
        return exercise;
    }
}
