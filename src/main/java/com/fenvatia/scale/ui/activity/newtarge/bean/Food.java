/*
 * Holds one food entry: ids, name, unit text, amounts, a calorie number, an image address and
 * several int codes, each with a plain getter and setter. Beans in this package nest it, since
 * FoodsRecommend keeps a list of Food and NewTargetRecommendSportFoodBean keeps a list of
 * FoodsRecommend. Java serialization of such a tree needs every nested type to be Serializable. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing fields changes it.
 */
package com.fenvatia.scale.ui.activity.newtarge.bean;

import com.fenvatia.utils.common.NumberUtils;

import java.io.Serializable;

public class Food implements Serializable {
    private int id;
    private int foodId;
    private String name;
    private String quantifier;
    private float quantifierQuantity;
    private int quantity;
    private String util;
    private int calory;

    private int isPunchcard;

    /**
     * The accessors are named isSelect and setSelect, so bean-style introspection sees this as a
     * property called select.
     */
    private boolean isSelect;
    //第几天
    private int dayNum;
    private String imgUrl;

    /**
     * These four are set to 0 explicitly, which is the same value Java gives an int field left
     * unset.
     */
    private int mealType = 0;
    private int recipeId = 0;
    private int isSmartRecommend = 0;
    private int executionDayType = 0;

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public int getIsPunchcard() {
        return isPunchcard;
    }

    public void setIsPunchcard(int isPunchcard) {
        this.isPunchcard = isPunchcard;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getFoodId() {
        return foodId;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuantifier() {
        return quantifier;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public float getQuantifierQuantity() {
        return quantifierQuantity;
    }

    /**
     * Formats quantifierQuantity through NumberUtils.formatDecimal with 1 as the second argument,
     * then drops a trailing ".0" so whole amounts show no decimal part: "2.0" becomes "2", while
     * "2.5" is returned as it is.
     */
    public String getQuantifierQuantityStr() {
        String result = NumberUtils.formatDecimal(quantifierQuantity, 1);
        if (result.endsWith(".0")) {
            // String.replace removes every ".0" in the text, but when the text holds a single dot
            // the one at the end found by the check is the only match.
            result = result.replace(".0", "");
        }
        return result;
    }

    public void setQuantifierQuantity(float quantifierQuantity) {
        this.quantifierQuantity = quantifierQuantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUtil() {
        return util;
    }

    public void setUtil(String util) {
        this.util = util;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public int getIsSmartRecommend() {
        return isSmartRecommend;
    }

    public void setIsSmartRecommend(int isSmartRecommend) {
        this.isSmartRecommend = isSmartRecommend;
    }

    public int getExecutionDayType() {
        return executionDayType;
    }

    public void setExecutionDayType(int executionDayType) {
        this.executionDayType = executionDayType;
    }

    @Override
    public String toString() {
        // Prints every field, including isSelect and dayNum, and is how Food entries appear when a
        // list in the containing beans is printed.
        return "Food{" +
                "calory=" + calory +
                ", foodId=" + foodId +
                ", id=" + id +
                ", isPunchcard=" + isPunchcard +
                ", name='" + name + '\'' +
                ", quantifier='" + quantifier + '\'' +
                ", quantifierQuantity=" + quantifierQuantity +
                ", quantity=" + quantity +
                ", util='" + util + '\'' +
                ", isSelect=" + isSelect +
                ", dayNum=" + dayNum +
                ", imgUrl='" + imgUrl + '\'' +
                ", mealType=" + mealType +
                ", recipeId=" + recipeId +
                ", isSmartRecommend=" + isSmartRecommend +
                ", executionDayType=" + executionDayType +
                '}';
    }
}
