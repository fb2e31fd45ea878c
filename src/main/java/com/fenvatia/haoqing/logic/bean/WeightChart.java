/*
 * Maps one stored body-measurement record to an ORMLite table, holding weight and composition
 * values together with calendar numbers derived from its creation time. The full-value constructor
 * and the WeightInfo constructor fill the measurements and compute dateNum, numYear, numQuarter,
 * numMonth, numWeek and numDay from createTime through DateUtils2. toWeightInfo copies the
 * measurements back the other way. Several setters recompute calendar numbers from createTime, so
 * createTime has to be set before them for that to take effect. Records sort by dateNum through
 * compareTo.
 */
package com.fenvatia.haoqing.logic.bean;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.EnumDateFormatter;

import app.date.DateUtils2;
import app.date.NumberUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * The table and column names are short codes, so the constants below are the only mapping between
 * fields and stored columns.
 */
@DatabaseTable(tableName = "table_12")
public class WeightChart implements Serializable,Comparable<WeightChart> {

	/**
	 * Pinned so Java serialization does not derive an ID from the class shape; changing it makes
	 * earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 6517634294595335400L;

	/**
	 * The column-name constants let queries use the same strings as the field annotations. Several
	 * annotations repeat the literal instead (c_07, c_18, c_19, c_21, c_22, c_24, c_25), so
	 * renaming one of those columns means changing both places.
	 */
	public static final String CN_ID = "id";
	public static final String CN_USER_ID = "c_01";
	public static final String CN_WCHART_ID = "c_02";
	public static final String CN_WEIGHT_INFO_ID = "c_03";
	public static final String CN_WEIGHT_ID = "c_00";
	public static final String CN_WEIGHT = "c_04";
	public static final String CN_INDEX = "c_05";
	public static final String CN_BMI = "c_07";
	public static final String CN_FAT = "c_06";
	public static final String CN_BONE = "c_20";
	public static final String CN_MUSCLE = "c_21";
	public static final String CN_WATER = "c_23";
	/**
	 * This is a different column from CN_VISCERALFAT: c_22 backs visceraFat, whose accessors are
	 * deprecated, while c_30 backs visFat.
	 */
	public static final String CN_VISCERAFAT = "c_22";

	public static final String CN_KCAL = "c_24";

	public static final String CN_NUMYEAR = "c_08";
	public static final String CN_NUMQUARTE = "c_09";
	public static final String CN_NUMMONTH = "c_10";
	public static final String CN_NUMWEEK = "c_11";
	public static final String CN_NUMDAY = "c_12";
	public static final String CN_DATENUM = "c_13";

	public static final String CN_SOMA_AGE = "c_25";
	public static final String CN_BMR = "c_19";
	public static final String CN_RESISTANCE = "c_18";
	public static final String CN_DELETE = "c_16";
	public static final String CN_SYNC_CLOUD = "c_17";
	public static final String CN_CREATETIME = "c_14";
	public static final String CN_SYNCTIME = "c_15";
	public static final String CN_SYNC_TYPE = "c_26";
	public static final String CN_DATA_SOURCE = "c_27";
	public static final String CN_DEVICE_VERSION = "c_28";

	public static final String CN_PROTEIN = "c_29";
	public static final String CN_VISCERALFAT = "c_30";
	public static final String CN_USER_HEIGHT = "c_31";
	public static final String CN_USER_AGE = "c_32";
	public static final String CN_HEART_RATE = "c_33";

	/**
	 * Boxed so it can be null before insert; ORMLite fills it when the row is created because
	 * generatedId is set. getId unboxes it, so calling getId while it is still null throws
	 * NullPointerException.
	 */
	@DatabaseField(generatedId = true, columnName = CN_ID)
	private Long id;

	@DatabaseField(columnName = CN_USER_ID, defaultValue = "0")
	private int userId;

	/**
	 * Set only by the full-value constructor or setwChartId; the WeightInfo constructor forces
	 * this and the two ids below to 0.
	 */
	@DatabaseField(columnName = CN_WCHART_ID, defaultValue = "0")
	private long wChartId = 0;

	@DatabaseField(columnName = CN_WEIGHT_INFO_ID, defaultValue = "0")
	private long weightInfoId;

	@DatabaseField(columnName = CN_WEIGHT_ID, defaultValue = "0")
	private long weightId;

	// 指数
	@DatabaseField(columnName = CN_INDEX, defaultValue = "0.0")
	private float index = 0.0f;

	// 体重
	@DatabaseField(columnName = CN_WEIGHT, defaultValue = "0.0")
	private float weight = 0.0f;

	// 阻抗
	@DatabaseField(columnName = "c_18", defaultValue = "0")
	private int resistance;

	// BMI
	@DatabaseField(columnName = "c_07", defaultValue = "0.0")
	private float bmi = 0.0f;

	// BMR
	@DatabaseField(columnName = "c_19", defaultValue = "0.0")
	private float bmr = 0.0f;

	// 脂肪
	@DatabaseField(columnName = CN_FAT, defaultValue = "0.0")
	private float fat = 0.0f;

	// 骨量
	@DatabaseField(columnName = CN_BONE, defaultValue = "0.0")
	private float bone = 0.0f;

	// 肌肉
	@DatabaseField(columnName = "c_21", defaultValue = "0.0")
	private float muscle = 0.0f;

	// 内脏脂肪
	@DatabaseField(columnName = "c_22", defaultValue = "0")
	private int visceraFat;

	// 水分
	@DatabaseField(columnName = CN_WATER, defaultValue = "0.0")
	private float water = 0.0f;

	// 基础代谢
	@DatabaseField(columnName = "c_24", defaultValue = "0")
	private int kcal;

	// 身体年龄
	@DatabaseField(columnName = "c_25", defaultValue = "0")
	private int somaAge;

	/**
	 * numYear through numDay are stored as separate columns next to createTime and are filled by
	 * the constructors or by the setters below that treat 0 as a request to derive.
	 */
	@DatabaseField(columnName = CN_NUMYEAR, defaultValue = "0")
	private int numYear = 0;

	// 一年里的第几个季度
	@DatabaseField(columnName = CN_NUMQUARTE, defaultValue = "0")
	private short numQuarter = 0;

	// 一年里的第几个月
	@DatabaseField(columnName = CN_NUMMONTH, defaultValue = "0")
	private short numMonth = 0;

	// 一年里的第几个星期
	@DatabaseField(columnName = CN_NUMWEEK, defaultValue = "0")
	private short numWeek = 0;

	// 当月的第几天
	@DatabaseField(columnName = CN_NUMDAY, defaultValue = "0")
	private short numDay = 0;

	// 天的序号，时间排序的依据，最小单位是（天）
	@DatabaseField(columnName = CN_DATENUM, defaultValue = "0")
	private int dateNum = 0;

	// 数据创建时间
	@DatabaseField(columnName = CN_CREATETIME, format = "yyyy-MM-dd HH:mm:ss")
	private Date createTime;

	// 同步时间
	@DatabaseField(columnName = CN_SYNCTIME, format = "yyyy-MM-dd HH:mm:ss")
	private Date syncTime = DateUtils2.defaultDate();

	// 是否被删除
	@DatabaseField(columnName = CN_DELETE, defaultValue = "0")
	private boolean deleted = false;

	// 是否与云同步
	@DatabaseField(columnName = CN_SYNC_CLOUD, defaultValue = "0")
	private boolean syncCloud = false;

	/**
	 * Stored as given; nothing in this class derives it, and neither toWeightInfo nor the
	 * WeightInfo constructor carries it.
	 */
	@DatabaseField(columnName = CN_SYNC_TYPE, defaultValue = "0")
	private byte syncType = 0;

	// 设备固件版本
	@DatabaseField(columnName = CN_DEVICE_VERSION, defaultValue = "")
	private String deviceVer;


	//蛋白质
	@DatabaseField(columnName = CN_PROTEIN, defaultValue = "0.0")
	private float protein = 0.0f;


	//  内脏脂肪
	@DatabaseField(columnName = CN_VISCERALFAT, defaultValue = "0")
	private int visFat ;

	//用户身高
	@DatabaseField(columnName = CN_USER_HEIGHT, defaultValue = "0")
	protected int userHeight = 0;

	//用户年龄
	@DatabaseField(columnName = CN_USER_AGE, defaultValue = "0")
	protected int userAge = 0;

	//心率
	@DatabaseField(columnName = CN_HEART_RATE, defaultValue = "0")
	protected int heartRate=0;
	
	/**
	 * 数据来源
	 * **/
	@DatabaseField(columnName = CN_DATA_SOURCE, defaultValue = "0")
	private short dataSource;

	/**
	 * ORMLite uses this no-arg constructor to build instances when reading rows; every field keeps
	 * its declared initial value until populated.
	 */
	public WeightChart() {
	}
	
	

	/**
	 * 构造函数
	 */
	public WeightChart(long id, int userId, long weightId, float weight,
			float fat, float bmi, int numYear, short numQuarter,
			short numMonth, short numWeek, short numDay, int dateNum,
			Date createtime, Date syncTime) {
		// The calendar numbers come from the caller rather than from createtime, so nothing checks
		// that they agree. wChartId, weightInfoId and every measurement other than weight, fat and
		// bmi keep their initial values.
		super();
		this.id = id;
		this.deleted = false;

		this.userId = userId;
		this.weightId = weightId;
		this.weight = weight;
		this.fat = fat;

		this.bmi = bmi;
		this.numYear = numYear;
		this.numQuarter = numQuarter;
		this.numMonth = numMonth;
		this.numWeek = numWeek;
		this.numDay = numDay;
		this.dateNum = dateNum;
		this.createTime = createtime;
		this.syncTime = syncTime;

	}

	/**
	 * No constructor sets dataSource, so it stays 0 unless setDataSource is called, and
	 * toWeightInfo does not carry it.
	 */
	public short getDataSource() {
		return dataSource;
	}

	/**
	 * 数据来源
	 * **/
	public void setDataSource(short mDataSource) {
		this.dataSource = mDataSource;
	}

	/**
	 * Builds a record from raw measurements, with createTime as the only source for all six
	 * calendar numbers. protein, visFat and dataSource are not parameters and stay 0.
	 */
	public WeightChart(int userId, long wChartId, long weightInfoId, long weightId, float weight, int resistance, float bmi, float bmr, float fat, float bone,
			float muscle, int visceraFat, float water, int kcal, int somaAge, Date createTime, String deviceVersion, int userHeight, int userAge, int heartRate) {
		super();
		this.userId = userId;
		this.wChartId = wChartId;
		this.weightInfoId = weightInfoId;
		this.weightId = weightId;
		this.weight = weight;
		this.resistance = resistance;
		this.bmi = bmi;
		this.bmr = bmr;
		this.fat = fat;
		this.bone = bone;
		this.muscle = muscle;
		this.visceraFat = visceraFat;
		this.water = water;
		this.kcal = kcal;
		this.somaAge = somaAge;
		this.createTime = createTime;

		// dateNum is the day-level key that compareTo sorts by, so it must come from the same
		// createTime as the other calendar fields.
		this.dateNum = DateUtils2.formatAsInt(this.createTime, EnumDateFormatter.DATE_NUM);
		this.numYear = DateUtils2.formatAsInt(this.createTime, EnumDateFormatter.DATE_YEAR_NUM);
		this.numQuarter = DateUtils2.getSeason(this.createTime);
		// Short.valueOf parses the formatted text, so the month and day formats must produce plain
		// digits within short range; otherwise a NumberFormatException is thrown.
		this.numMonth = Short.valueOf(DateUtils2.format2(this.createTime, EnumDateFormatter.DATE_MOTH_NUM));

		this.numWeek = DateUtils2.getWeekdayIso(this.createTime);
		this.numDay = Short.valueOf(DateUtils2.format2(this.createTime, EnumDateFormatter.DATE_DAY_NUM));
		// syncTime is stamped with the moment of construction, not taken from createTime.
		this.syncTime = DateUtils2.now();
		this.deviceVer = deviceVersion;

		this.userHeight = userHeight;
		this.userAge = userAge;
		this.heartRate = heartRate;
	}


	/**
	 * Copies every measurement, the device version and the user data from a WeightInfo, and
	 * derives the calendar numbers from its createTime the same way as the full-value constructor.
	 * The three link ids are set to 0 rather than taken from weightInfo.
	 */
	public WeightChart(WeightInfo weightInfo) {
		super();
		this.userId = weightInfo.getUserId();
		this.wChartId = 0;
		this.weightInfoId = 0;
		this.weightId = 0;
		this.weight = weightInfo.getWeight();
		this.resistance = weightInfo.getResistance();
		this.bmi = weightInfo.getBmi();
		this.bmr = weightInfo.getBmr();
		this.fat = weightInfo.getFat();
		this.bone = weightInfo.getBone();
		this.muscle = weightInfo.getMuscle();
		this.visceraFat = weightInfo.getVisceraFat();
		this.water = weightInfo.getWater();
		this.kcal = weightInfo.getKcal();
		this.somaAge = weightInfo.getSomaAge();

		this.createTime = weightInfo.getCreateTime();
		this.dateNum = DateUtils2.formatAsInt(this.createTime, EnumDateFormatter.DATE_NUM);
		this.numYear = DateUtils2.formatAsInt(this.createTime, EnumDateFormatter.DATE_YEAR_NUM);
		this.numQuarter = DateUtils2.getSeason(this.createTime);
		this.numMonth = Short.valueOf(DateUtils2.format2(this.createTime, EnumDateFormatter.DATE_MOTH_NUM));
		this.numWeek = DateUtils2.getWeekdayIso(this.createTime);
		this.numDay = Short.valueOf(DateUtils2.format2(this.createTime, EnumDateFormatter.DATE_DAY_NUM));

		this.syncTime = DateUtils2.now();
		this.deviceVer = weightInfo.getDeviceVersion();

		this.protein = weightInfo.getProtein();
		this.visFat = weightInfo.getVisfat();
		this.userHeight = weightInfo.getUserHeight();
		this.userAge = weightInfo.getUserAge();
		this.heartRate=weightInfo.getHeartRate();
	}

	/**
	 * This reverses the WeightInfo constructor for the measurement fields only. Ids, calendar
	 * numbers, sync state, index and dataSource are not copied, so converting out and back resets
	 * them to defaults or recomputes them from createTime.
	 */
	public WeightInfo toWeightInfo() {
		WeightInfo weightInfo = new WeightInfo();
		weightInfo.setUserId(userId);
		weightInfo.setWeight(weight);
		weightInfo.setBmi(bmi);
		weightInfo.setBmr(bmr);
		weightInfo.setResistance(resistance);
		weightInfo.setFat(fat);
		weightInfo.setBone(bone);
		weightInfo.setMuscle(muscle);
		weightInfo.setVisceraFat(visceraFat);
		weightInfo.setWater(water);
		weightInfo.setKcal(kcal);
		weightInfo.setSomaAge(somaAge);
		weightInfo.setCreateTime(createTime);
		weightInfo.setDeviceVersion(deviceVer);

		weightInfo.setProtein(protein);
		weightInfo.setVisfat(visFat);
		weightInfo.setUserHeight(userHeight);
		weightInfo.setUserAge(userAge);
		weightInfo.setHeartRate(heartRate);
		return weightInfo;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public long getWeightId() {
		return weightId;
	}

	public void setWeightId(long weightId) {
		this.weightId = weightId;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
	
	/**
	 * index is only changed through setIndex; no constructor or conversion touches it.
	 */
	public float getIndex() {
		return index;
	}

	
	public void setIndex(float index) {
		this.index = index;
	}
	/**
	 * Returns fat rounded half-up to two decimals, so a stored 22.4567 reads as 22.46. The field
	 * keeps the full value, and toString and toWeightInfo use that unrounded value.
	 */
	public float getFat() {
		return NumberUtils.roundHalfUp(fat, 2);
	}

	public void setFat(float fat) {
		this.fat = fat;
	}

	public float getBmi() {
		return bmi;
	}

	public void setBmi(float bmi) {
		this.bmi = bmi;
	}

	public float getProtein() {
		return protein;
	}

	public void setProtein(float protein) {
		this.protein = protein;
	}

	public int getVisfat() {
		return visFat;
	}

	public void setVisfat(int visfat) {
		this.visFat = visfat;
	}

	public int getNumYear() {
		return this.numYear;
	}

	/**
	 * When 0 is passed and createTime is set, numYear is taken from createTime instead.
	 */
	public void setNumYear(int numYear) {
		this.numYear = numYear;
		// numYear is assigned before this check, so if the DateUtils2 call throws, the caught
		// exception leaves numYear at 0. Unlike the other calendar setters, a failure here is
		// printed rather than propagated.
		if (numYear == 0 && this.createTime != null) {

			try {
				this.numYear = DateUtils2.formatAsInt(this.createTime,
						EnumDateFormatter.DATE_YEAR_NUM);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public short getNumQuarter() {
		return numQuarter;
	}

	/**
	 * Passing 0 derives the quarter from createTime through DateUtils2.getSeason. Any other value,
	 * or 0 while createTime is null, is stored as given, so call setCreateTime first when relying
	 * on the derivation.
	 */
	public void setNumQuarter(short numQuarter) {

		// 季度
		if (numQuarter == 0 && this.createTime != null) {
			this.numQuarter = DateUtils2.getSeason(this.createTime);
		} else {
			this.numQuarter = numQuarter;
		}
	}

	public short getNumMonth() {
		return numMonth;
	}

	/**
	 * Follows the same zero-means-derive rule as setNumQuarter, parsing the month number from the
	 * formatted createTime; a parse failure propagates to the caller.
	 */
	public void setNumMonth(short numMonth) {

		// 一年里的第几个月
		if (numMonth == 0 && this.createTime != null) {
			this.numMonth = Short.valueOf(DateUtils2.format2(this.createTime,
					EnumDateFormatter.DATE_MOTH_NUM));
		} else {
			this.numMonth = numMonth;
		}
	}

	public short getNumWeek() {
		return numWeek;
	}

	/**
	 * Follows the same zero-means-derive rule, with the derived value coming from
	 * DateUtils2.getWeekdayIso.
	 */
	public void setNumWeek(short numWeek) {
		// 周序数
		if (numWeek == 0 && this.createTime != null) {
			this.numWeek = DateUtils2.getWeekdayIso(this.createTime);
		} else {
			this.numWeek = numWeek;
		}
	}

	public short getNumDay() {
		return numDay;
	}

	/**
	 * Follows the same zero-means-derive rule for the day number, parsed with Short.valueOf, whose
	 * failure propagates.
	 */
	public void setNumDay(short numDay) {

		if (numDay == 0 && this.createTime != null) {
			this.numDay = Short.valueOf(DateUtils2.format2(this.createTime,
					EnumDateFormatter.DATE_DAY_NUM));
		} else {
			this.numDay = numDay;
		}

	}

	public int getDateNum() {

		return dateNum;
	}

	/**
	 * Stores the value as given, but a later setSyncTime call overwrites it from createTime, so
	 * set this after syncTime when a custom value is needed.
	 */
	public void setDateNum(int dateNum) {

		this.dateNum = dateNum;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Changes only createTime. The stored calendar numbers keep their old values until the
	 * calendar setters are called with 0 or setSyncTime refreshes dateNum.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getSyncTime() {
		return syncTime;
	}

	/**
	 * Also recomputes dateNum from createTime whenever createTime is set, which keeps the sort key
	 * in step with createTime. When createTime is null, dateNum is left unchanged.
	 */
	public void setSyncTime(Date syncTime) {
		this.syncTime = syncTime;

		if (this.createTime != null) {
			this.dateNum = DateUtils2.formatAsInt(this.createTime,
					EnumDateFormatter.DATE_NUM);
		}
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isSyncCloud() {
		return syncCloud;
	}

	public void setSyncCloud(boolean syncCloud) {
		this.syncCloud = syncCloud;
	}

	public byte getSyncType() {
		return syncType;
	}

	public void setSyncType(byte syncType) {
		this.syncType = syncType;
	}

	public long getWeightInfoId() {
		return weightInfoId;
	}

	public void setWeightInfoId(long weightInfoId) {
		this.weightInfoId = weightInfoId;
	}

	public long getwChartId() {
		return wChartId;
	}

	public void setwChartId(long wChartId) {
		this.wChartId = wChartId;
	}

	public int getResistance() {
		return resistance;
	}

	public void setResistance(int resistance) {
		this.resistance = resistance;
	}

	/**
	 * Rounded half-up to two decimals like getFat, whereas bmi and the other measurements are
	 * returned unrounded.
	 */
	public float getBmr() {
		return NumberUtils.roundHalfUp(bmr, 2);
	}

	public void setBmr(float bmr) {
		this.bmr = bmr;
	}

	public float getBone() {
		return bone;
	}

	public void setBone(float bone) {
		this.bone = bone;
	}

	public float getMuscle() {
		return muscle;
	}

	public void setMuscle(float muscle) {
		this.muscle = muscle;
	}


	public int getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(int heartRate) {
		this.heartRate = heartRate;
	}

	/**
	 * Reads the older c_22 column, which the constructors and toWeightInfo still fill.
	 */
	@Deprecated
	public int getVisceraFat() {
		return visceraFat;
	}

	@Deprecated
	public void setVisceraFat(int visceraFat) {
		this.visceraFat = visceraFat;
	}

	public float getWater() {
		return water;
	}

	public void setWater(float water) {
		this.water = water;
	}

	public int getKcal() {
		return kcal;
	}

	public void setKcal(int kcal) {
		this.kcal = kcal;
	}

	public int getSomaAge() {
		return somaAge;
	}

	public void setSomaAge(int somaAge) {
		this.somaAge = somaAge;
	}

	public String getDeviceVersion() {
		return deviceVer;
	}

	public void setDeviceVersion(String versionCode) {
		this.deviceVer = versionCode;
	}

	public int getUserHeight() {
		return userHeight;
	}

	public void setUserHeight(int height) {
		this.userHeight = height;
	}

	public int getUserAge() {
		return userAge;
	}

	public void setUserAge(int age) {
		this.userAge = age;
	}

	/**
	 * Shows the raw fat and bmr rather than the rounded getter values, and leaves out heart rate,
	 * device version, data source and syncTime. createTime is formatted through DateUtils2 with a
	 * null pattern, or printed as null when absent.
	 */
	@Override
	public String toString() {
		return "WeightChart [id=" + id + ", userId=" + userId + ", wChartId="
				+ wChartId + ", weightInfoId=" + weightInfoId + ", weightId="
				+ weightId + ", index=" + index + ", weight=" + weight
				+ ", resistance=" + resistance + ", bmi=" + bmi + ", bmr="
				+ bmr + ", fat="
				+ fat + ", bone=" + bone + ", muscle=" + muscle
				+ ", visceraFat=" + visceraFat + ", water=" + water + ", kcal="
				+ kcal + ", somaAge=" + somaAge + ", numYear=" + numYear
				+ ", numQuarter=" + numQuarter + ", numMonth=" + numMonth
				+ ", numWeek=" + numWeek + ", numDay=" + numDay + ", dateNum="
				+ dateNum
				+ (createTime != null ? DateUtils2.formatWithPattern(createTime, null) : createTime)
				+ ", deleted=" + deleted
				+ ", syncCloud=" + syncCloud + ", syncType=" + syncType
				+ ", visFat=" + visFat+", protein="+protein+", userHeight="+userHeight+", userAge="+userAge+ "]";
	}



	/**
	 * Orders records by day only, so two records with the same dateNum compare as 0 whatever their
	 * times, and a stable sort such as Collections.sort keeps their existing relative order. For
	 * example, dateNums 20 and 25 give -5, which places the first record earlier.
	 */
	@Override
	public int compareTo(@NonNull WeightChart chart) {
		return dateNum - chart.getDateNum();
	}

}
