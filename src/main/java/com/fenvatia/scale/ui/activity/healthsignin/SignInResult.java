package com.fenvatia.scale.ui.activity.healthsignin;

/**
 * A finished check-in as the older screens show it in their success dialog (the class stands
 * nowhere in the sources; written from its callers): the card's punch type and title, the
 * calories, days and growth-value lines, and the text "publish" hands the community's publish
 * page.
 */
public class SignInResult {

    private final int type;
    private final String name;
    private final String calories;
    private final String days;
    private final String growthValue;
    private final String shareContent;

    public SignInResult(int type, String name, String calories, String days, String growthValue, String shareContent) {
        this.type = type;
        this.name = name;
        this.calories = calories;
        this.days = days;
        this.growthValue = growthValue;
        this.shareContent = shareContent;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCalories() {
        return calories;
    }

    public String getDays() {
        return days;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public String getShareContent() {
        return shareContent;
    }
}
