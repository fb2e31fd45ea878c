/*
 * Holds one chosen food entry (the food, a quantity, a calory count and the id of the chosen unit)
 * and turns it into display text. The two string methods and toSelectUnitBean share one lookup.
 * They start from the food's default unit, then take the entry in the food's add-quantifier list
 * whose id equals unitId. Quantity is divided by that unit's own quantity to get the shown count.
 */
package com.fenvatia.scale.ui.activity.health.bean;
import com.fenvatia.haoqing.health.bean.FoodBean;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;

public class FoodAddBean implements Serializable {

    private FoodBean food;
    /**
     * The string methods divide this by the selected unit's quantity before showing it.
     */
    private float quantity;
    private int calory;
    private int unitId;  // 单位id
    private String unit;

    public int getCalory() {
        return calory;
    }

    public FoodBean getFood() {
        return food;
    }

    public float getQuantity() {
        return quantity;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public void setFood(FoodBean food) {
        this.food = food;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 根据最后一个ID获取显示的数量单位字符串
     */
    public String toFoodAddNumStr() {
        // Without a food or its quantifier list there is no unit to divide by, so the raw float is
        // shown; for example, 150 prints as "150.0".
        if (food == null || food.toAddQuantifierList() == null) {
            return quantity + "";
        }

        FoodBean.QuantifierListBean defaultBean = food.toDefaultUnitBean();
        // The loop does not break, so if several entries share unitId the last one wins; with no
        // match the default unit stays.
        for (FoodBean.QuantifierListBean unitBean : food.toAddQuantifierList()) {
            if (unitId == unitBean.getId()) {
                defaultBean = unitBean;
            }
        }

        // Example: quantity 150 with a unit quantity of 100 gives 1.5. Quantity 200 gives text
        // ending in ".0", which is cut to "2".
        String numStr = NumberUtils.round(quantity / defaultBean.getQuantity(), 1) + "";
        if (numStr.endsWith(".0")) {
            numStr = numStr.replace(".0", "");
        }

        String quantifier = defaultBean.getQuantifier();
        if (StringUtils.isNotEmpty(quantifier)) {
            // Only the quantifiers "g" and "ml" are swapped for localized resource strings; any
            // other quantifier is shown as stored.
            if (quantifier.equals("g")) {
                quantifier = MainApplication.mContext.getResources().getString(R.string.unit_g);
            } else if (quantifier.equals("ml")) {
                quantifier = MainApplication.mContext.getResources().getString(R.string.unit_ml);
            }
        }

        return numStr + " " + quantifier;
    }

    public String toFoodAddNumAndCalorieStr() {
        String unit = MainApplication.mContext.getString(R.string.health_kcal);
        if (food == null || food.toAddQuantifierList() == null) {
            return quantity + "/" + calory + unit;
        }
        FoodBean.QuantifierListBean defaultBean = food.toDefaultUnitBean();
        for (FoodBean.QuantifierListBean unitBean : food.toAddQuantifierList()) {
            if (unitId == unitBean.getId()) {
                defaultBean = unitBean;
            }
        }

        String numStr = NumberUtils.round(quantity / defaultBean.getQuantity(), 1) + "";
        if (numStr.endsWith(".0")) {
            numStr = numStr.replace(".0", "");
        }

        String quantifier = defaultBean.getQuantifier();
        if (StringUtils.isNotEmpty(quantifier)) {
            if (quantifier.equals("g")) {
                quantifier = MainApplication.mContext.getResources().getString(R.string.unit_g);
            } else if (quantifier.equals("ml")) {
                quantifier = MainApplication.mContext.getResources().getString(R.string.unit_ml);
            }
        }

        // Calories come first here: 120 calories at 1.5 of a "g" unit read as 120, the health_kcal
        // text, a slash, then 1.5 and the unit_g text. The fallback above uses a
        // "quantity/calories" form instead.
        return calory + " " + unit + " / " + numStr + " " + quantifier;
    }


    public FoodBean.QuantifierListBean toSelectUnitBean() {
        // Unlike the string methods this has no null checks, so food and its add-quantifier list
        // must be set before calling.
        FoodBean.QuantifierListBean defaultBean = food.toDefaultUnitBean();
        for (FoodBean.QuantifierListBean unitBean : food.toAddQuantifierList()) {
            if (unitId == unitBean.getId()) {
                defaultBean = unitBean;
            }
        }
        return defaultBean;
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
