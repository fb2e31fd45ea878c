/*
 * Holds one food item of a meal recommendation as a Serializable bean. Apart from plain accessors,
 * its only logic is a display string for the quantifier quantity and a toString for logs.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean;

import java.io.Serializable;

import app.date.NumberUtils;

public class Food implements Serializable {
    private int calory;
    private int foodId;
    private int id;
    private int isPunchcard;
    private String name;
    private String quantifier;
    /**
     * Float, unlike the int quantity, so fractional amounts such as 0.5 can be kept;
     * getQuantifierQuantityStr turns it into display text.
     */
    private float quantifierQuantity;
    private int quantity;
    private String util;
    /**
     * Selection flag kept on the item itself; its accessors are isSelect and setSelect.
     */
    private boolean isSelect;
    private int dayNum;
    private String imgUrl;
    private int mealType;
    private int recipeId;
    private String unit;

    private int isSmartRecommend;
    private int executionDayType;
    private String exchangeTag;

    public int getCalory() {
        return calory;
    }

    public int getDayNum() {
        return dayNum;
    }

    public String getExchangeTag() {
        return exchangeTag;
    }

    public int getExecutionDayType() {
        return executionDayType;
    }

    public int getFoodId() {
        return foodId;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsPunchcard() {
        return isPunchcard;
    }

    public int getIsSmartRecommend() {
        return isSmartRecommend;
    }

    public int getMealType() {
        return mealType;
    }

    public String getName() {
        return name;
    }

    public String getQuantifier() {
        return quantifier;
    }

    public float getQuantifierQuantity() {
        return quantifierQuantity;
    }

    /**
     * Rounds quantifierQuantity to one decimal through NumberUtils.formatFloatHalfUp and drops a
     * trailing ".0", so whole amounts show without a decimal: a result of "2.0" becomes "2", while
     * "2.5" stays "2.5".
     */
    public String getQuantifierQuantityStr() {
        String numStr = NumberUtils.formatFloatHalfUp(quantifierQuantity, 1);
        // The endsWith check gates the replace; in a one-decimal string the only ".0" is the
        // trailing one, so "10.0" becomes "10" and "100.0" becomes "100".
        if (numStr.endsWith(".0")) {
            numStr = numStr.replace(".0", "");
        }
        return numStr;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRecipeId() {
        return recipeId;
    }

    public String getUnit() {
        return unit;
    }

    public String getUtil() {
        return util;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setExchangeTag(String exchangeTag) {
        this.exchangeTag = exchangeTag;
    }

    public void setExecutionDayType(int executionDayType) {
        this.executionDayType = executionDayType;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsPunchcard(int isPunchcard) {
        this.isPunchcard = isPunchcard;
    }

    public void setIsSmartRecommend(int isSmartRecommend) {
        this.isSmartRecommend = isSmartRecommend;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public void setQuantifierQuantity(float quantifierQuantity) {
        this.quantifierQuantity = quantifierQuantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUtil(String util) {
        this.util = util;
    }

    @Override
    public String toString() {
        // Debug string of every field except unit and exchangeTag; String fields are wrapped in
        // single quotes, so a null shows as 'null'.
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
