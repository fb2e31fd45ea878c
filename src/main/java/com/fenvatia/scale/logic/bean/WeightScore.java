/*
 * Maps one row of the Score table through ORMLite. Each row describes a scoring band: a type, name
 * and sex, an age range, a height range, a data range and a weight range, together with a mark, a
 * sub-mark and two integer index/count columns. The public string constants carry the exact column
 * names, so query code elsewhere can name columns without retyping the literals. Every column is a
 * plain field behind a getter and setter pair, with no check that a range's start lies below its
 * end. toString renders every persisted field.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 称重得分表（数据表）
 */
@DatabaseTable(tableName = "Score")
public class WeightScore {

    /**
     * Each constant matches the columnName of one annotated field below, so changing a constant
     * changes the column the ORM reads and writes for that field.
     */
    public static final String ID = "Id";
    public static final String TYPE = "Type";
    public static final String NAME = "Name";
    public static final String SEX = "Sex";
    public static final String START_AGE = "StartAge";
    public static final String END_AGE = "EndAge";
    public static final String START_HEIGHT = "StartHeight";
    public static final String END_HEIGHT = "EndHeight";

    /**
     * The data and weight bounds are floats, unlike the integer age and height bounds, so
     * comparisons against them keep fractional values.
     */
    public static final String START_DATA = "StartData";
    public static final String END_DATA = "EndData";

    /**
     * The constant is named S_COUNT, but the column it holds is spelled Scount with a lowercase c;
     * queries should use the constants rather than guess the casing.
     */
    public static final String S_INDEX = "SIndex";
    public static final String S_COUNT = "Scount";

    public static final String START_WEIGHT = "StartWeight";
    public static final String END_WEIGHT = "EndWeight";

    public static final String MARK = "Mark";
    public static final String SUB_MARK = "SubMark";

    public static final String MARK_INDEX = "MarkIndex";

    /** 编号 */
    @DatabaseField(columnName = ID, id = true)
    private int id;

    /** 类别 */
    @DatabaseField(columnName = TYPE)
    private int type;
    /** 名称 */
    @DatabaseField(columnName = NAME)
    private String name;
    /** 性别 */
    @DatabaseField(columnName = SEX)
    private int sex;
    /** 起始年龄 */
    @DatabaseField(columnName = START_AGE)
    private int startAge;
    /** 结束年龄 */
    @DatabaseField(columnName = END_AGE)
    private int endAge;
    /** 起始身高 */
    @DatabaseField(columnName = START_HEIGHT)
    private int startHeight;
    /** 结束身高 */
    @DatabaseField(columnName = END_HEIGHT)
    private int endHeight;

    /** 数据范围起点 */
    @DatabaseField(columnName = START_DATA)
    private float startData;
    /** 数据范围终点 */
    @DatabaseField(columnName = END_DATA)
    private float endData;

    /**
     * Persisted integer in the SIndex column, with no range check here; WeightScoreJsonVo copies
     * it across verbatim.
     */
    @DatabaseField(columnName = S_INDEX)
    private int sIndex;
    /**
     * Persisted integer in the Scount column, read and written only through getScount and
     * setScount.
     */
    @DatabaseField(columnName = S_COUNT)
    private int scount;

    /** 体重起点 */
    @DatabaseField(columnName = START_WEIGHT)
    private float startWeight;
    /** 体重终点 */
    @DatabaseField(columnName = END_WEIGHT)
    private float endWeight;

    /** 得分 */
    @DatabaseField(columnName = MARK)
    private float mark;
    /**
     * Secondary score stored beside mark, as a float with the same precision.
     */
    @DatabaseField(columnName = SUB_MARK)
    private float subMark;

    /**
     * Integer stored in MarkIndex; like every numeric column, it stays 0 when a row is built in
     * code and never set.
     */
    @DatabaseField(columnName = MARK_INDEX)
    private int markIndex;

    /**
     * 设置编号。
     * 
     * @param id 编号
     */
    public void setId(int id) {
        // The id column is declared as the ORM primary key without generation, so the caller must
        // assign a distinct value before the row is created.
        this.id = id;
    }

    /**
     * 获得编号。
     * 
     * @return 编号
     */
    public int getId() {
        return id;
    }

    /**
     * 设置类别。
     * 
     * @param type 类别
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 获得类别。
     * 
     * @return 类别
     */
    public int getType() {
        return type;
    }

    /**
     * 设置名称。
     * 
     * @param name 名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获得名称。
     * 
     * @return 名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置性别。
     * 
     * @param sex 性别
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 获得性别。
     * 
     * @return 性别
     */
    public int getSex() {
        return sex;
    }

    /**
     * 设置起始年龄。
     * 
     * @param startAge 起始年龄
     */
    public void setStartAge(int startAge) {
        this.startAge = startAge;
    }

    /**
     * 获得起始年龄。
     * 
     * @return 起始年龄
     */
    public int getStartAge() {
        return startAge;
    }

    /**
     * 设置结束年龄。
     * 
     * @param endAge 结束年龄
     */
    public void setEndAge(int endAge) {
        this.endAge = endAge;
    }

    /**
     * 获得结束年龄。
     * 
     * @return 结束年龄
     */
    public int getEndAge() {
        return endAge;
    }

    /**
     * 设置起始身高。
     * 
     * @param startHeight 起始身高
     */
    public void setStartHeight(int startHeight) {
        this.startHeight = startHeight;
    }

    /**
     * 获得起始身高。
     * 
     * @return 起始身高
     */
    public int getStartHeight() {
        return startHeight;
    }

    /**
     * 设置结束身高。
     * 
     * @param endHeight 结束身高
     */
    public void setEndHeight(int endHeight) {
        this.endHeight = endHeight;
    }

    /**
     * 获得结束身高。
     * 
     * @return 结束身高
     */
    public int getEndHeight() {
        return endHeight;
    }

    /**
     * 设置数据范围起点。
     * 
     * @param startData 数据范围起点
     */
    public void setStartData(float startData) {
        this.startData = startData;
    }

    /**
     * 获得数据范围起点。
     * 
     * @return 数据范围起点
     */
    public float getStartData() {
        return startData;
    }

    /**
     * 设置数据范围终点。
     * 
     * @param endData 数据范围终点
     */
    public void setEndData(float endData) {
        this.endData = endData;
    }

    /**
     * 获得数据范围终点。
     * 
     * @return 数据范围终点
     */
    public float getEndData() {
        return endData;
    }

    /**
     * These accessors use a capital I (setSIndex, getSIndex), while WeightScoreJsonVo spells its
     * pair getSindex and setSindex, so a rename on one side must be matched on the other.
     */
    public void setSIndex(int sIndex) {
        this.sIndex = sIndex;
    }

    public int getSIndex() {
        return sIndex;
    }

    public void setScount(int scount) {
        this.scount = scount;
    }

    public int getScount() {
        return scount;
    }

    /**
     * 设置体重起点。
     * 
     * @param startWeight 体重起点
     */
    public void setStartWeight(float startWeight) {
        this.startWeight = startWeight;
    }

    /**
     * 获得体重起点。
     * 
     * @return 体重起点
     */
    public float getStartWeight() {
        return startWeight;
    }

    /**
     * 设置体重终点。
     * 
     * @param endWeight 体重终点
     */
    public void setEndWeight(float endWeight) {
        this.endWeight = endWeight;
    }

    /**
     * 获得体重终点。
     * 
     * @return 体重终点
     */
    public float getEndWeight() {
        return endWeight;
    }

    /**
     * 设置得分。
     * 
     * @param mark 得分
     */
    public void setMark(float mark) {
        this.mark = mark;
    }

    /**
     * 获得得分。
     * 
     * @return 得分
     */
    public float getMark() {
        return mark;
    }

    public void setSubMark(float subMark) {
        this.subMark = subMark;
    }

    public float getSubMark() {
        return subMark;
    }

    public void setMarkIndex(int markIndex) {
        this.markIndex = markIndex;
    }

    public int getMarkIndex() {
        return markIndex;
    }
    
    /**
     * Lists all seventeen persisted fields in declaration order with column-style labels; an unset
     * name prints as the text null.
     */
    @Override
    public String toString() {
        return "WeightScore [Id=" + id + ", Type=" + type + ", Name=" + name
                + ", Sex=" + sex + ", StartAge=" + startAge + ", EndAge="
                + endAge + ", StartHeight=" + startHeight + ", EndHeight="
                + endHeight + ", StartData=" + startData + ", EndData="
                + endData + ", SIndex=" + sIndex + ", Scount=" + scount
                + ", StartWeight=" + startWeight + ", EndWeight=" + endWeight
                + ", Mark=" + mark + ", SubMark=" + subMark + ", MarkIndex="
                + markIndex + "]";
    }
}
