package com.fenvatia.scale.ui.activity.healthsignin.data.model;

/**
 * One check-in type of the list the older add check-in screen offers (punchType/list.json): its
 * punch type, name and icon (the JSON names are those of the check-in beans beside it: punchType,
 * name, icon).
 */
public class AddHealthSignInList {

    private int punchType;
    private String name;
    private String icon;

    public int getPunchType() {
        return punchType;
    }

    public void setPunchType(int punchType) {
        this.punchType = punchType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
