package com.fenvatia.scale.logic.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * 减肥文档
 */
@DatabaseTable(tableName = "document")
public class WeightDocument {

	/**
	 * Each row of table "document" holds one text for a sex and health value and for begin/end
	 * bands of age, BMI and fat. These strings are the persisted column names, so changing one
	 * stops existing rows from mapping.
	 */
	public static final String ID_COLUMN = "id";
	public static final String SEX_COLUMN = "sex";
	public static final String HEALTH_COLUMN = "health";
	public static final String BEGIN_AGE_COLUMN = "beginage";
	public static final String END_AGE_COLUMN = "endage";
	public static final String BEGIN_BMI_COLUMN = "beginbmi";
	public static final String END_BMI_COLUMN = "endbmi";
	public static final String BEGIN_FAT_COLUMN = "beginfat";
	public static final String END_FAT_COLUMN = "endfat";
	public static final String DOCUMENT_COLUMN = "document";
	public static final String UPDATE_TIME_COLUMN = "updateTime";

	/**
	 * id = true makes this the key without generating it. It must be set before the row is stored,
	 * and a second row with the same id collides with the first.
	 */
	@DatabaseField(columnName = ID_COLUMN, id = true)
	private int id;
	@DatabaseField(columnName = SEX_COLUMN)
	private int sex;
	@DatabaseField(columnName = HEALTH_COLUMN)
	private String health;
	@DatabaseField(columnName = BEGIN_AGE_COLUMN)
	private int beginage;
	@DatabaseField(columnName = END_AGE_COLUMN)
	private int endage;
	@DatabaseField(columnName = BEGIN_BMI_COLUMN)
	private float beginbmi;
	@DatabaseField(columnName = END_BMI_COLUMN)
	private float endbmi;
	@DatabaseField(columnName = BEGIN_FAT_COLUMN)
	private float beginfat;
	@DatabaseField(columnName = END_FAT_COLUMN)
	private float endfat;
	/**
	 * A newly built document starts with this field set rather than null, until setDocument or a
	 * database read replaces it.
	 */
	@DatabaseField(columnName = DOCUMENT_COLUMN)
	private String document = "";
	/**
	 * This column has no format attribute, unlike the date columns of WeightChart, so ORMLite's
	 * default Date storage applies.
	 */
	@DatabaseField(columnName = UPDATE_TIME_COLUMN)
	private Date updateTime;

	/**
	 * 起始年龄.
	 *
	 * @return the beginage
	 */
	public int getBeginage() {
		return beginage;
	}

	/**
	 * 起始BMI.
	 *
	 * @return the beginbmi
	 */
	public float getBeginbmi() {
		return beginbmi;
	}

	/**
	 * 起始脂肪.
	 *
	 * @return the beginfat
	 */
	public float getBeginfat() {
		return beginfat;
	}

	/**
	 * 获取文档.
	 *
	 * @return the document
	 */
	public String getDocument() {
		return document;
	}

	/**
	 * 结束年龄.
	 *
	 * @return the endage
	 */
	public int getEndage() {
		return endage;
	}

	/**
	 * 结束BMI.
	 *
	 * @return the endbmi
	 */
	public float getEndbmi() {
		return endbmi;
	}

	/**
	 * 结束脂肪.
	 *
	 * @return the endfat
	 */
	public float getEndfat() {
		return endfat;
	}

	/**
	 * 获取健康等级.
	 *
	 * @return the health
	 */
	public String getHealth() {
		return health;
	}

	/**
	 * 获取 id.
	 *
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * 获取性别.
	 *
	 * @return the sex
	 */
	public int getSex() {
		return sex;
	}

	/**
	 * 获取更新时间.
	 *
	 * @return the updateTime
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Sets 起始年龄.
	 *
	 * @param beginage the new beginage
	 */
	public void setBeginage(int beginage) {
		this.beginage = beginage;
	}

	/**
	 * Sets 起始BMI.
	 *
	 * @param beginbmi the new beginbmi
	 */
	public void setBeginbmi(float beginbmi) {
		this.beginbmi = beginbmi;
	}

	/**
	 * Sets 起始脂肪 .
	 *
	 * @param beginfat the new beginfat
	 */
	public void setBeginfat(float beginfat) {
		this.beginfat = beginfat;
	}

	/**
	 * Sets 文档数据 .
	 *
	 * @param document the new document
	 */
	public void setDocument(String document) {
		this.document = document;
	}

	/**
	 * Sets 结束年龄.
	 *
	 * @param endage the new endage
	 */
	public void setEndage(int endage) {
		this.endage = endage;
	}

	/**
	 * Sets 结束BMI.
	 *
	 * @param endbmi the new endbmi
	 */
	public void setEndbmi(float endbmi) {
		this.endbmi = endbmi;
	}

	/**
	 * Sets 结束脂肪.
	 *
	 * @param endfat the new endfat
	 */
	public void setEndfat(float endfat) {
		this.endfat = endfat;
	}

	/**
	 * Sets 健康等级描述.
	 *
	 * @param health the new 健康等级.
	 */
	public void setHealth(String health) {
		this.health = health;
	}

	/**
	 * Sets id .
	 *
	 * @param id the new id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Sets 性别.
	 *
	 * @param sex the new sex
	 */
	public void setSex(int sex) {
		this.sex = sex;
	}

	/**
	 * Sets 更新时间 .
	 *
	 * @param updateTime the new update time
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public String toString() {
		return "WeightDocument [id=" + id + ", sex=" + sex + ", health=" + health + ", beginage="
				+ beginage + ", endage=" + endage + ", beginbmi=" + beginbmi + ", endbmi=" + endbmi
				+ ", beginfat=" + beginfat + ", endfat=" + endfat + ", document=" + document
				+ ", updateTime=" + updateTime + "]";
	}

}
