/*
 * Plain data holder for one credit entry of HealthSignInResult: an integer growthVal and a text
 * string.
 */
package com.fenvatia.scale.ui.activity.healthsignin.data.model;

public class HealthSignInCredit {

    
    private int growthVal;
    private String text;

    public int getGrowthVal() {
        return growthVal;
    }

    public void setGrowthVal(int growthVal) {
        this.growthVal = growthVal;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
