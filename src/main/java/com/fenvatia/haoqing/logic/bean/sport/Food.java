/*
 * Represents one food catalogue entry that ORMLite stores in the food table, with its calorie
 * value, unit, brand, status and usage counters, plus an in-memory list of serving quantifiers.
 * The JSONObject constructor copies the server keys and then builds one FoodQuantifiers per
 * element of quantifierList, each tagged with this food's id. The fastjson annotations bind the
 * update time and the quantifier list to their own JSON key names. For the update time, fastjson
 * parsing and the JSONObject constructor therefore read different keys.
 */
package com.fenvatia.haoqing.logic.bean.sport;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.fenvatia.scale.logic.bean.sport.ExerciseDietHistory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName="food")
public class Food implements SportItemInfo, Serializable, ExerciseDietHistory {
    public static final String CN_ID = "c_01";
    public static final String CN_NAME = "c_02";
    public static final String CN_TYPE = "c_03";
    public static final String CN_UNIT = "c_04";
    public static final String CN_CALORY = "c_05";
    public static final String CN_STATUS = "c_06";
    public static final String CN_UPDATE_TIME = "c_07";
    public static final String CN_ADD_COUNT = "c_08";
    public static final String CN_ISADD = "c_09";
    public static final String CN_USE_DEGREE = "c_10";
    public static final String CN_ADD_TIMESTAMP = "c_11";//添加时间
    public static final String CN_BRAND = "c_12";//品牌

    /**
     * Primary key supplied by the caller or the JSON id, not generated. The same value is written
     * as the food id into every child quantifier.
     */
    @DatabaseField(columnName=CN_ID,id=true)
    private int id;

    @DatabaseField(columnName=CN_NAME)
    private String name;

    @DatabaseField(columnName=CN_TYPE)
    private String type;

    @DatabaseField(columnName=CN_UNIT)
    private String unit;

    @DatabaseField(columnName=CN_CALORY)
    private int calory;

    @DatabaseField(columnName=CN_STATUS)
    private int status;

    /**
     * fastjson reads and writes this field as updateTime, while the JSONObject constructor reads
     * update_time. ORMLite uses column c_07 either way.
     */
    @JSONField(name = "updateTime")
    @DatabaseField(columnName=CN_UPDATE_TIME)
    private Date update_time;

    @DatabaseField(columnName=CN_ADD_COUNT)
    private int add_count;

    @DatabaseField(columnName=CN_ISADD)
    private boolean isadd;

    @DatabaseField(columnName=CN_USE_DEGREE)
    private int useDegree;

    @DatabaseField(columnName=CN_ADD_TIMESTAMP)
    private long add_timestamp;


    @DatabaseField(columnName=CN_BRAND)
    private String food_brand;

    /**
     * redirectType, redirectUrl, foodQuantifiersList and count have no DatabaseField, so the food
     * table does not store them. Quantifiers have their own table through FoodQuantifiers.
     */
    private String redirectType;

    private String redirectUrl;

    /**
     * fastjson binds this list to the quantifierList key, the same key the JSONObject constructor
     * reads.
     */
    @JSONField(name = "quantifierList")
    private List<FoodQuantifiers> foodQuantifiersList;

    public Food(){

    }

    /**
     * Missing keys become 0, an empty string or Date(0), and add_count and isadd always start at 0
     * and false. The brand key feeds food_brand. A null json leaves every field at its default and
     * the quantifier list null.
     */
    public Food(JSONObject json) throws JSONException{
        if(json != null){
            setId(json.optInt("id"));
            setCalory(json.optInt("calory"));
            setName(json.optString("name"));
            setStatus(json.optInt("status"));
            setType(json.optString("type"));
            setUnit(json.optString("unit"));
            setUpdate_time(new Date(json.optLong("update_time")));
            setUseDegree(json.optInt("useDegree"));
            setAdd_count(0);
            setIsadd(false);
            setFoodBrand(json.optString("brand"));

            // The list is created only when quantifierList is present and is a JSON array.
            // Otherwise it stays null rather than empty, so readers must check for null.
            if (json.has("quantifierList")) {
                JSONArray jsonQuantifiers = json.optJSONArray("quantifierList");
                if (jsonQuantifiers != null) {
                    foodQuantifiersList = new ArrayList<>();
                    FoodQuantifiers foodQuantifiers = null;
                    // getId() already holds the JSON id because setId ran first; moving this block
                    // above that call would tag every quantifier with food id 0. getJSONObject
                    // throws JSONException for an element that is not an object, and the
                    // constructor's throws clause passes that on.
                    for (int i = 0; i < jsonQuantifiers.length(); i++) {
                        foodQuantifiers = new FoodQuantifiers(jsonQuantifiers.getJSONObject(i), getId());
                        foodQuantifiersList.add(foodQuantifiers);
                    }

                    // Assigns the same list the loop filled, so the field holds that one instance.
                    setFoodQuantifiersList(foodQuantifiersList);
                }
            }

        }
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int getCalory() {
        return calory;
    }

    @Override
    public void setCalory(int calory) {
        this.calory = calory;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Date getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Date update_time) {
        this.update_time = update_time;
    }

    public int getAdd_count() {
        return add_count;
    }

    public void setAdd_count(int add_count) {
        this.add_count = add_count;
    }

    public boolean isadd() {
        return isadd;
    }

    public void setIsadd(boolean isadd) {
        this.isadd = isadd;
    }

    public int getUseDegree() {
        return useDegree;
    }

    public void setUseDegree(int useDegree) {
        this.useDegree = useDegree;
    }

    public long getAdd_timestamp() {
        return add_timestamp;
    }

    public void setAdd_timestamp(long add_timestamp) {
        this.add_timestamp = add_timestamp;
    }



    public String getFoodBrand() {
        return food_brand;
    }

    public void setFoodBrand(String brand) {
        this.food_brand = brand;
    }

    public List<FoodQuantifiers> getFoodQuantifiersList() {
        return foodQuantifiersList;
    }

    public void setFoodQuantifiersList(List<FoodQuantifiers> foodQuantifiersList) {
        this.foodQuantifiersList = foodQuantifiersList;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
    /**
     * Prints the unstored fields too, including the nested quantifier list through its own
     * toString.
     */
    @Override
    public String toString() {
        return "Food{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", unit='" + unit + '\'' +
                ", calory=" + calory +
                ", status=" + status +
                ", update_time=" + update_time +
                ", add_count=" + add_count +
                ", isadd=" + isadd +
                ", useDegree=" + useDegree +
                ", add_timestamp=" + add_timestamp +
                ", food_brand='" + food_brand +", redirectType="+ redirectType+", redirectUrl="+redirectUrl+
                '\'' +
                ", foodQuantifiersList=" + foodQuantifiersList +
                ", count=" + count +
                '}';
    }

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
