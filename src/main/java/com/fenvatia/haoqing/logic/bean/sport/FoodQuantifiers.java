/*
 * Stores one serving measure of a food in the food_quantifiers table: its quantifier text, its
 * quantity, its status and the id of the food it belongs to. Food's JSONObject constructor creates
 * one per element of quantifierList and passes in the parent id, so the link comes from the caller
 * rather than from the element.
 */
package com.fenvatia.haoqing.logic.bean.sport;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import org.json.JSONObject;

@DatabaseTable(tableName="food_quantifiers")
public class FoodQuantifiers implements Serializable {
    public static final String CN_ID = "c_01";
    public static final String CN_FOOD_ID = "c_02";
    public static final String CN_QUANTIFIER = "c_03";
    public static final String CN_QUANTITY = "c_04";
    public static final String CN_STATUS = "c_05";

    /**
     * fastjson maps the JSON key id to this field, and ORMLite uses it as a non-generated primary
     * key, so each measure needs a distinct id from the source data.
     */
    @JSONField(name="id")
    @DatabaseField(columnName=CN_ID,id=true)
    private int foodQuantifierId;

    /**
     * This column is the only link to the parent food; nothing here checks that a matching food
     * row exists.
     */
    @DatabaseField(columnName=CN_FOOD_ID)
    private int food_id;

    @DatabaseField(columnName=CN_QUANTIFIER)
    private String quantifier;

    @DatabaseField(columnName=CN_QUANTITY)
    private int quantity;

    @DatabaseField(columnName=CN_STATUS)
    private int status;

    public FoodQuantifiers() {
    }

    /**
     * Missing keys give 0 or an empty quantifier, and food_id always comes from foodId. A null
     * element leaves every field at its default, food_id included.
     */
    public FoodQuantifiers(JSONObject foodQuantifiers, int foodId) {
        if (foodQuantifiers != null) {
            setFoodQuantifierId(foodQuantifiers.optInt("id"));
            setFood_id(foodId);
            setStatus(foodQuantifiers.optInt("status"));
            setQuantifier(foodQuantifiers.optString("quantifier"));
            setQuantity(foodQuantifiers.optInt("quantity"));

        }

    }

    public int getFoodQuantifierId() {
        return foodQuantifierId;
    }

    public void setFoodQuantifierId(int foodQuantifierId) {
        this.foodQuantifierId = foodQuantifierId;
    }

    public int getFood_id() {
        return food_id;
    }

    public void setFood_id(int food_id) {
        this.food_id = food_id;
    }

    public String getQuantifier() {
        return quantifier;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FoodQuantifiers{" +
                "foodQuantifierId=" + foodQuantifierId +
                ", food_id=" + food_id +
                ", quantifier='" + quantifier + '\'' +
                ", quantity=" + quantity +
                ", status=" + status +
                '}';
    }
}
