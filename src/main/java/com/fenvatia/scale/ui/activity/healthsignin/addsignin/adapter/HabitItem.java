package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

/** A habit of the add check-in grid, a full row: its icon and name (see AddHealthSignInItem). */
public class HabitItem extends AddHealthSignInItem {

    private final String iconUrl;
    private final String name;

    public HabitItem(int id, String iconUrl, String name) {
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
