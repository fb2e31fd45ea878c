package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

/**
 * The search history title row, with its delete button (written from
 * ExerciseDietSearchController).
 */
public class HistoryTitleItem implements SearchListItem {
}
