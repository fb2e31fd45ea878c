/*
 * Holds one row of the Standard table as an ORMLite entity: a type, name and sex code, age and
 * height spans, start and end data and weight values, an index and count, and short and long
 * description texts. The Id key is supplied by the caller, since the field uses id = true rather
 * than a generated id. Getters and setters only read and write the public fields that ORMLite
 * fills from the columns named by the constants, and toString prints them all.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * <h2>Description:</h2><br>
 * 体重标准PO
 */
@DatabaseTable(tableName = "Standard")
public class WeightStandard {
	
	/** Id. ID主键 */
	public static final String ID_COLUMN = "Id";
	
	/** Type. (int)	类型 */
	public static final String TYPE_COLUMN = "Type";
	
	/** Name. (String)	名称 */
	public static final String NAME_COLUMN = "Name";
	
	/** Sex. (int)	性别 */
	public static final String SEX_COLUMN = "Sex";
	
	/** StartAge. (int)	起始年龄 */
	public static final String START_AGE_COLUMN = "StartAge";
	
	/** EndAge. (int)	结束年龄 */
	public static final String END_AGE_COLUMN = "EndAge";
	
	/** StartHeight. (int) 起始身高 */
	public static final String START_HEIGHT_COLUMN = "StartHeight";
	
	/** EndHeight. (int)	结束身高 */
	public static final String END_HEIGHT_COLUMN = "EndHeight";
	
	/** StartData. (float) 起始数据 */
	public static final String START_DATA_COLUMN = "StartData";
	
	/** EndData. (float)  结束数据 */
	public static final String END_DATA_COLUMN = "EndData";
	
	/** Index. (int)	索引 */
	public static final String INDEX_COLUMN = "Index";
	
	/** Count. (int)	数量 */
	public static final String COUNT_COLUMN = "Count";
	
	/** StartWeight. (float)	起始体重 */
	public static final String START_WEIGHT_COLUMN = "StartWeight";
	
	/** EndWeight. (float)	结束体重 */
	public static final String END_WEIGHT_COLUMN = "EndWeight";
	
	/** BriefText. (String)	简要描述 */
	public static final String BRIEF_TEXT_COLUMN = "BriefText";
	
	/** LongText. (String)	详细描述 */
	public static final String LONG_TEXT_COLUMN = "LongText";
	
	/** Id. ID主键 */
	@DatabaseField(columnName = ID_COLUMN, id = true)
	public int id;
	
	
	/** Type. (int)	类型 */
	@DatabaseField(columnName = TYPE_COLUMN)
	public int type;
	
	/** Name. (String)	名称 */
	@DatabaseField(columnName = NAME_COLUMN)
	public String name;
	
	/** Sex. (int)	性别 */
	@DatabaseField(columnName = SEX_COLUMN)
	public int sex;
	
	/** StartAge. (int)	起始年龄 */
	@DatabaseField(columnName = START_AGE_COLUMN)
	public int startAge;
	
	/** EndAge. (int)	结束年龄 */
	@DatabaseField(columnName = END_AGE_COLUMN)
	public int endAge;
	
	/** StartHeight. (int) 起始身高 */
	@DatabaseField(columnName = START_HEIGHT_COLUMN)
	public int startHeight;
	
	/** EndHeight. (int)	结束身高 */
	@DatabaseField(columnName = END_HEIGHT_COLUMN)
	public int endHeight;
	
	/** StartData. (float) 起始数据 */
	@DatabaseField(columnName = START_DATA_COLUMN)
	public float startData;
	
	/** EndData. (float)  结束数据 */
	@DatabaseField(columnName = END_DATA_COLUMN)
	public float endData;
	
	/** Index. (int)	索引 */
	@DatabaseField(columnName = INDEX_COLUMN)
	public int index;
	
	/** Count. (int)	数量 */
	@DatabaseField(columnName = COUNT_COLUMN)
	public int count;
	
	/** StartWeight. (float)	起始体重 */
	@DatabaseField(columnName = START_WEIGHT_COLUMN)
	public float startWeight;
	
	/** EndWeight. (float)	结束体重 */
	@DatabaseField(columnName = END_WEIGHT_COLUMN)
	public float endWeight;
	
	/** BriefText. (String)	简要描述 */
	@DatabaseField(columnName = BRIEF_TEXT_COLUMN)
	public String briefText;
	
	/** LongText. (String)	详细描述 */
	@DatabaseField(columnName = LONG_TEXT_COLUMN)
	public String longText;

	/**
	 * Returns the BriefText column value, which is null when the column holds SQL NULL, because
	 * the field declares no default; getLongText behaves the same way.
	 */
	public String getBriefText() {
		return briefText;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Together with getStartAge this gives the row's age span exactly as stored; the class itself
	 * enforces no order between the two ends.
	 */
	public int getEndAge() {
		return endAge;
	}

	/**
	 * StartData and EndData are floats, so any comparison against them carries float precision
	 * rather than the decimal value written to the column.
	 */
	public float getEndData() {
		return endData;
	}

	/**
	 * The height span is held as two ints, so fractional heights cannot be stored in these
	 * columns.
	 */
	public int getEndHeight() {
		return endHeight;
	}

	public float getEndWeight() {
		return endWeight;
	}

	/**
	 * Key read from the Id column. Because of id = true, ORMLite uses it for queryForId, update
	 * and delete and never fills it on create.
	 */
	public int getId() {
		return id;
	}

	public int getIndex() {
		return index;
	}

	public String getLongText() {
		return longText;
	}

	public String getName() {
		return name;
	}

	public int getSex() {
		return sex;
	}

	public int getStartAge() {
		return startAge;
	}

	public float getStartData() {
		return startData;
	}

	public int getStartHeight() {
		return startHeight;
	}

	public float getStartWeight() {
		return startWeight;
	}

	public int getType() {
		return type;
	}

	/**
	 * Setters store values as given with no range check, so a start greater than its end is kept
	 * unchanged.
	 */
	public void setBriefText(String briefText) {
		this.briefText = briefText;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setEndAge(int endAge) {
		this.endAge = endAge;
	}

	public void setEndData(float endData) {
		this.endData = endData;
	}

	public void setEndHeight(int endHeight) {
		this.endHeight = endHeight;
	}

	public void setEndWeight(float endWeight) {
		this.endWeight = endWeight;
	}

	/**
	 * Changing the id of a loaded object makes a later ORMLite update target the row with the new
	 * key, not the row it was read from.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLongText(String longText) {
		this.longText = longText;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setStartAge(int startAge) {
		this.startAge = startAge;
	}

	public void setStartData(float startData) {
		this.startData = startData;
	}

	public void setStartHeight(int startHeight) {
		this.startHeight = startHeight;
	}

	public void setStartWeight(float startWeight) {
		this.startWeight = startWeight;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Concatenates every mapped field, including both description texts in full; null strings
	 * appear as the word null.
	 */
	@Override
	public String toString() {
		return "WeightStandard [id=" + id + ", type=" + type + ", name="
				+ name + ", sex=" + sex + ", startAge=" + startAge
				+ ", endAge=" + endAge + ", startHeight=" + startHeight
				+ ", endHeight=" + endHeight + ", startData=" + startData
				+ ", endData=" + endData + ", index=" + index + ", count="
				+ count + ", startWeight=" + startWeight + ", endWeight="
				+ endWeight + ", briefText=" + briefText + ", longText="
				+ longText + "]";
	}

}
