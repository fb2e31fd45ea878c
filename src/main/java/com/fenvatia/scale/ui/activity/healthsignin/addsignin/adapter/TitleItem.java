package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

/** A section title of the add check-in grid (see AddHealthSignInItem). */
public class TitleItem extends AddHealthSignInItem {

    private final String title;

    public TitleItem(int id, String title) {
        super(id);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
