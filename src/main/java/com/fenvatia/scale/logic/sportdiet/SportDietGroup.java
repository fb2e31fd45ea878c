package com.fenvatia.scale.logic.sportdiet;

import com.fenvatia.haoqing.logic.bean.sport.MySportVo;

import java.util.ArrayList;

/**
 * A group of the older sport and diet records list, written from its caller (the records list; it stands
 * nowhere): its title, colour and icon, its type (11 sport, 12 the recommendation row, 0-3 the meals), its
 * records, whether it is open, its calories and, for a meal, the calories it is meant to hold.
 */
public class SportDietGroup {

    private final String title;
    private final int colorRes;
    private final int iconRes;
    private final int type;
    private final ArrayList<MySportVo> children;
    private boolean expanded;
    private int calories;
    private int targetCalories;

    public SportDietGroup(String title, int colorRes, int iconRes, int type, ArrayList<MySportVo> children) {
        this.title = title;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
        this.type = type;
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }

    public ArrayList<MySportVo> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getTargetCalories() {
        return targetCalories;
    }

    public void setTargetCalories(int targetCalories) {
        this.targetCalories = targetCalories;
    }
}
