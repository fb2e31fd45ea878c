/*
 * Names the browsing scenes, such as dynamics and the food-photo example categories. The constants
 * carry no data, only identity and declaration order, and getEntries exposes them as one cached
 * Kotlin EnumEntries list.
 */
package com.fenvatia.haoqing.community.export.view;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 功能描述：浏览的场景（动态、食物外形等）
 */
public enum BrowseViewTypeEnum {
    /**
     * 动态
     */
    DYNAMIC,
    /**
     * 食物外形
     */
    FOOD_IMAGE,
    /**
     * 食物外形前排例子
     */
    FOOD_FRONT_SAMPLE,
    /**
     * 配料例子
     */
    FOOD_INGREDIENTS_SAMPLE,
    /**
     * 营养分析例子
     */
    FOOD_NUTRIENT_SAMPLE,
    /**
     * 菜肴例子
     */
    FOOD_DISHES_SAMPLE,
    /**
     * 包装例子
     */
    FOOD_PACKAGE_SAMPLE,

    /**
     * Ai识别判断
     */
    FOOD_AI_RECOGNITION,

    AI_AIGENT,

    /**
     * ai能量加油站记录
     */
    AI_ANY_INGREDIENTS;

    /**
     * Created once from values(), so every getEntries call shares this single list in declaration
     * order.
     */
    private static final EnumEntries<BrowseViewTypeEnum> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<BrowseViewTypeEnum> getEntries() {
        return ENTRIES;
    }
}
