/*
 * Serializable bean holding one recommendation privacy status; the static PRIVACY_OPEN (1) and
 * PRIVACY_CLOSE (2) name the two values the class defines, and toString prints the field.
 */
package com.fenvatia.scale.ui.activity.main.setting.bean;

import java.io.Serializable;

public class PrivacySettingBean implements Serializable {

    public static int PRIVACY_OPEN = 1;
    public static int PRIVACY_CLOSE = 2;
    private int recommendStatus;

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(int recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    @Override
    public String toString() {
        return "PrivacySettingBean{" +
                "recommendStatus=" + recommendStatus +
                '}';
    }
}
