package com.fenvatia.haoqing.ui.activity.cydetor.report;

import com.fenvatia.haoqing.cydetor.R;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Lists food items in falling calorie order from 470 down to 5. Each item has a calorie value, a
 * drawable, a display name and a counting word, and NONE ends the list.
 */
public enum TrainReportBurnUnit {
    
    PIZZA(470, R.drawable.ic_sport_plan_report_unit_pizza, "披萨", "块"),
    CHIPS(302, R.drawable.ic_sport_plan_report_unit_chips, "薯条", "份"),
    HAMBURGER(256, R.drawable.ic_sport_plan_report_unit_hamburger, "汉堡", "个"),
    RICE(208, R.drawable.ic_sport_plan_report_unit_rice, "米饭", "碗"),
    NOODLES(160, R.drawable.ic_sport_plan_report_unit_noodles, "面条", "碗"),
    DRUMSTICK(121, R.drawable.ic_sport_plan_report_unit_drumstick, "鸡腿", "个"),
    APPLE(84, R.drawable.ic_sport_plan_report_unit_apple, "苹果", "个"),
    BISCUIT(52, R.drawable.ic_sport_plan_report_unit_biscuit, "饼干", "块"),
    VEGETABLE(5, R.drawable.ic_sport_plan_report_unit_vegetable, "蔬菜", "颗"),
    /**
     * NONE uses 0 for both its calorie value and its image id, with empty desc and unit.
     */
    NONE(0, 0, "", "");

    /**
     * Built once from values(), so getEntries returns the constants in declaration order as a
     * Kotlin EnumEntries list.
     */
    private static final EnumEntries<TrainReportBurnUnit> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int calorie;
    private final int imgId;
    @NonNull
    private final String desc;
    @NonNull
    private final String unit;
    
    TrainReportBurnUnit(int calorie, int imgId, String desc, String unit) {
        this.calorie = calorie;
        this.imgId = imgId;
        this.desc = desc;
        this.unit = unit;
    }
    
    public final int getCalorie() {
        return calorie;
    }
    
    public final int getImgId() {
        return imgId;
    }
    
    @NonNull
    public final String getDesc() {
        return desc;
    }
    
    @NonNull
    public final String getUnit() {
        return unit;
    }
    
    @NonNull
    public static EnumEntries<TrainReportBurnUnit> getEntries() {
        return $ENTRIES;
    }
}
