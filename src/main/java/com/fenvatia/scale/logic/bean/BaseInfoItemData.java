package com.fenvatia.scale.logic.bean;

/**
 * One row of the user's base-info list (older version), as NormalUserBaseInfoItemView binds it:
 * the icon/label index, the optional target tag and the target number text.
 */
public class BaseInfoItemData {
    private final int iconIndex;
    private final String targetText;
    private final int targetBackgroundRes;
    private final int targetNumberGravity;
    private final String targetNumberText;

    public BaseInfoItemData(int iconIndex, String targetText, int targetBackgroundRes,
                            int targetNumberGravity, String targetNumberText) {
        this.iconIndex = iconIndex;
        this.targetText = targetText;
        this.targetBackgroundRes = targetBackgroundRes;
        this.targetNumberGravity = targetNumberGravity;
        this.targetNumberText = targetNumberText;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public String getTargetText() {
        return targetText;
    }

    public int getTargetBackgroundRes() {
        return targetBackgroundRes;
    }

    public int getTargetNumberGravity() {
        return targetNumberGravity;
    }

    public String getTargetNumberText() {
        return targetNumberText;
    }
}
