/*
 * Plain holder for one waitPunchList entry of HealthSignInList: a name, an icon string and an
 * integer punchType, each filled by Moshi from the matching JSON key.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

public class HealthSignInListWaitPunch {

    
    private String name;
    
    private int punchType;
    
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPunchType() {
        return punchType;
    }

    public void setPunchType(int punchType) {
        this.punchType = punchType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
