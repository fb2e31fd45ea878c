/*
 * Keeps one search-history entry per id in the ORMLite table table_44. Each row mixes food fields
 * such as unit, calorie and brand with an exercise-style MET value, and carries a user id, a
 * status and an isFood marker. The name and calorie accessors satisfy the same SportItemInfo
 * contract as Food and Exercise, so entries can be handled alongside them. The class has only a
 * no-argument constructor, so callers fill it through the setters.
 */
package com.fenvatia.haoqing.logic.bean.sport;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName="table_44")
public class FoodSearchHistory implements SportItemInfo, Serializable {
    public static final String CN_ID = "c_01";
    public static final String CN_NAME = "c_02";
    public static final String CN_TYPE = "c_03";
    public static final String CN_UNIT = "c_04";
    public static final String CN_CALORY = "c_05";
    public static final String CN_UPDATE_TIME = "c_06";
    public static final String CN_ADD_COUNT = "c_07";
    public static final String CN_ISADD = "c_08";
    public static final String CN_USE_DEGREE = "c_09";
    public static final String CN_ADD_TIMESTAMP = "c_10";//添加时间
    public static final String CN_BRAND = "c_11";//品牌
    public static final String CN_USERID="c_12";//用户id

    public static final String CN_MET = "c_13";
    public static final String CN_STATUS = "c_14";//1对应机器 0 对应 web
    public static final String CN_FOOD = "c_15";//是否为食物 1对应 本地食物 0

    /**
     * Primary key without generation: one row exists per id value, whatever the userID of the
     * entry.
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

    /**
     * There is no JSONField annotation here, so fastjson uses the default property name taken from
     * getUpdate_time.
     */
    @DatabaseField(columnName=CN_UPDATE_TIME)
    private Date update_time;

    @DatabaseField(columnName=CN_ADD_COUNT)
    private int add_count;

    @DatabaseField(columnName=CN_ISADD)
    private boolean isadd;

    @DatabaseField(columnName=CN_USE_DEGREE)
    private int useDegree;

    /**
     * A plain long column; this class never fills it, so its unit is whatever the writer uses.
     */
    @DatabaseField(columnName=CN_ADD_TIMESTAMP)
    private long add_timestamp;


    @DatabaseField(columnName=CN_BRAND)
    private String food_brand;

    /**
     * Stored as a long column; it is 0 until a caller sets it.
     */
    @DatabaseField(columnName=CN_USERID)
    private long userID;

    /**
     * met and calory are separate columns, and whichever one a caller does not set stays 0.
     */
    @DatabaseField(columnName=CN_MET)
    private float met;

    @DatabaseField(columnName=CN_STATUS)
    private int status;

    /**
     * Kept as an int, so any value can be stored; nothing in this class checks it.
     */
    @DatabaseField(columnName=CN_FOOD)
    private int isFood;

    /**
     * Has no DatabaseField, so an entry loaded from table_44 has a null list until a caller
     * attaches one.
     */
    private List<FoodQuantifiers> foodQuantifiersList;

    /**
     * ORMLite needs this no-argument constructor to build the rows it loads; every field starts at
     * its Java default.
     */
    public FoodSearchHistory(){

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

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public List<FoodQuantifiers> getFoodQuantifiersList() {
        return foodQuantifiersList;
    }

    public void setFoodQuantifiersList(List<FoodQuantifiers> foodQuantifiersList) {
        this.foodQuantifiersList = foodQuantifiersList;
    }

    public float getMet() {
        return met;
    }

    public void setMet(float met) {
        this.met = met;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsFood() {
        return isFood;
    }

    public void setIsFood(int isFood) {
        this.isFood = isFood;
    }

    /**
     * Includes the unstored quantifier list, which prints as null for rows read from the table
     * unless a caller has set it.
     */
    @Override
    public String toString() {
        return "FoodSearchHistory{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", unit='" + unit + '\'' +
                ", calory=" + calory +
                ", update_time=" + update_time +
                ", add_count=" + add_count +
                ", isadd=" + isadd +
                ", useDegree=" + useDegree +
                ", add_timestamp=" + add_timestamp +
                ", food_brand='" + food_brand + '\'' +
                ", userID=" + userID +
                ", met=" + met +
                ", status=" + status +
                ", isFood=" + isFood +
                ", foodQuantifiersList=" + foodQuantifiersList +
                '}';
    }
}
