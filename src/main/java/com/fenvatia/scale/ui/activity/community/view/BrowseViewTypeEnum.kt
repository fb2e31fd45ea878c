package com.fenvatia.scale.ui.activity.community.view

enum class BrowseViewTypeEnum{ /*判断图片的来源*/
    /*
    * 动态
    * */
    DYNAMIC,/*动态*/
    /**
     * FOOD_IMAGE covers every food picture; each sample entry below covers only one kind.
     */
    FOOD_IMAGE,/*食物的所有图片*/
    FOOD_FRONT_SAMPLE,/*食物的正面样例照*/
    FOOD_INGREDIENTS_SAMPLE,/*食物的配料样例照*/
    FOOD_NUTRIENT_SAMPLE,/*食物的营养样例照*/
    FOOD_DISHES_SAMPLE,/*食物的菜品样例照*/
    FOOD_PACKAGE_SAMPLE,/*食物的外包装样例照*/
}
