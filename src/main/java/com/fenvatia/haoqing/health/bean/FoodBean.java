/*
 * Describes a food with nutrition values, display data and the units it can be measured in. There
 * are two kinds of unit. A default unit is built on demand from the unit field, with id 0 and size
 * 1. The quantifierList entries each give a size in that base unit. toAddQuantifierList puts the
 * default first, and FoodAddBean relies on that order when it picks a unit by id. The text and
 * icon helpers read strings and drawables through BaseApplication.mContext, so that context must
 * be set before they run.
 */
package com.fenvatia.haoqing.health.bean;

import com.fenvatia.haoqing.health.export.R;
import com.fenvatia.lib.application.BaseApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

public class FoodBean implements Serializable {

    private String brand; // 品牌名字
    private int calory; // 当前的热量 kcal
    private int count;
    private int id;
    private int isFavorite; // 是否是喜爱的食物
    private float  carbohydrate; // 碳水化合物
    private float  fat; // 脂肪
    private int checkStatus;
    private int fromType;
    private String name;

    /**
     * Starts at 100 and stays so until setEatPercent changes it; nothing in this class reads it
     * besides the accessor.
     */
    private int eatPercent = 100; // 默认是100％
    private boolean eatSelected = true; // 默认是选中的

    private String redirectType; // 服务端跳转类型
    private String redirectUrl; // 服务端跳转路径
    private int recordType; // 饮食记录类型
    private String galneVelName; // ai食物名字
    private String searchWord; // 搜索单词

    /**
     * toDefaultUnitBean and toShowUnitAnCalorie swap the values g and ml for labels from
     * resources; other values are shown as stored.
     */
    private String unit; // 热量单位，g、ml等
    private String type; // 搜索结果类型
    private String imgUrl; // 图片路径
    private long updateTime;
    /**
     * The amount toShowUnitAnCalorie prints next to calory, expressed in the base unit.
     */
    private int defaultQuantity; // 默认数量
    private int source; // 来源
    private float protein; // 蛋白质 g
    private int healthLight; // 健康指数 1 绿 2 黄 3 红
    private int version;

    private int foodId;
    private int relateFoodId; // 关联餐品id
    /**
     * May be null; toAddQuantifierList then returns only the default unit.
     */
    private List<QuantifierListBean> quantifierList;

    /**
     * Stored by reference: setPosition keeps the caller's array and getPosition hands back that
     * same array, so changes to it show through.
     */
    private int[] position; // 在列表中的原位置
    private int index;
    private int hotStatus; // 是否是热门
    private int rawId;

    private String estimateCategory;
    private String weightEstimateId;
    private int amount;
    private boolean isSelectChange = false;//是否选中状态发生改变

    public String getGalneVelName() {
        return galneVelName;
    }

    public int getAmount() {
        return amount;
    }

    public String getBrand() {
        return brand;
    }

    public int getCalory() {
        return calory;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getCount() {
        return count;
    }

    public int getDefaultQuantity() {
        return defaultQuantity;
    }

    public int getEatPercent() {
        return eatPercent;
    }

    public String getEstimateCategory() {
        return estimateCategory;
    }

    public float getFat() {
        return fat;
    }

    public int getFoodId() {
        return foodId;
    }

    public int getFromType() {
        return fromType;
    }

    public int getHealthLight() {
        return healthLight;
    }

    public int getHotStatus() {
        return hotStatus;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * Maps healthLight 1, 2 and 3 to the green, yellow and red drawables; any other value,
     * including the default 0, yields -1, so callers should check for -1 before using the result
     * as a resource id.
     */
    public int getLightRes() {
        int lightResId = -1;
        switch (healthLight) {
            case 1:
                lightResId = R.drawable.ic_health_light_green;
                break;
            case 2:
                lightResId = R.drawable.ic_health_light_yellow;
                break;
            case 3:
                lightResId = R.drawable.ic_health_light_red;
                break;
            default:
                break;
        }
        return lightResId;
    }

    public String getName() {
        return name;
    }

    public int[] getPosition() {
        return position;
    }

    public float getProtein() {
        return protein;
    }

    public List<QuantifierListBean> getQuantifierList() {
        return quantifierList;
    }

    /**
     * Reads the quantity field declared near the end of the class, alongside searchWortType,
     * weight and unitId.
     */
    public float getQuantity() {
        return quantity;
    }

    public int getRawId() {
        return rawId;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getRelateFoodId() {
        return relateFoodId;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getSearchWortType() {
        return searchWortType;
    }

    public int getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitId() {
        return unitId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getVersion() {
        return version;
    }

    public int getWeight() {
        return weight;
    }

    public String getWeightEstimateId() {
        return weightEstimateId;
    }

    public boolean isEatSelected() {
        return eatSelected;
    }

    /**
     * True only when StringUtil.hasValue accepts imgUrl and the path does not end in
     * default_food.jpg, so a path ending in that placeholder name counts as having no picture.
     */
    public boolean isPicture() {
        return StringUtil.hasValue(imgUrl) && !imgUrl.endsWith("default_food.jpg");
    }

    public boolean isSelectChange() {
        return isSelectChange;
    }

    public void setGalneVelName(String galneVelName) {
        this.galneVelName = galneVelName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public void setCarbohydrate(float carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDefaultQuantity(int defaultQuantity) {
        this.defaultQuantity = defaultQuantity;
    }

    public void setEatPercent(int eatPercent) {
        this.eatPercent = eatPercent;
    }

    public void setEatSelected(boolean eatSelected) {
        this.eatSelected = eatSelected;
    }

    public void setEstimateCategory(String estimateCategory) {
        this.estimateCategory = estimateCategory;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setHealthLight(int healthLight) {
        this.healthLight = healthLight;
    }

    public void setHotStatus(int hotStatus) {
        this.hotStatus = hotStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int[] position) {
        this.position = position;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public void setQuantifierList(List<QuantifierListBean> quantifierList) {
        this.quantifierList = quantifierList;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRelateFoodId(int relateFoodId) {
        this.relateFoodId = relateFoodId;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setSearchWortType(String searchWortType) {
        this.searchWortType = searchWortType;
    }

    public void setSelectChange(boolean selectChange) {
        isSelectChange = selectChange;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWeightEstimateId(String weightEstimateId) {
        this.weightEstimateId = weightEstimateId;
    }

    /**
     * 默认食物单位在前，其后是其余单位
     */
    public List<QuantifierListBean> toAddQuantifierList() {
        // Builds a new list on each call, so adding to it leaves quantifierList untouched, though
        // the unit objects are shared. Both branches add the default unit first, so the result is
        // never null or empty; a null quantifierList gives a one-element list.
        List<QuantifierListBean> toAddQuantifierList = new ArrayList<>();
        if (quantifierList != null) {
            toAddQuantifierList.add(toDefaultUnitBean());
            toAddQuantifierList.addAll(quantifierList);
        } else {
            toAddQuantifierList.add(toDefaultUnitBean());
        }
        return toAddQuantifierList;
    }

    /**
     * Creates a fresh unit on each call with id 0 and size 1, so dividing an amount by it leaves
     * the amount unchanged. Because it carries id 0, a FoodAddBean unitId of 0 selects it.
     */
    public QuantifierListBean toDefaultUnitBean() {
        QuantifierListBean bean = new QuantifierListBean();
        bean.setId(0);
        bean.setQuantity(1);
        String u = unit;
        // The constant comes first in equals, so a null unit skips both swaps and the quantifier
        // name stays null.
        if ("g".equals(u)) {
            u = BaseApplication.mContext.getString(R.string.unit_g);
        } else if ("ml".equals(u)) {
            u = BaseApplication.mContext.getString(R.string.unit_ml);
        }
        bean.setQuantifier(u);
        return bean;
    }

    public String toShowUnitAnCalorie() {
        // Takes the kilocalorie label from the base view R class, while the unit labels come from
        // the health export R class.
        String KCalStr = BaseApplication.mContext.getString(com.fenvatia.haoqing.base.view.R.string.kilocalorie);
        String quantifierText = unit;
        if (StringUtil.hasValue(quantifierText)) {
            if (quantifierText.equals("g")) {
                quantifierText = BaseApplication.mContext.getString(R.string.unit_g);
            } else if (quantifierText.equals("ml")) {
                quantifierText = BaseApplication.mContext.getString(R.string.unit_ml);
            }
        }
        // E.g. calory 120, defaultQuantity 100 and unit g give 120, the kilocalorie label, a
        // slash, 100 and the gram label.
        return calory + " " + KCalStr + " / " + defaultQuantity + " " + quantifierText;
    }

    /**
     * Covers only some fields, leaving out among others quantity, unitId, weight, foodId,
     * eatPercent and eatSelected, so log output from it won't show those values.
     */
    @Override
    public String toString() {
        return "FoodBean{" +
                "brand='" + brand + '\'' +
                ", calory=" + calory +
                ", count=" + count +
                ", id=" + id +
                ", isFavorite=" + isFavorite +
                ", fat=" + fat +
                ", carbohydrate=" + carbohydrate +
                ", name='" + name + '\'' +
                ", redirectType='" + redirectType + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", type='" + type + '\'' +
                ", unit='" + unit + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", updateTime=" + updateTime +
                ", defaultQuantity=" + defaultQuantity +
                ", source=" + source +
                ", protein=" + protein +
                ", healthLight=" + healthLight +
                ", version=" + version +
                ", quantifierList=" + quantifierList +
                ", hotStatus=" + hotStatus +
                '}';
    }

    /**
     * Ordinary instance fields, declared after toString but used by the accessors above; this
     * quantity is a float, while QuantifierListBean.quantity is an int.
     */
    private String searchWortType;
    private int weight;
    private float quantity;

    private int unitId;

    /**
     * 食物单位
     */
    public static class QuantifierListBean implements Serializable {
        /**
         * id
         */
        private int id;
        /**
         * 单位名称
         */
        private String quantifier;
        /**
         * 一个单位的数量
         */
        private int quantity;

        public int getId() {
            return id;
        }

        public String getQuantifier() {
            return quantifier;
        }

        /**
         * The size of one unit in the food's base unit; FoodAddBean divides by it in float
         * arithmetic, so a size of 0 turns the shown amount infinite or NaN.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuantifier(String quantifier) {
            this.quantifier = quantifier;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
