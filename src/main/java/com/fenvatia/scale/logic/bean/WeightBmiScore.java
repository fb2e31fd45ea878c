/*
 * Maps one row of the ORMLite table bmi_percent, pairing a sex and a BMI value with a percent. The
 * class only holds data through its getters and setters.
 */
package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * BMI百分比实体
 */
@DatabaseTable(tableName = "bmi_percent")
public class WeightBmiScore {
	public static final String SEX_COLUMN = "sex";
	public static final String BMI_COLUMN = "bmi";
	public static final String PERCENT_COLUMN = "percent";

	/**
	 * No id field is declared, so rows can be created and queried, but ORMLite's id-based update
	 * and delete don't apply.
	 */
	@DatabaseField(columnName = SEX_COLUMN)
	private int sex;
	@DatabaseField(columnName = BMI_COLUMN)
	private float bmi;
	@DatabaseField(columnName = PERCENT_COLUMN)
	private double percent;

	public float getBmi() {
		return bmi;
	}

	public double getPercent() {
		return percent;
	}

	public int getSex() {
		return sex;
	}

	public void setBmi(float bmi) {
		this.bmi = bmi;
	}

	public void setPercent(double percent) {
		this.percent = percent;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

}
