/*
 * Two fast-diet options, each tying an int recipe category to a title string resource, a fast-day
 * count and a day description resource. Values are final and set once by the constructor.
 * getEntries returns a read-only list of both in declaration order.
 */
package com.fenvatia.haoqing.health.recipe.detail.fastdiet;

import androidx.annotation.StringRes;

import com.fenvatia.haoqing.health.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecipeFastDietEnum {
    /**
     * Argument order is category, title, fast days, day text. FIVE_AND_TWO has category 3 with 2
     * fast days, and SIX_AND_ONE has category 4 with 1.
     */
    FIVE_AND_TWO(3, R.string.fast_diet_five_and_two, 2, R.string.fast_diet_five_and_two_day_desc),
    SIX_AND_ONE(4, R.string.fast_diet_six_and_one, 1, R.string.fast_diet_six_and_one_day_desc);

    private static final EnumEntries<RecipeFastDietEnum> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int recipeCategory;
    private final int recipeCategoryDesc;
    private final int fastDietDay;
    private final int recipeCategoryDayDesc;

    private RecipeFastDietEnum(int recipeCategory, @StringRes int recipeCategoryDesc, int fastDietDay, @StringRes int recipeCategoryDayDesc) {
        this.recipeCategory = recipeCategory;
        this.recipeCategoryDesc = recipeCategoryDesc;
        this.fastDietDay = fastDietDay;
        this.recipeCategoryDayDesc = recipeCategoryDayDesc;
    }

    public final int getRecipeCategory() {
        return this.recipeCategory;
    }

    public final int getRecipeCategoryDesc() {
        return this.recipeCategoryDesc;
    }

    public final int getFastDietDay() {
        return this.fastDietDay;
    }

    public final int getRecipeCategoryDayDesc() {
        return this.recipeCategoryDayDesc;
    }

    @NotNull
    public static EnumEntries<RecipeFastDietEnum> getEntries() {
        return ENTRIES;
    }
}
