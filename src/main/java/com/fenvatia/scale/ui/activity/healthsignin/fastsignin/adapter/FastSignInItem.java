package com.fenvatia.scale.ui.activity.healthsignin.fastsignin.adapter;

import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter.ExerciseDietListEntry;

/**
 * One choice of the older fast check-in list (the type stands nowhere in the sources; written from
 * FastSignInController and FastSignInActivity): its id, name and detail line, whether it is the
 * selected one, and the check-in content it sends (getSignInData). The screen swaps an item for its
 * copy with the other selection (withSelected).
 */
public class FastSignInItem implements ExerciseDietListEntry {

    private final int id;
    private final String name;
    private final String detail;
    private final boolean selected;
    private final String signInData;

    public FastSignInItem(int id, String name, String detail, boolean selected, String signInData) {
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.selected = selected;
        this.signInData = signInData;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getSignInData() {
        return signInData;
    }

    public FastSignInItem withSelected(boolean selected) {
        return new FastSignInItem(id, name, detail, selected, signInData);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getDescription() {
        return detail;
    }
}
