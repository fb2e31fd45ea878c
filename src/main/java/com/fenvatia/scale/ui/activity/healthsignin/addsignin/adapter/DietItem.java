package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

/** A meal of the add check-in grid, a quarter row: its icon and name (see AddHealthSignInItem). */
public class DietItem extends AddHealthSignInItem {

    private final String iconUrl;
    private final String name;

    public DietItem(int id, String iconUrl, String name) {
        super(id);
        this.iconUrl = iconUrl;
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
