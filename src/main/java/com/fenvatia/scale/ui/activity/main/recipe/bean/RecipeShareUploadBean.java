/*
 * Carries the data for sharing a recipe: a name and subtitle, an effect value with a minimum and
 * maximum, a memo and memo link, a type, a total day count, recommended foods and HTML share info.
 * Every member is a direct field accessor with no checks or conversions, so empty or null values
 * pass through unchanged. Serializing an instance succeeds only if HtmlShareInfoBean,
 * FoodsRecommend and the actual list class are serializable as well.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommend;

import java.io.Serializable;
import java.util.List;

public class RecipeShareUploadBean implements Serializable {
    /**
     * The effect values are kept as strings, not numbers, so any numeric formatting or parsing is
     * left to whoever reads them.
     */
    private String effect;
    private String effectMax;
    private String subtitle;
    private String name;
    private String effectMin;
    private String memo;
    private HtmlShareInfoBean shareInfo;
    private int type;
    /**
     * The setter keeps the caller's list reference, so later changes to that list also change this
     * bean.
     */
    private List<FoodsRecommend> foodList;
    private String memoUrl;
    /**
     * Defaults to 0 when never set, because it is a primitive int.
     */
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
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getEffectMin() {
        return effectMin;
    }
    
    public void setEffectMin(String effectMin) {
        this.effectMin = effectMin;
    }
    
    public String getMemo() {
        return memo;
    }
    
    public void setMemo(String memo) {
        this.memo = memo;
    }
    
    public HtmlShareInfoBean getShareInfo() {
        return shareInfo;
    }
    
    public void setShareInfo(HtmlShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public List<FoodsRecommend> getFoodList() {
        return foodList;
    }
    
    public void setFoodList(List<FoodsRecommend> foodList) {
        this.foodList = foodList;
    }
    
    public String getMemoUrl() {
        return memoUrl;
    }
    
    public void setMemoUrl(String memoUrl) {
        this.memoUrl = memoUrl;
    }
    
    public int getTotalDays() {
        return totalDays;
    }
    
    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }
    
    /**
     * Puts quotes around effect, subtitle, name, memo and memoUrl but not around effectMax or
     * effectMin. So a null minimum prints as effectMin=null, and an empty name prints as name=''.
     */
    @Override
    public String toString() {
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
