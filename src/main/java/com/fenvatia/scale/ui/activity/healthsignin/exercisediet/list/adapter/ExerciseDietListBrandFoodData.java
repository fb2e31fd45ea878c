package com.fenvatia.scale.ui.activity.healthsignin.exercisediet.list.adapter;

/**
 * A brand food row: its food id, picture and name (written from ExerciseDietListController, which
 * shows the picture and name; the row's id is its food id), and the brand whose foods it opens.
 */
public class ExerciseDietListBrandFoodData implements ExerciseDietListEntry {

    private final int foodId;
    private final String image;
    private final String name;
    private final String brand;

    public ExerciseDietListBrandFoodData(int foodId, String image, String name, String brand) {
        this.brand = brand;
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

    public String getBrand() {
        return brand;
    }
}
