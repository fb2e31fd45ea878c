/*
 * A recipe list entry that extends `BaseBean`. It carries display data (name, subtitle, image,
 * memo, supplier, links) and an effect range held as two floats. Two formatters turn the range
 * ends into short strings: zero or negative values give "0", other values go through
 * `NumberUtils.round` with 1 as its second argument, and a trailing ".0" is dropped. The effect
 * text, type, hot and new flags are stored exactly as set.
 */
package com.fenvatia.scale.ui.activity.main.recipe.bean;

import com.fenvatia.maiwidget.ui.slideview.BaseBean;
import com.fenvatia.utils.common.NumberUtils;

public class RecipeBean extends BaseBean{

    private String detailUrl;
    private String effect;
    /**
     * Both range ends default to 0f, so an entry that has never been set formats as "0" to "0".
     */
    private float effectMax;
    private float effectMin;
    private int id;
    private String imgUrl;
    private String memo;
    private String name;
    private String subtitle;
    private int totalDays;
    private int type;
    private String supplier;
    /**
     * `isHot` and `isNew` are stored as ints, not booleans; this class gives them no meaning and
     * does not check their range.
     */
    private int isHot;
    private int isNew;

    private String linkUrl;

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public float getEffectMax() {
        return effectMax;
    }

    public void setEffectMax(float effectMax) {
        this.effectMax = effectMax;
    }
    /**
     * Formats effectMax for display. Zero or negative gives "0"; otherwise the value from
     * NumberUtils.round(value, 1) (one decimal: a guess, the absent DensityUtil2.roundValue stood here)
     * is used with a trailing ".0" dropped, so whole numbers show as
     * integers. Example: a rounded 3.0 gives "3", while 2.5 stays "2.5".
     */
    public String getEffectMaxString() {
        if(effectMax<=0){
            return "0";
        }
        float showNum = NumberUtils.round(effectMax, 1);
        // The check works on the float's text form. A rounded 3.0f prints as "3.0" and becomes
        // "3", but a value of ten million or more prints in scientific notation, such as "1.0E7",
        // and is returned as it is.
        if(String.valueOf(showNum).endsWith(".0")){
            // The cast only runs when the fractional part is zero, so truncating to int loses
            // nothing here.
            return String.valueOf((int)showNum);
        }
        return String.valueOf(showNum);
    }

    public float getEffectMin() {
        return effectMin;
    }

    public void setEffectMin(float effectMin) {
        this.effectMin = effectMin;
    }
    /**
     * This mirrors `getEffectMaxString` for the lower end. For example, an `effectMin` of -1 gives
     * "0", and 1.5 gives "1.5" if rounding leaves it unchanged.
     */
    public String getEffectMinString() {
        if(effectMin<=0){
            return "0";
        }
        float showNum = NumberUtils.round(effectMin, 1);
        if(String.valueOf(showNum).endsWith(".0")){
            return String.valueOf((int)showNum);
        }
        return String.valueOf(showNum);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public String toString() {
        // This output leaves out `detailUrl`, `supplier`, `isHot`, `isNew` and `linkUrl`, which
        // must be read through their getters when debugging.
        return "Recipe{" +
                "effect='" + effect + '\'' +
                ", effectMax=" + effectMax +
                ", effectMin=" + effectMin +
                ", id=" + id +
                ", imgUrl='" + imgUrl + '\'' +
                ", memo='" + memo + '\'' +
                ", name='" + name + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", totalDays=" + totalDays +
                ", type=" + type +
                '}';
    }
}
