package com.fenvatia.scale.ui.activity.healthsignin.addsignin.adapter;

/**
 * An exercise of the add check-in grid, a half row: its icon, name and background (see
 * AddHealthSignInItem).
 */
public class ExerciseItem extends AddHealthSignInItem {

    private final String iconUrl;
    private final String name;
    private final int backgroundResId;

    public ExerciseItem(int id, String iconUrl, String name, int backgroundResId) {
        super(id);
        this.iconUrl = iconUrl;
        this.name = name;
        this.backgroundResId = backgroundResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }
}
