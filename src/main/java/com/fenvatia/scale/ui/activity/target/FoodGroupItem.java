package com.fenvatia.scale.ui.activity.target;

/**
 * One meal of a plan day that the user may swap (written from its callers, the plan calendar and
 * the target recommendation pages): the day's meal record, the food group picked in its place,
 * the meal's position (its food type) and the day (day start, unix seconds), and whether the swap
 * went through.
 */
public class FoodGroupItem {

    private boolean changed;
    private final int position;
    private final int date;
    private final PlanCalendarBean.FoodgroupDaily daily;
    private FoodGroupBean foodGroup;

    public FoodGroupItem(boolean changed, int position, int date, PlanCalendarBean.FoodgroupDaily daily) {
        this.changed = changed;
        this.position = position;
        this.date = date;
        this.daily = daily;
    }

    public PlanCalendarBean.FoodgroupDaily getDaily() {
        return daily;
    }

    public FoodGroupBean getFoodGroup() {
        return foodGroup;
    }

    public void setFoodGroup(FoodGroupBean foodGroup) {
        this.foodGroup = foodGroup;
    }

    public int getDate() {
        return date;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
