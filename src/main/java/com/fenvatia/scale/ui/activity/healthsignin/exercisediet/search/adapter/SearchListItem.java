package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

/**
 * A row of the older exercise/diet search list (the type stands nowhere in the sources; written
 * from ExerciseDietSearchController, which builds one model for each row of these kinds): a
 * recommended or history entry, a search result, the hot searches title or the history title.
 */
public interface SearchListItem {
}
