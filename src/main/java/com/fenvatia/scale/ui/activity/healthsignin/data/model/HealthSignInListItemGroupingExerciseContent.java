/*
 * Row of a grouping exercise card, holding an integer calory, the exercise it refers to and that
 * exercise's list of sets. HealthSignInListItemContentJsonAdapter picks this class for elements
 * that carry setList and have neither isHabit nor food.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

import java.util.ArrayList;
import java.util.List;

public class HealthSignInListItemGroupingExerciseContent implements HealthSignInListItemContent {

    
    private static final long serialVersionUID = -5840147708539091294L;
    
    private int calory;
    
    private HealthSignInExercise exercise;
    
    private List<HealthSignInGroupingExerciseSet> setList;

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public HealthSignInExercise getExercise() {
        return exercise;
    }

    public void setExercise(HealthSignInExercise exercise) {
        this.exercise = exercise;
    }

    public List<HealthSignInGroupingExerciseSet> getSetList() {
        return setList;
    }

    public void setSetList(List<HealthSignInGroupingExerciseSet> setList) {
        this.setList = setList;
    }

    /**
     * Clones the exercise together with its attr and copies setList into a new ArrayList, so
     * adding or removing sets in the clone leaves the source list intact, though the set objects
     * themselves are shared. A null exercise or setList throws NullPointerException.
     */
    @Override
    public HealthSignInListItemGroupingExerciseContent clone() throws CloneNotSupportedException {
        HealthSignInListItemGroupingExerciseContent content = (HealthSignInListItemGroupingExerciseContent) super.clone();
        content.setExercise(exercise.clone());
        content.setSetList(new ArrayList<>(setList));
        return content;
    }
}
