package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

/**
 * A row of the older exercise/diet lists (the type stands nowhere in the sources; written from
 * ExerciseDietListController and FastSignInController, which key each row by its id and show its
 * title and description).
 */
public interface ExerciseDietListEntry {

    int getId();

    String getTitle();

    String getDescription();
}
