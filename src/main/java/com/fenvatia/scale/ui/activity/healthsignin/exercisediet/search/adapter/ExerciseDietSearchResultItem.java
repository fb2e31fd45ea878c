package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

/**
 * A recommended or history entry of the search page (its chip), as ExerciseDietSearchController shows it (the type stands nowhere in the sources;
 * written from its callers): the entry's id and name, and the exercise or food it stands for.
 */
public class ExerciseDietSearchResultItem implements SearchListItem {

    private final int id;
    private final String name;
    private final Object data;

    public ExerciseDietSearchResultItem(int id, String name, Object data) {
        this.id = id;
        this.name = name;
        this.data = data;
    }

    public int id() {
        return id;
    }

    public String name() {
        return name;
    }

    public Object getData() {
        return data;
    }
}
