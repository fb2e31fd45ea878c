package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.search.adapter;

import com.airbnb.epoxy.SimpleEpoxyModel;
import com.fenvatia.scale.R;

/**
 * The hot searches title of the search page (the model stands nowhere in the sources; written
 * from ExerciseDietSearchController, which adds it for a HotTitleItem): layout
 * exercise_diet_search_hot_title.
 */
public class HotTitleModel extends SimpleEpoxyModel {

    public HotTitleModel() {
        super(R.layout.exercise_diet_search_hot_title);
    }
}
