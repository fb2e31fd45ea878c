/*
 * Maps one diet-plan food group to an ORMLite row in table_62, with each column name held in a
 * public constant so that queries can name columns.
 */
package com.fenvatia.scale.ui.activity.target;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Description :饮食计划分组
 */
@DatabaseTable(tableName = "table_62")
public class FoodGroupBean implements Serializable {
    /**
     * Each field's column comes only from these constants, so changing a value points the field at
     * a different column, and rows stored under the old name are no longer read into it.
     */
    public static final String C_ID = "c_00";
    public static final String C_FOOD_ID = "c_01";
    public static final String C_CREDTETIME = "c_02";
    public static final String C_DAY = "c_03";
    public static final String C_ENERTY = "c_04";
    public static final String C_FOODTYPE = "c_05";
    public static final String C_FOODGROUPNAME = "c_06";
    public static final String C_FOODGROUPSTATUS = "c_07";
    public static final String C_TRAINTYPE = "c_08";
    public static final String C_UPDATETIME = "c_09";
    /**
     * An ordinary column despite its name; the table's key is id below.
     */
    @DatabaseField(columnName = C_ID)
    private long c_id;
    /**
     * ORMLite's id field, so queryForId, update and delete match rows on it, and creating a second
     * row with the same id is a primary-key conflict.
     */
    @DatabaseField(id = true,columnName = C_FOOD_ID)
    private int id;
    @DatabaseField(columnName = C_CREDTETIME)
    private int createTime;
    @DatabaseField(columnName = C_DAY)
    private int day;
    @DatabaseField(columnName = C_ENERTY)
    private int energy;
    @DatabaseField(columnName = C_FOODTYPE)
    private int foodType;
    @DatabaseField(columnName = C_FOODGROUPNAME)
    private String foodgroupName;
    @DatabaseField(columnName = C_FOODGROUPSTATUS)
    private int foodgroupStatus;
    @DatabaseField(columnName = C_TRAINTYPE)
    private int trainType;
    @DatabaseField(columnName = C_UPDATETIME)
    private int updateTime;

    /**
     * ORMLite needs a no-argument constructor to build instances when it reads rows.
     */
    public FoodGroupBean() {
    }

    public long getC_id() {
        return c_id;
    }

    public void setC_id(long c_id) {
        this.c_id = c_id;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getFoodType() {
        return foodType;
    }

    public void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    public String getFoodgroupName() {
        return foodgroupName;
    }

    public void setFoodgroupName(String foodgroupName) {
        this.foodgroupName = foodgroupName;
    }

    public int getFoodgroupStatus() {
        return foodgroupStatus;
    }

    public void setFoodgroupStatus(int foodgroupStatus) {
        this.foodgroupStatus = foodgroupStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The arguments follow the field order, and all but c_id and foodgroupName are int, so swapped
     * arguments still compile and end up in the wrong columns.
     */
    public FoodGroupBean(long c_id, int id, int createTime, int day, int energy, int foodType, String foodgroupName, int foodgroupStatus, int trainType, int updateTime) {
        this.c_id = c_id;
        this.id = id;
        this.createTime = createTime;
        this.day = day;
        this.energy = energy;
        this.foodType = foodType;
        this.foodgroupName = foodgroupName;
        this.foodgroupStatus = foodgroupStatus;
        this.trainType = trainType;
        this.updateTime = updateTime;
    }
}
