package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

import com.fenvatia.haoqing.logic.bean.sport.Food;

/**
 * A diet row of the exercise/diet lists (the list page tells it from the exercise rows,
 * ExerciseDietListSimpleItemData, by its type): its title, description, check-in days text,
 * subtitle and pay text, whose pay button shows when the pay text is not empty (written from
 * ExerciseDietListController), and the food: the add dialog opens on it, the pay button on its
 * page (getPayUrl, the food's redirect link).
 */
public class ExerciseDietListItemData implements ExerciseDietListEntry {

    private final int id;
    private final String title;
    private final String description;
    private final String signInDaysText;
    private final String subtitle;
    private final String payText;
    private final Food diet;

    public ExerciseDietListItemData(int id, String title, String description, String signInDaysText,
                                    String subtitle, String payText, Food diet) {
        this.diet = diet;
        this.id = id;
        this.title = title;
        this.description = description;
        this.signInDaysText = signInDaysText;
        this.subtitle = subtitle;
        this.payText = payText;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getSignInDaysText() {
        return signInDaysText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPayText() {
        return payText;
    }

    public Food getDiet() {
        return diet;
    }

    public String getPayUrl() {
        return diet.getRedirectUrl();
    }
}
