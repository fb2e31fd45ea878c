/*
 * Recipe summary bean that holds display fields from the server plus two formatting helpers.
 * getEffectMaxString and getEffectMinString turn the effect weights into text using the current
 * user's weight unit and decimal setting from UserInfoUtil, read again on every call. All other
 * members are plain accessors, and the class extends BaseBean.
 */
package com.fenvatia.haoqing.health.recipe.bean;

import com.fenvatia.maiwidget.ui.slideview.BaseBean;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.List;

import app.date.NumberUtils;

import app.util7.UserInfoUtil;

public class RecipeBean extends BaseBean {

    /**
     * effect :
     * effectMax : 1.0
     * effectMin : 2.0
     * id : 1
     * imgUrl : http://www.imgUrl.com
     * memo :
     * name : 名称
     * subtitle : signContent
     * totalDays : 200
     * type : 2 1暗黑,2饮食推荐,3代餐,4私人定制
     */
    private String effect;
    /**
     * The sample shows effectMin 2.0 above effectMax 1.0, and the code never compares the two, so
     * neither is assumed to be the larger.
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
    private String linkUrl;
    private String supplier;
    /**
     * isHot and isNew are ints returned as stored, with no mapping to boolean.
     */
    private int isHot;
    private int isNew;
    private String detailUrl;
    /**
     * getTags returns this list as stored, so it is null when the payload has no tags.
     */
    private List<String> tags;

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getEffect() {
        return effect;
    }

    public float getEffectMax() {
        return effectMax;
    }

    /**
     * Values at or below zero return the literal "0" without reading any user settings. For
     * example, effectMax 0 or -1.5 gives "0", while 2.0 is passed to NumberUtils.weightToString
     * with the user's unit and precision.
     */
    public String getEffectMaxString(){
        if(effectMax <= 0){
            return "0";
        }
        // Unit and precision are fetched fresh on each call, so the same bean formats differently
        // once the user changes these settings.
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean isTwoDot = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        return NumberUtils.weightToString(unit, effectMax, isTwoDot);
    }

    public float getEffectMin() {
        return effectMin;
    }
    /**
     * Applies the same rule as getEffectMaxString to effectMin: a value at or below zero gives
     * "0", and anything else gives the weight formatted in the user's unit.
     */
    public String getEffectMinString(){
        if(effectMin <= 0){
            return "0";
        }
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        boolean isTwoDot = UserInfoUtil.getInstance().hasTwoDecimalPrecision();
        return NumberUtils.weightToString(unit, effectMin, isTwoDot);
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSupplier() {
        return supplier;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public int getType() {
        return type;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setEffectMax(float effectMax) {
        this.effectMax = effectMax;
    }

    public void setEffectMin(float effectMin) {
        this.effectMin = effectMin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints only the ten fields from the sample comment; linkUrl, supplier, isHot, isNew,
     * detailUrl and tags are left out.
     */
    @Override
    public String toString() {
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
