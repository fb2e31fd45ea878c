package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

/**
 * A brand food row: its food id, picture and name (written from ExerciseDietListController, which
 * shows the picture and name; the row's id is its food id).
 */
public class ExerciseDietListBrandFoodData implements ExerciseDietListEntry {

    private final int foodId;
    private final String image;
    private final String name;

    public ExerciseDietListBrandFoodData(int foodId, String image, String name) {
        this.foodId = foodId;
        this.image = image;
        this.name = name;
    }

    public int getFoodId() {
        return foodId;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getId() {
        return foodId;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getDescription() {
        return "";
    }
}
