/*
 * Mutable serializable holder for a recipe's share data: several text fields, a share-info bean,
 * an int type, a day count and a list of recommended foods. Accessors read and write the fields
 * directly with no checks, and toString prints every field.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;

import java.io.Serializable;
import java.util.List;

public class RecipeShareUploadBean implements Serializable {

    /**
     * effect and its max and min bounds are kept as Strings, so any numeric comparison needs the
     * caller to parse them first.
     */
    private String effect;
    private String effectMax;
    private String effectMin;
    private String subtitle;
    private String name;
    private String memo;
    private HtmlShareInfoBean shareInfo;
    /**
     * type and totalDays are 0 when never set, while the object fields are null.
     */
    private int type;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getFoodList.
     */
    private List<FoodsRecommend> foodList;
    private String memoUrl;
    private int totalDays;

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getEffectMax() {
        return effectMax;
    }

    public void setEffectMax(String effectMax) {
        this.effectMax = effectMax;
    }

    public String getEffectMin() {
        return effectMin;
    }

    public void setEffectMin(String effectMin) {
        this.effectMin = effectMin;
    }

    public List<FoodsRecommend> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<FoodsRecommend> foodList) {
        this.foodList = foodList;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemoUrl() {
        return memoUrl;
    }

    public void setMemoUrl(String memoUrl) {
        this.memoUrl = memoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HtmlShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(HtmlShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declarations. effectMax and effectMin print
        // without quotes, and unset fields appear as null or 0.
        return "RecipeShareUploadBean{" +
                "effect='" + effect + '\'' +
                ", effectMax=" + effectMax +
                ", subtitle='" + subtitle + '\'' +
                ", name='" + name + '\'' +
                ", effectMin=" + effectMin +
                ", memo='" + memo + '\'' +
                ", shareInfo=" + shareInfo +
                ", type=" + type +
                ", foodList=" + foodList +
                ", memoUrl='" + memoUrl + '\'' +
                ", totalDays=" + totalDays +
                '}';
    }

}
