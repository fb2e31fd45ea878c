package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

import com.fenvatia.haoqing.logic.bean.sport.Exercise;

/**
 * An exercise row of the exercise/diet lists: its title, description and check-in days text, and
 * the exercise the add dialog opens on
 * (written from ExerciseDietListController, which shows only these; the list page tells it from
 * the diet rows, ExerciseDietListItemData, by its type).
 */
public class ExerciseDietListSimpleItemData implements ExerciseDietListEntry {

    private final int id;
    private final String title;
    private final String description;
    private final String signInDaysText;
    private final Exercise exercise;

    public ExerciseDietListSimpleItemData(int id, String title, String description, String signInDaysText,
                                          Exercise exercise) {
        this.exercise = exercise;
        this.id = id;
        this.title = title;
        this.description = description;
        this.signInDaysText = signInDaysText;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getSignInDaysText() {
        return signInDaysText;
    }

    public Exercise getExercise() {
        return exercise;
    }
}
