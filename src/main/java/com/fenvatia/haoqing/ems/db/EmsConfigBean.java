/*
 * Describes one stored EMS configuration row for a user: pulse timing, state, duration, mode,
 * type, strength and default-strength settings. ORMLite persists it in table_69 under the short
 * column-name constants. The SQL in EmsConfigModelDao filters on c_02 for the user and c_09 for
 * the type, so those strings must change together with the constants. Per-part strengths exist
 * twice: exactStrengthJson is stored, while exactConfig is a list that fastjson maps under the key
 * exactConfig but that has no database column.
 */
package com.fenvatia.haoqing.ems.db;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "table_69")
public class EmsConfigBean implements Serializable, Cloneable {

    /**
     * The raw SQL in EmsConfigModelDao uses these column values directly, so renaming one here
     * without editing those query strings breaks the queries.
     */
    public static final String C_ID = "c_01";
    public static final String C_USER_ID = "c_02";
    public static final String C_PULSE_INTERVAL = "c_04";
    public static final String C_PULSE_TIME = "c_05";
    public static final String C_STATE = "c_06";
    /**
     * c_07 stores the duration field and c_08 stores mode, so the column names and field names
     * differ.
     */
    public static final String C_TRANINGTIME = "c_07";
    public static final String C_TRANINGMODEL = "c_08";
    /**
     * c_09 holds the type field, which queryByUserIdAndType filters on.
     */
    public static final String C_PMODEL = "c_09";
    public static final String C_PULSE_STRENGTH = "c_10";
    public static final String C_CONFIGID = "c_11";
    public static final String C_ISEXTRA = "c_12";
    public static final String C_CONFIGJSON = "c_13";
    public static final String C_DEFAULT_STRENGTH = "c_14";
    public static final String C_IS_LAST_STRENGTH = "c_15";

    /**
     * ORMLite assigns this key on insert, so a bean built in code holds 0 until it is created in
     * the table.
     */
    @DatabaseField(generatedId = true, columnName = C_ID)
    private int id;

    /**
     * 用户ID
     */
    @DatabaseField(defaultValue = "0", columnName = C_USER_ID)
    private int userId;

    /**
     * ems配置ID
     */
    @DatabaseField(columnName = C_CONFIGID)
    int configId;

    /*
     * 脉冲间隔
     * */
    @DatabaseField(columnName = C_PULSE_INTERVAL)
    int pulseInterval;

    /**
     * 脉冲时间
     */
    @DatabaseField(columnName = C_PULSE_TIME)
    int pulseTime;

    /**
     * 状态
     */
    @DatabaseField(columnName = C_STATE)
    private int state;

    /**
     * 时间
     */
    @DatabaseField(columnName = C_TRANINGTIME)
    int duration;

    /**
     * 模式
     */
    @DatabaseField(columnName = C_TRANINGMODEL)
    int mode;

    /**
     * 类型
     */
    @DatabaseField(columnName = C_PMODEL)
    int type;

    /**
     * 强度
     */
    @DatabaseField(columnName = C_PULSE_STRENGTH)
    int strength;

    /**
     * 是否精确配置
     */
    @DatabaseField(columnName = C_ISEXTRA)
    int isExact;

    /**
     * 精确配置json
     */
    @DatabaseField(columnName = C_CONFIGJSON)
    String exactStrengthJson;

    /**
     * This field has no DatabaseField annotation, so ORMLite does not persist it and only
     * exactStrengthJson reaches the table. Nothing in this class converts between the two forms.
     */
    @JSONField(name = "exactConfig")
    List<StrengthConfig> exactConfig;

    /**
     * 默认强度
     */
    @DatabaseField(columnName = C_DEFAULT_STRENGTH)
    int defaultStrength;

    /**
     * 是否使用上次强度
     */
    @DatabaseField(columnName = C_IS_LAST_STRENGTH)
    int isDefaultLastStrength;

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getPulseInterval() {
        return pulseInterval;
    }

    public void setPulseInterval(int pulseInterval) {
        this.pulseInterval = pulseInterval;
    }

    public int getPulseTime() {
        return pulseTime;
    }

    public void setPulseTime(int pulseTime) {
        this.pulseTime = pulseTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public List<StrengthConfig> getExactConfig() {
        return exactConfig;
    }

    public void setExactConfig(List<StrengthConfig> exactConfig) {
        this.exactConfig = exactConfig;
    }

    public int getIsExact() {
        return isExact;
    }

    public void setIsExact(int isExact) {
        this.isExact = isExact;
    }

    public String getExactStrengthJson() {
        return exactStrengthJson;
    }

    public void setExactStrengthJson(String exactStrengthJson) {
        this.exactStrengthJson = exactStrengthJson;
    }

    public int getDefaultStrength() {
        return defaultStrength;
    }

    public void setDefaultStrength(int defaultStrength) {
        this.defaultStrength = defaultStrength;
    }

    public int getIsDefaultLastStrength() {
        return isDefaultLastStrength;
    }

    public void setIsDefaultLastStrength(int isDefaultLastStrength) {
        this.isDefaultLastStrength = isDefaultLastStrength;
    }

    /**
     * Includes every field, showing both the stored JSON and the in-memory exactConfig list.
     */
    @Override
    public String toString() {
        return "EmsConfigBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", configId=" + configId +
                ", pulseInterval=" + pulseInterval +
                ", pulseTime=" + pulseTime +
                ", state=" + state +
                ", duration=" + duration +
                ", mode=" + mode +
                ", type=" + type +
                ", strength=" + strength +
                ", isExact=" + isExact +
                ", exactStrengthJson='" + exactStrengthJson + '\'' +
                ", exactConfig=" + exactConfig +
                ", defaultStrength=" + defaultStrength +
                ", isDefaultLastStrength=" + isDefaultLastStrength +
                '}';
    }

    /**
     * Shorter debug string covering only timing, state, duration, mode and type. The labels for
     * state, mode and type are written in Chinese.
     */
    public String toString1() {
        return "EmsConfigBean{" +
                ", pulseInterval=" + pulseInterval +
                ", pulseTime=" + pulseTime +
                ", 状态 =" + state +
                ", duration=" + duration +
                ", 模式 =" + mode +
                ", 绑腿类型 =" + type +
                '}';
    }

    /**
     * Object.clone copies fields shallowly, so the exactConfig list and its StrengthConfig items
     * are shared with the copy. Editing them through either bean changes both. Because the class
     * implements Cloneable, super.clone does not throw here.
     */
    @Override
    public EmsConfigBean clone() throws CloneNotSupportedException {
        return (EmsConfigBean) super.clone();
    }

    /**
     * One named strength entry with a subtype and an integer value. It is Serializable so that
     * Java serialization of the enclosing bean can include the exactConfig list.
     */
    public static class StrengthConfig implements Serializable {
        private String name;
        private int subType;
        private int value;

        public String getName() {
            return name;
        }

        public int getSubType() {
            return subType;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "StrengthConfig{" +
                    "name='" + name + '\'' +
                    ", subType=" + subType +
                    ", value=" + value +
                    '}';
        }
    }
}
