/*
 * Holds recommendation content for each body-composition metric, one BodyBean per metric with a
 * description, a product list and expert advice. getBodyBeanByType maps an EnumBodyComposition
 * constant to the matching field, so callers can fetch one metric's entry without naming its
 * getter. The class is Serializable, and the nested BodyBean is too, so a whole recommendation can
 * be serialized in one piece.
 */
package com.fenvatia.haoqing.ui.activity.main.body;

import com.fenvatia.haoqing.ui.activity.setting.collect.CollectBean;

import java.io.Serializable;
import java.util.List;

public class BodyRecommendBean implements  Serializable{

    /**
     * Every field starts null and is only set through its setter; getBodyBeanByType passes a null
     * field straight back to the caller.
     */
    private BodyBean bmi;
    private BodyBean muscle;
    private BodyBean fat;
    /**
     * Returned for VISCERAL_FAT; the field name does not follow the enum name.
     */
    private BodyBean visfat;
    private BodyBean bodyfatindex;
    private BodyBean bodyshape;
    /**
     * Returned for FAT_LEVEL, not for a constant of a similar name.
     */
    private BodyBean obesitylevel;
    private BodyBean bmr;
    private BodyBean water;
    private BodyBean fatweight;
    private BodyBean protein;
    private BodyBean bone;
    private BodyBean bodyage;
    /**
     * Returned for NO_FAT_WEIGHT.
     */
    private BodyBean outfatweight;
    private BodyBean normalweight;

    /**
     * Picks a field by metric. Several field names differ from the constant names (VISCERAL_FAT to
     * visfat, FAT_LEVEL to obesitylevel, NO_FAT_WEIGHT to outfatweight), so a new metric needs
     * both a field and a case here. Passing null throws NullPointerException, because switching on
     * an enum dereferences it.
     */
    public BodyBean getBodyBeanByType(EnumBodyComposition enumBodyComposition){
        switch (enumBodyComposition){
            case BMI:
                return bmi;
            case FAT:
                return fat;
            case MUSCLE:
                return muscle;
            case BODY_SHAPE:
                return bodyshape;
            case WATER:
                return water;
            case PROTEIN:
                return protein;
            case BONE:
                return bone;
            case BMR:
                return bmr;
            case VISCERAL_FAT:
                return visfat;
            case BODY_FAT_INDEX:
                return bodyfatindex;
            case FAT_LEVEL:
                return obesitylevel;
            case BODY_AGE:
                return bodyage;
            case FAT_WEIGHT:
                return fatweight;
            case NORMAL_WEIGHT:
                return normalweight;
            case NO_FAT_WEIGHT:
                return outfatweight;
            // HEART_RATE has no field and yields null, so callers must handle a missing entry.
            case HEART_RATE:
                return null;
            // Any constant without its own case falls back to the BMI entry rather than null, so
            // it shows BMI content until a case is added.
            default:
                return bmi;
        }
    }

    public BodyBean getBmi() {
        return bmi;
    }

    public void setBmi(BodyBean bmi) {
        this.bmi = bmi;
    }

    public BodyBean getMuscle() {
        return muscle;
    }

    public void setMuscle(BodyBean muscle) {
        this.muscle = muscle;
    }

    public BodyBean getFat() {
        return fat;
    }

    public void setFat(BodyBean fat) {
        this.fat = fat;
    }

    public BodyBean getVisfat() {
        return visfat;
    }

    public void setVisfat(BodyBean visfat) {
        this.visfat = visfat;
    }

    public BodyBean getBodyfatindex() {
        return bodyfatindex;
    }

    public void setBodyfatindex(BodyBean bodyfatindex) {
        this.bodyfatindex = bodyfatindex;
    }

    public BodyBean getBodyshape() {
        return bodyshape;
    }

    public void setBodyshape(BodyBean bodyshape) {
        this.bodyshape = bodyshape;
    }

    public BodyBean getObesitylevel() {
        return obesitylevel;
    }

    public void setObesitylevel(BodyBean obesitylevel) {
        this.obesitylevel = obesitylevel;
    }

    public BodyBean getBmr() {
        return bmr;
    }

    public void setBmr(BodyBean bmr) {
        this.bmr = bmr;
    }

    public BodyBean getWater() {
        return water;
    }

    public void setWater(BodyBean water) {
        this.water = water;
    }

    public BodyBean getFatweight() {
        return fatweight;
    }

    public void setFatweight(BodyBean fatweight) {
        this.fatweight = fatweight;
    }

    public BodyBean getProtein() {
        return protein;
    }

    public void setProtein(BodyBean protein) {
        this.protein = protein;
    }

    public BodyBean getBone() {
        return bone;
    }

    public void setBone(BodyBean bone) {
        this.bone = bone;
    }

    public BodyBean getBodyage() {
        return bodyage;
    }

    public void setBodyage(BodyBean bodyage) {
        this.bodyage = bodyage;
    }

    public BodyBean getOutfatweight() {
        return outfatweight;
    }

    public void setOutfatweight(BodyBean outfatweight) {
        this.outfatweight = outfatweight;
    }

    public BodyBean getNormalweight() {
        return normalweight;
    }

    public void setNormalweight(BodyBean normalweight) {
        this.normalweight = normalweight;
    }

    /**
     * Prints each of the fifteen metric fields in turn; each nested BodyBean prints its
     * description and both lists through its own toString.
     */
    @Override
    public String toString() {
        return "BodyRecommendBean{" +
                "bmi=" + bmi +
                ", muscle=" + muscle +
                ", fat=" + fat +
                ", visfat=" + visfat +
                ", bodyfatindex=" + bodyfatindex +
                ", bodyshape=" + bodyshape +
                ", obesitylevel=" + obesitylevel +
                ", bmr=" + bmr +
                ", water=" + water +
                ", fatweight=" + fatweight +
                ", protein=" + protein +
                ", bone=" + bone +
                ", bodyage=" + bodyage +
                ", outfatweight=" + outfatweight +
                ", normalweight=" + normalweight +
                '}';
    }

    /**
     * One metric's recommendation: descriptive text, recommended goods and expert-advice entries.
     * No constructor or initializer sets the fields, so each stays null until its setter runs.
     */
    public static class BodyBean implements Serializable {

        private String desc;
        private List<GoodsBean> goods;
        /**
         * Expert advice reuses CollectBean, the type from the settings collect screen, as its
         * element type.
         */
        private List<CollectBean> expertAdvice;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<CollectBean> getExpertAdvice() {
            return expertAdvice;
        }

        public void setExpertAdvice(List<CollectBean> expertAdvice) {
            this.expertAdvice = expertAdvice;
        }

        @Override
        public String toString() {
            return "BodyBean{" +
                    "desc='" + desc + '\'' +
                    ", goods=" + goods +
                    ", expertAdvice=" + expertAdvice +
                    '}';
        }
    }

}
