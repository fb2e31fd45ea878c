/*
 * ORMLite-mapped row for a diet group, stored in table_62, with each field tied to a coded column
 * name through the C_ constants. The id field (column c_01) is the primary key, while c_id is an
 * ordinary long column. The class has no logic: ORMLite builds rows through the no-argument
 * constructor and sets the fields, and the ten-argument constructor fills every mapped field at
 * once.
 */
package com.fenvatia.haoqing.ui.activity.target;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "table_62")
public class FoodGroupBean implements Serializable {

    /**
     * Column names are short codes, so raw queries and where-clauses have to use these constants,
     * not the Java field names.
     */
    public static final String C_ID = "c_00"; //表中每项数据的id
    public static final String C_FOOD_ID = "c_01"; // 饮食组别id
    public static final String C_CREDTETIME ="c_02"; //创建时间
    public static final String C_DAY ="c_03"; //当天日期int
    public static final String C_ENERTY = "c_04"; //饮食组别热量
    public static final String C_FOODTYPE ="c_05"; //餐别
    public static final String C_FOODGROUPNAME ="c_06"; //饮食组别名称
    public static final String C_FOODGROUPSTATUS ="c_07"; //饮食组别状态
    public static final String C_TRAINTYPE ="c_08"; //训练类型


    public static final String C_UPDATETIME ="c_09"; //最后修改时间

    /**
     * Ordinary column despite its name; it is not the primary key.
     */
    @DatabaseField(columnName = FoodGroupBean.C_ID)
    private long c_id;

    /**
     * Primary key: ORMLite creates, updates and finds rows by this value, so two beans with the
     * same id refer to the same row.
     */
    @DatabaseField(columnName = FoodGroupBean.C_FOOD_ID  ,id = true)
    private  int id ;

    /**
     * Stored as an int, while c_id is the only long column.
     */
    @DatabaseField(columnName = FoodGroupBean.C_CREDTETIME )
    private int createTime ;

    @DatabaseField(columnName = FoodGroupBean.C_DAY)
    private int day;

    public long getC_id() {
        return c_id;
    }

    public void setC_id(long c_id) {
        this.c_id = c_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
     * More mapped fields follow the accessors; their column names come from the C_ constants, not
     * from where they are declared.
     */
    @DatabaseField(columnName = FoodGroupBean.C_ENERTY)
    private int energy;

    @DatabaseField(columnName = FoodGroupBean.C_FOODTYPE)
    private int foodType;

    @DatabaseField(columnName = FoodGroupBean.C_FOODGROUPNAME)
    private String foodgroupName;

    @DatabaseField(columnName = FoodGroupBean.C_FOODGROUPSTATUS)
    private int foodgroupStatus;

    @DatabaseField(columnName = FoodGroupBean.C_TRAINTYPE)
    private int trainType;

    /**
     * Int column like createTime.
     */
    @DatabaseField(columnName = FoodGroupBean.C_UPDATETIME)
    private int updateTime;



    /**
     * ORMLite needs this no-argument constructor to build rows before it sets the fields.
     */
    public FoodGroupBean() {

    }

    /**
     * Arguments follow the column order c_00 through c_09, from c_id to updateTime.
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
