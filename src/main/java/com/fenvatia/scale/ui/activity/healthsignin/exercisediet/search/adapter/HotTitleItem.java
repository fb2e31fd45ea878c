package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

/** The hot searches title row of the search page (written from ExerciseDietSearchController). */
public class HotTitleItem implements SearchListItem {
}
