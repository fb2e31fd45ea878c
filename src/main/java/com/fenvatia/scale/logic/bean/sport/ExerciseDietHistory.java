package com.fenvatia.scale.logic.bean.sport;

/**
 * A food or an exercise the exercise/diet search has opened, kept in its search history (the
 * type stands nowhere in the sources; written from ExerciseDietSearchFragment, which hands the
 * program's Food and Exercise on as this type; both implement it).
 */
public interface ExerciseDietHistory {

    int getId();

    String getName();
}
