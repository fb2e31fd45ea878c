/*
 * Maps rows of the WeightChangeDoc table through ORMLite, each with a caller-supplied integer key,
 * a name, an index, a state, and weight and BMI texts. The accessors only read and write the
 * public fields, and toString prints every mapped column.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WeightChangeDoc")
public class WeightChangeDoc {
	public static final String ID_COLUMN = "Id";
	public static final String NAME_COLUMN = "Name";
	public static final String INDEX_COLUMN = "Index";
	public static final String STATE_COLUMN = "State";
	public static final String WEIGHT_TEXT_COLUMN = "WeightText";
	public static final String BMI_TEXT_COLUMN = "BmiText";

	/**
	 * With id = true rather than generatedId, ORMLite does not assign this key. The caller must
	 * set a unique value before create, and queryForId, update and delete look rows up by it.
	 */
	@DatabaseField(columnName = ID_COLUMN, id = true)
	public int id;

	@DatabaseField(columnName = NAME_COLUMN)
	public String name;

	@DatabaseField(columnName = INDEX_COLUMN)
	public int index;

	@DatabaseField(columnName = STATE_COLUMN)
	public int state; 

	@DatabaseField(columnName = WEIGHT_TEXT_COLUMN)
	public String weightText;

	@DatabaseField(columnName = BMI_TEXT_COLUMN)
	public String bmiText;

	public String getBmiText() {
		return bmiText;
	}

	public int getId() {
		return id;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public int getState() {
		return state;
	}

	public String getWeightText() {
		return weightText;
	}

	public void setBmiText(String bmiText) {
		this.bmiText = bmiText;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setWeightText(String weightText) {
		this.weightText = weightText;
	}
	

	/**
	 * String concatenation turns a null name or null text field into the word null instead of
	 * throwing.
	 */
	@Override
	public String toString() {
		return "WeightChangeDoc [id=" + id + ", name=" + name + ", index=" + index + ", state=" + state + ", weighttext=" + weightText + ", bmitext=" + bmiText + "]";
	}
}
