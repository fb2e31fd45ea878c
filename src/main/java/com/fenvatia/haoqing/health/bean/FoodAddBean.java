/*
 * Records one food the user adds, with an amount, total calories and a chosen unit, and turns it
 * into display text. The display methods look for the unit whose id equals unitId among the food's
 * units, with the default unit first. They divide the stored quantity by that unit's size and
 * round the result to one decimal. They then append a unit name, swapping g and ml for labels from
 * the application context's resources. Without a food they fall back to the raw quantity.
 */
package com.fenvatia.haoqing.health.bean;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.lib.application.BaseApplication;

import java.io.Serializable;

import app.date.NumberUtils;
import app.date.StringUtil;

public class FoodAddBean implements Serializable {
    private FoodBean food; // 食物
    private String name;
    /**
     * Held in the food's base unit; the display methods divide it by the chosen unit's size to get
     * the amount shown.
     */
    private float quantity; // 单位数量
    private int calory; // 总的热量
    /**
     * 0 selects the default unit built by FoodBean.toDefaultUnitBean; any other value is matched
     * against the ids in the food's quantifierList.
     */
    private int unitId; // 单位id
    private String unit; // 单位信息
    private boolean fastCard;

    public int getCalory() {
        return calory;
    }

    public FoodBean getFood() {
        return food;
    }

    public String getName() {
        return name;
    }

    public float getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitId() {
        return unitId;
    }

    public boolean isFastCard() {
        return fastCard;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public void setFastCard(boolean fastCard) {
        this.fastCard = fastCard;
    }

    public void setFood(FoodBean food) {
        this.food = food;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /**
     * 拼接数量和单位，数量末尾的".0"去掉
     */
    public String toFoodAddNumStr() {
        String result = "";
        if (food == null || food.toAddQuantifierList() == null) {
            // Without a food there is no unit to divide by, so only the bare quantity is returned,
            // with no unit text.
            return String.valueOf(quantity);
        }
        // Starts from the default unit (id 0, size 1) and scans every unit, the default included;
        // when several share the id, the last one wins.
        FoodBean.QuantifierListBean addUnit = food.toDefaultUnitBean();
        for (FoodBean.QuantifierListBean bean : food.toAddQuantifierList()) {
            if (unitId == bean.getId()) {
                addUnit = bean;
            }
        }
        // Converts the base amount into chosen units: 150 with a unit of size 50 gives 3.0, and
        // with the default unit of size 1 the amount stays 150.
        float realNum = quantity / addUnit.getQuantity();
        result += NumberUtils.roundHalfUp(realNum, 1);
        // Strips a trailing .0 so whole numbers show without decimals, e.g. 3.0 becomes 3.
        if (result.endsWith(".0")) {
            result = result.replace(".0", "");
        }

        String quanifier = addUnit.getQuantifier();
        // Only the raw names g and ml are swapped for labels; any other unit name is shown as
        // stored.
        if (StringUtil.hasValue(quanifier)) {
            if (quanifier.equals("g")) {
                quanifier = BaseApplication.mContext.getResources().getString(com.fenvatia.haoqing.health.export.R.string.unit_g);
            } else if (quanifier.equals("ml")) {
                quanifier = BaseApplication.mContext.getResources().getString(com.fenvatia.haoqing.health.export.R.string.unit_ml);
            }
        }
        return result + " " + quanifier;
    }

    /**
     * 拼接热量、数量和单位的显示文本
     */
    public String toFoodAddNumAndCalorieStr() {
        String KCalStr = BaseApplication.mContext.getString(R.string.kilocalorie);
        if (food == null || food.toAddQuantifierList() == null) {
            // The fallback has no spaces and no unit, only the quantity, a slash, the calories and
            // the kilocalorie label.
            return quantity + "/" + calory + KCalStr;
        }
        FoodBean.QuantifierListBean addUnit = food.toDefaultUnitBean();
        for (FoodBean.QuantifierListBean bean : food.toAddQuantifierList()) {
            if (unitId == bean.getId()) {
                addUnit = bean;
            }
        }
        float realNum = quantity / addUnit.getQuantity();
        String result = "";
        result += NumberUtils.roundHalfUp(realNum, 1);
        if (result.endsWith(".0")) {
            result = result.replace(".0", "");
        }

        String quanifier = addUnit.getQuantifier();
        if (StringUtil.hasValue(quanifier)) {
            if (quanifier.equals("g")) {
                quanifier = BaseApplication.mContext.getResources().getString(com.fenvatia.haoqing.health.export.R.string.unit_g);
            } else if (quanifier.equals("ml")) {
                quanifier = BaseApplication.mContext.getResources().getString(com.fenvatia.haoqing.health.export.R.string.unit_ml);
            }
        }
        // Puts the calories first, e.g. 120, the kilocalorie label, a slash, then 3 and the unit
        // label.
        return calory + " " + KCalStr + " / " + result + " " + quanifier;
    }

    /**
     * Runs the same lookup as the display methods but has no null guard, so food must be set
     * before calling it.
     */
    public FoodBean.QuantifierListBean toSelectUnitBean() {
        FoodBean.QuantifierListBean bean = food.toDefaultUnitBean();
        for (FoodBean.QuantifierListBean quant : food.toAddQuantifierList()) {
            if (unitId == quant.getId()) {
                bean = quant;
            }
        }
        return bean;
    }

    @Override
    public String toString() {
        return "FoodAddBean{" +
                "food=" + food +
                ", quantity=" + quantity +
                ", calory=" + calory +
                ", unitId=" + unitId +
                '}';
    }
}
