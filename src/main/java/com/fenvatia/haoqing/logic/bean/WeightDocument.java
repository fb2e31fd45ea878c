/*
 * Maps one row of an ORMLite table named document, holding a document text and an update time.
 * Each row also records the sex, a health value and begin/end bounds for age, BMI and fat. The
 * fields are public and are also exposed through getters and setters that store and return values
 * unchanged.
 */
package com.fenvatia.haoqing.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "document")
public class WeightDocument {

	public static final String COLUMN_ID = "id";
	public static final String COLUMN_SEX = "sex";
	public static final String COLUMN_HEALTH = "health";
	public static final String COLUMN_BEGIN_AGE = "beginage";
	public static final String COLUMN_END_AGE = "endage";
	public static final String COLUMN_BEGIN_BMI = "beginbmi";
	public static final String COLUMN_END_BMI = "endbmi";
	public static final String COLUMN_BEGIN_FAT = "beginfat";
	public static final String COLUMN_END_FAT = "endfat";
	public static final String COLUMN_DOCUMENT = "document";
	public static final String COLUMN_UPDATE_TIME = "updateTime";

	/**
	 * id = true makes this the primary key without generating it, so the caller must set a
	 * distinct id before creating the row; a second row with the same id conflicts on the key.
	 */
	@DatabaseField(columnName = COLUMN_ID, id = true)
	public int id;

	@DatabaseField(columnName = COLUMN_SEX)
	public int sex;
	
	@DatabaseField(columnName = COLUMN_HEALTH)
	public String health;

	@DatabaseField(columnName = COLUMN_BEGIN_AGE)
	public int beginage;

	@DatabaseField(columnName = COLUMN_END_AGE)
	public int endage;

	@DatabaseField(columnName = COLUMN_BEGIN_BMI)
	public float beginbmi;

	@DatabaseField(columnName = COLUMN_END_BMI)
	public float endbmi;

	@DatabaseField(columnName = COLUMN_BEGIN_FAT)
	public float beginfat;

	@DatabaseField(columnName = COLUMN_END_FAT)
	public float endfat;

	/**
	 * A new instance starts with an empty string, so getDocument returns non-null until a caller
	 * sets null or a loaded row holds null in this column.
	 */
	@DatabaseField(columnName = COLUMN_DOCUMENT)
	public String document = "";

	@DatabaseField(columnName = COLUMN_UPDATE_TIME)
	public Date updateTime;

	/**
	 * ORMLite uses this no-arg constructor to build instances when reading rows.
	 */
	public WeightDocument() {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getHealth() {
		return health;
	}

	public void setHealth(String health) {
		this.health = health;
	}

	public int getBeginage() {
		return beginage;
	}

	public void setBeginage(int beginage) {
		this.beginage = beginage;
	}

	public int getEndage() {
		return endage;
	}

	public void setEndage(int endage) {
		this.endage = endage;
	}

	public float getBeginbmi() {
		return beginbmi;
	}

	public void setBeginbmi(float beginbmi) {
		this.beginbmi = beginbmi;
	}

	public float getEndbmi() {
		return endbmi;
	}

	public void setEndbmi(float endbmi) {
		this.endbmi = endbmi;
	}

	public float getBeginfat() {
		return beginfat;
	}

	public void setBeginfat(float beginfat) {
		this.beginfat = beginfat;
	}

	public float getEndfat() {
		return endfat;
	}

	public void setEndfat(float endfat) {
		this.endfat = endfat;
	}

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Prints every column, including the full document text.
	 */
	@Override
	public String toString() {
		return "WeightDocument [id=" + id + ", sex=" + sex + ", health="
				+ health + ", beginage=" + beginage + ", endage=" + endage
				+ ", beginbmi=" + beginbmi + ", endbmi=" + endbmi
				+ ", beginfat=" + beginfat + ", endfat=" + endfat
				+ ", document=" + document + ", updateTime=" + updateTime + "]";
	}
	

}
