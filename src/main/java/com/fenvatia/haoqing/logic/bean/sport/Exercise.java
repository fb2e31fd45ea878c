/*
 * Describes one exercise catalogue entry that ORMLite stores in the exercise table, keyed by an id
 * the caller supplies, with its MET value, type, status, usage counters and unit flags. An
 * instance is built either empty, for ORMLite, or from a JSONObject; that constructor copies a
 * fixed subset of keys and resets the add state. The name and calorie accessors fulfil a supertype
 * contract, while calory and count live only in memory.
 */
package com.fenvatia.haoqing.logic.bean.sport;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.fenvatia.scale.logic.bean.sport.ExerciseDietHistory;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName="exercise")
public class Exercise implements SportItemInfo, Serializable, ExerciseDietHistory {
    public static final String CN_ID = "c_01";
    public static final String CN_NAME = "c_02";
    public static final String CN_TYPE = "c_03";
    public static final String CN_MET = "c_04";
    public static final String CN_STATUS = "c_05";
    public static final String CN_UPDATE_TIME = "c_06";
    public static final String CN_ADD_COUNT = "c_07";
    public static final String CN_ISADD = "c_08";

    public static final String CN_USE_DEGREE = "c_09";
    public static final String CN_ADD_TIMESTAMP = "c_10";//添加时间
    public static final String CN_IS_GROUP = "c_11";
    public static final String CN_IS_WEIGHT_UNIT = "c_12";
    public static final String CN_QUANTITY_UNIT = "c_13";

    public static final String CN_SPEED = "c_14";

    /**
     * id=true makes this the primary key without generation, so the value must come from the
     * caller or from the JSON id. Entries with the same id map to one row.
     */
    @DatabaseField(columnName=CN_ID,id=true)
    private int id;

    @DatabaseField(columnName=CN_NAME)
    protected String name;

    @DatabaseField(columnName=CN_TYPE)
    private String type;

    @DatabaseField(columnName=CN_MET)
    private float met;//每小时耗能

    @DatabaseField(columnName=CN_STATUS)
    private int status;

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

    /**
     * transient keeps calory out of Java serialization, and with no DatabaseField it is not stored
     * either. It must therefore be set again after an entry is loaded or deserialized.
     */
    private transient int calory;
    @DatabaseField(columnName=CN_IS_GROUP)
    private boolean isGroup;
    @DatabaseField(columnName=CN_IS_WEIGHT_UNIT)
    private boolean isWeightUnit;
    @DatabaseField(columnName=CN_QUANTITY_UNIT)
    private int quantityUnit;
    @DatabaseField(columnName=CN_SPEED)
    private float speed;
    /**
     * count has no DatabaseField and is not stored; it survives only through Java serialization.
     */
    private int count;
    public Exercise(){

    }

    /**
     * Missing keys fall back to the opt defaults: 0 for ints and longs, an empty string for name
     * and type, and NaN for met, which the float cast keeps as NaN. A missing update_time
     * therefore becomes Date(0), the epoch. isGroup, isWeightUnit, quantityUnit, speed and
     * add_timestamp are not read and keep their field defaults. A null json leaves every field at
     * its default.
     */
    public Exercise(JSONObject json) throws JSONException{
        if(json != null){
            setId(json.optInt("id"));
            setName(json.optString("name"));
            setStatus(json.optInt("status"));
            setMet((float) json.optDouble("met"));
            setType(json.optString("type"));
            setUpdate_time(new Date(json.optLong("update_time")));
            setUseDegree(json.optInt("useDegree"));
            // The add counter and the added flag are never taken from the JSON, so every parsed
            // entry starts at 0 and false.
            setAdd_count(0);
            setIsadd(false);
        }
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

    @Override
    public int getCalory() {
        return calory;
    }

    /**
     * Overrides a supertype setter. The value is lost on Java serialization because the field is
     * transient.
     */
    @Override
    public void setCalory(int calory) {
        this.calory = calory;
    }

    public long getAdd_timestamp() {
        return add_timestamp;
    }

    public void setAdd_timestamp(long add_timestamp) {
        this.add_timestamp = add_timestamp;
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


    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public boolean isWeightUnit() {
        return isWeightUnit;
    }

    public void setWeightUnit(boolean isWeightUnit) {
        this.isWeightUnit = isWeightUnit;
    }
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(int quantityUnit) {
        this.quantityUnit = quantityUnit;
    }
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
    /**
     * Prints the in-memory calory and count next to the stored columns, so logged output can show
     * values that are not in the table.
     */
    @Override
    public String toString() {
        return "Exercise{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", met=" + met +
                ", status=" + status +
                ", update_time=" + update_time +
                ", add_count=" + add_count +
                ", isadd=" + isadd +
                ", useDegree=" + useDegree +
                ", add_timestamp=" + add_timestamp +
                ", calory=" + calory +
                ", isGroup=" + isGroup +
                ", isWeightUnit=" + isWeightUnit +
                ", quantityUnit=" + quantityUnit +
                ", speed=" + speed +
                ", count=" + count +
                '}';
    }
}
