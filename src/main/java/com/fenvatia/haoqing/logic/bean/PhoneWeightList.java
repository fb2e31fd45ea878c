/*
 * Maps a phone's name, model and weight to a row of the ORMLite table PhoneWeightList, with plain
 * accessors and a toString that lists all three.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "PhoneWeightList")
public class PhoneWeightList {
	public static final String COLUMN_PHONE_NAME = "phone_name";
	public static final String COLUMN_PHONE_MODEL = "phone_model";
	public static final String COLUMN_PHONE_WEIGHT = "phone_weight";
	/**
	 * No field is declared as an id, so ORMLite's id-based DAO calls such as queryForId have no
	 * key for this table, and lookups have to filter on these columns.
	 */
	@DatabaseField(columnName = COLUMN_PHONE_NAME)
	public String phoneName;
	
	@DatabaseField(columnName = COLUMN_PHONE_MODEL)
	public String phoneModel;
	
	@DatabaseField(columnName = COLUMN_PHONE_WEIGHT)
	public float phoneWeight;

	public String getPhoneModel() {
		return phoneModel;
	}

	public String getPhoneName() {
		return phoneName;
	}

	public float getPhoneWeight() {
		return phoneWeight;
	}

	public void setPhoneModel(String phoneModel) {
		this.phoneModel = phoneModel;
	}

	public void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}

	public void setPhoneWeight(float phoneWeight) {
		this.phoneWeight = phoneWeight;
	}

	@Override
	public String toString() {
		return "PhoneWeightList [phoneName=" + phoneName + ", phoneModel="
				+ phoneModel + ", phoneWeight=" + phoneWeight + "]";
	}
	

}
