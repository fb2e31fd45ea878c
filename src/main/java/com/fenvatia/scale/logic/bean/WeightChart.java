/*
 * Maps one weight and body-composition reading to an ORMLite table, so that readings can be stored
 * and plotted as chart points. Calendar bucket fields (year, quarter, month, week, day and
 * dateNum) sit next to the readings and are worked out from createTime by DateUtils2. Two
 * constructors do this: the one taking explicit values and the one copying a WeightInfo. The third
 * constructor stores bucket values exactly as given. The numQuarter, numMonth, numWeek, numDay and
 * numYear setters fill in a zero argument from createTime, so createTime must be set first for
 * that to happen. toWeightInfo copies the readings back into a WeightInfo, and compareTo orders
 * rows by dateNum alone.
 */
package com.fenvatia.scale.logic.bean;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 曲线图数据.
 */
@DatabaseTable(tableName = "table_12")
public class WeightChart implements Serializable, Comparable<WeightChart> {

    /**
     * The Constant serialVersionUID.
     */
    private static final long serialVersionUID = 6517634294595335400L;

    /**
     * The column names are short codes with no meaning, so queries and updates should refer to
     * these constants rather than literals. Changing a value renames the column this class maps
     * to. CN_VISCERAFAT and CN_VISCERALFAT are separate columns, backing visceraFat and visFat
     * respectively.
     */
    public static final String CN_ID = "id";
    public static final String CN_WEIGHT_ID = "c_00";
    public static final String CN_USER_ID = "c_01";
    public static final String CN_WCHART_ID = "c_02";
    public static final String CN_WEIGHT_INFO_ID = "c_03";
    public static final String CN_WEIGHT = "c_04";
    public static final String CN_INDEX = "c_05";
    public static final String CN_FAT = "c_06";
    public static final String CN_BMI = "c_07";
    public static final String CN_NUMYEAR = "c_08";
    public static final String CN_NUMQUARTE = "c_09";
    public static final String CN_NUMMONTH = "c_10";
    public static final String CN_NUMWEEK = "c_11";
    public static final String CN_NUMDAY = "c_12";
    public static final String CN_DATENUM = "c_13";
    public static final String CN_CREATETIME = "c_14";
    public static final String CN_SYNCTIME = "c_15";
    public static final String CN_DELETE = "c_16";
    public static final String CN_SYNC_CLOUD = "c_17";
    public static final String CN_RESISTANCE = "c_18";
    public static final String CN_BMR = "c_19";
    public static final String CN_BONE = "c_20";
    public static final String CN_MUSCLE = "c_21";
    public static final String CN_VISCERAFAT = "c_22";
    public static final String CN_WATER = "c_23";
    public static final String CN_KCAL = "c_24";
    public static final String CN_SOMA_AGE = "c_25";
    public static final String CN_SYNC_TYPE = "c_26";
    public static final String CN_DATA_SOURCE = "c_27";
    public static final String CN_DEVICE_VERSION = "c_28";
    public static final String CN_PROTEIN = "c_29";
    public static final String CN_VISCERALFAT = "c_30";
    public static final String CN_USER_HEIGHT = "c_31";
    public static final String CN_USER_AGE = "c_32";

    /**
     * ORMLite fills this id on insert because generatedId is true, so it stays null on a new
     * object until the row is created or setId is called. getId unboxes it to long, so calling
     * getId earlier throws NullPointerException.
     */
    @DatabaseField(columnName = CN_ID, generatedId = true)
    private Long id;
    @DatabaseField(columnName = CN_USER_ID, defaultValue = "0")
    private int userId;
    /**
     * wChartId, weightInfoId and weightId are plain numbers here with no foreign-key mapping; the
     * WeightInfo constructor sets all three to 0.
     */
    @DatabaseField(columnName = CN_WCHART_ID, defaultValue = "0")
    private long wChartId = 0;
    @DatabaseField(columnName = CN_WEIGHT_INFO_ID, defaultValue = "0")
    private long weightInfoId;
    @DatabaseField(columnName = CN_WEIGHT_ID, defaultValue = "0")
    private long weightId;
    @DatabaseField(columnName = CN_INDEX, defaultValue = "0.0")
    private float index = 0.0f;
    @DatabaseField(columnName = CN_WEIGHT, defaultValue = "0.0")
    private float weight = 0.0f;
    @DatabaseField(columnName = CN_RESISTANCE, defaultValue = "0")
    private int resistance;
    @DatabaseField(columnName = CN_BMI, defaultValue = "0.0")
    private float bmi = 0.0f;
    @DatabaseField(columnName = CN_BMR, defaultValue = "0.0")
    private float bmr = 0.0f;
    @DatabaseField(columnName = CN_FAT, defaultValue = "0.0")
    private float fat = 0.0f;
    @DatabaseField(columnName = CN_BONE, defaultValue = "0.0")
    private float bone = 0.0f;
    @DatabaseField(columnName = CN_MUSCLE, defaultValue = "0.0")
    private float muscle = 0.0f;
    @DatabaseField(columnName = CN_VISCERAFAT, defaultValue = "0")
    private int visceraFat;
    @DatabaseField(columnName = CN_WATER, defaultValue = "0.0")
    private float water = 0.0f;
    @DatabaseField(columnName = CN_KCAL, defaultValue = "0")
    private int kcal;
    @DatabaseField(columnName = CN_SOMA_AGE, defaultValue = "0")
    private int somaAge;
    /**
     * The bucket fields from here down to dateNum are copies of data already in createTime.
     * Nothing recomputes them automatically when createTime changes later; only the constructors,
     * the zero-argument paths of the num setters and setSyncTime (for dateNum) refresh them.
     */
    @DatabaseField(columnName = CN_NUMYEAR, defaultValue = "0")
    private int numYear = 0;
    @DatabaseField(columnName = CN_NUMQUARTE, defaultValue = "0")
    private short numQuarter = 0;
    @DatabaseField(columnName = CN_NUMMONTH, defaultValue = "0")
    private short numMonth = 0;
    @DatabaseField(columnName = CN_NUMWEEK, defaultValue = "0")
    private short numWeek = 0;
    @DatabaseField(columnName = CN_NUMDAY, defaultValue = "0")
    private short numDay = 0;
    @DatabaseField(columnName = CN_DATENUM, defaultValue = "0")
    private int dateNum = 0;
    @DatabaseField(columnName = CN_CREATETIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    /**
     * This initializer runs for every constructor, including the no-argument one used when loading
     * rows. The value-taking and WeightInfo constructors then replace it with
     * DateUtils2.getCurrentTime(), and the id-based constructor replaces it with its argument.
     */
    @DatabaseField(columnName = CN_SYNCTIME, format = "yyyy-MM-dd HH:mm:ss")
    private Date syncTime = DateUtils2.getCurrentDate();
    @DatabaseField(columnName = CN_DELETE, defaultValue = "0")
    private boolean deleted = false;
    @DatabaseField(columnName = CN_SYNC_CLOUD, defaultValue = "0")
    private boolean syncCloud = false;
    @DatabaseField(columnName = CN_SYNC_TYPE, defaultValue = "0")
    private byte syncType = 0;
    @DatabaseField(columnName = CN_DATA_SOURCE, defaultValue = "0")
    private short dataSource;

    @DatabaseField(columnName = CN_DEVICE_VERSION, defaultValue = "")
    private String deviceVersion;
    @DatabaseField(columnName = CN_PROTEIN, defaultValue = "0.0")
    private float protein = 0;
    @DatabaseField(columnName = CN_VISCERALFAT, defaultValue = "0")
    private int visFat = 0;
    @DatabaseField(columnName = CN_USER_HEIGHT, defaultValue = "0")
    protected int userHeight = 0;    // 身高
    @DatabaseField(columnName = CN_USER_AGE, defaultValue = "0")
    protected int userAge = 0;

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows. Fields keep
     * their initializer values until the mapper or the setters overwrite them.
     */
    public WeightChart() {
    }

    /**
     * Builds a new chart point from explicit readings. Index, protein, visFat, dataSource and
     * syncType are not parameters, so they keep their defaults (protein and visFat 0, dataSource
     * 0).
     */
    public WeightChart(int userId, long wChartId, long weightInfoId, long weightId, float weight,
                       int resistance, float bmi, float bmr, float fat, float bone,
                       float muscle, int visceraFat, float water, int kcal, int somaAge,
                       Date createTime, String deviceVersion, int userHeight, int userAge) {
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

        // createTime has to be assigned before the following lines, because every bucket value is
        // computed from this.createTime.
        this.createTime = createTime;
        // numMonth and numDay come from formatted text parsed with Short.valueOf, which throws
        // NumberFormatException if the formatted text is not a plain number. numQuarter and
        // numWeek come straight back as shorts from DateUtils2.
        this.dateNum = DateUtils2.formatToInt(this.createTime, EnumDateFormatter.DATE_NUM);
        this.numYear = DateUtils2.formatToInt(this.createTime, EnumDateFormatter.DATE_YEAR_NUM);
        this.numQuarter = DateUtils2.getQuarter(this.createTime);
        this.numMonth = Short.valueOf(DateUtils2.format(this.createTime, EnumDateFormatter.DATE_MOTH_NUM));
        this.numWeek = DateUtils2.getWeek(this.createTime);
        this.numDay = Short.valueOf(DateUtils2.format(this.createTime, EnumDateFormatter.DATE_DAY_NUM));
        // syncTime is stamped with the construction moment, not with createTime.
        this.syncTime = DateUtils2.getCurrentTime();
        this.deviceVersion = deviceVersion;
        this.userHeight = userHeight;
        this.userAge = userAge;
    }

    /**
     * Rebuilds a point whose bucket values were already computed elsewhere. Nothing here checks
     * them against createTime, so a caller passing numMonth 3 with a December createTime gets
     * exactly that. Readings other than weight, fat and bmi, plus wChartId and weightInfoId, stay
     * at their defaults.
     */
    public WeightChart(long id, int userId, long weightId, float weight, float fat, float bmi,
                       int numYear, short numQuarter, short numMonth, short numWeek, short numDay,
                       int dateNum, Date createTime, Date synceTime) {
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
        this.createTime = createTime;
        this.syncTime = synceTime;
    }

    /**
     * Copies a WeightInfo reading into a new chart point. scaleData is dereferenced at once, so it
     * must not be null.
     */
    public WeightChart(WeightInfo scaleData) {
        super();
        this.userId = scaleData.getUserId();
        // The three link ids are reset to 0 rather than copied, so the new point is not tied to
        // any stored row until a caller sets them.
        this.wChartId = 0;
        this.weightInfoId = 0;
        this.weightId = 0;
        this.weight = scaleData.getWeight();
        this.resistance = scaleData.getResistance();
        this.bmi = scaleData.getBmi();
        this.bmr = scaleData.getBmr();
        this.fat = scaleData.getFat();
        this.bone = scaleData.getBone();
        this.muscle = scaleData.getMuscle();
        this.visceraFat = scaleData.getVisceraFat();
        this.water = scaleData.getWater();
        this.kcal = scaleData.getKcal();
        this.somaAge = scaleData.getSomaAge();
        this.createTime = scaleData.getCreateTime();
        // Same bucket derivation as the value constructor. A null createTime from scaleData
        // reaches DateUtils2 unchecked.
        this.dateNum = DateUtils2.formatToInt(this.createTime, EnumDateFormatter.DATE_NUM);
        this.numYear = DateUtils2.formatToInt(this.createTime, EnumDateFormatter.DATE_YEAR_NUM);
        this.numQuarter = DateUtils2.getQuarter(this.createTime);
        this.numMonth = Short.valueOf(DateUtils2.format(this.createTime, EnumDateFormatter.DATE_MOTH_NUM));
        this.numWeek = DateUtils2.getWeek(this.createTime);
        this.numDay = Short.valueOf(DateUtils2.format(this.createTime, EnumDateFormatter.DATE_DAY_NUM));
        this.syncTime = DateUtils2.getCurrentTime();
        this.deviceVersion = scaleData.getDeviceVersion();

        this.protein = scaleData.getProtein();
        this.visFat = scaleData.getVisfat();
        this.userHeight = scaleData.getUserHeight();
        this.userAge = scaleData.getUserAge();
    }

    public float getBmi() {
        return bmi;
    }

    /**
     * Returns bmr passed through NumberUtils.round with 2, so the result can differ from the
     * stored field. toString and toWeightInfo use the raw field instead.
     */
    public float getBmr() {
        return NumberUtils.round(bmr, 2);
    }

    public float getBone() {
        return bone;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public short getDataSource() {
        return dataSource;
    }

    public int getDateNum() {
        return dateNum;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    /**
     * Returns fat passed through NumberUtils.round with 2, like getBmr. toString and toWeightInfo
     * both read the raw field, not this rounded value.
     */
    public float getFat() {
        return NumberUtils.round(fat, 2);
    }

    /**
     * Unboxes the Long id, so this throws NullPointerException on an object that was never
     * persisted and never given an id through setId.
     */
    public long getId() {
        return id;
    }

    public float getIndex() {
        return index;
    }

    public int getKcal() {
        return kcal;
    }

    public float getMuscle() {
        return muscle;
    }

    public short getNumDay() {
        return numDay;
    }

    public short getNumMonth() {
        return numMonth;
    }

    public short getNumQuarter() {
        return numQuarter;
    }

    public short getNumWeek() {
        return numWeek;
    }

    public int getNumYear() {
        return numYear;
    }

    public float getProtein() {
        return protein;
    }

    public int getResistance() {
        return resistance;
    }

    public int getSomaAge() {
        return somaAge;
    }

    public Date getSyncTime() {
        return syncTime;
    }

    public byte getSyncType() {
        return syncType;
    }

    public int getUserAge() {
        return userAge;
    }

    public int getUserHeight() {
        return userHeight;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Reads the older visceraFat column. getVisfat reads the separate visFat column, and the
     * WeightInfo constructor fills both.
     */
    @Deprecated
    public int getVisceraFat() {
        return visceraFat;
    }

    public int getVisfat() {
        return visFat;
    }

    public float getWater() {
        return water;
    }

    public float getWeight() {
        return weight;
    }

    public long getWeightId() {
        return weightId;
    }

    public long getWeightInfoId() {
        return weightInfoId;
    }

    public long getwChartId() {
        return wChartId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSyncCloud() {
        return syncCloud;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public void setBmr(float bmr) {
        this.bmr = bmr;
    }

    public void setBone(float bone) {
        this.bone = bone;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDataSource(short dataSource) {
        this.dataSource = dataSource;
    }

    public void setDateNum(int dateNum) {
        this.dateNum = dateNum;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public void setMuscle(float muscle) {
        this.muscle = muscle;
    }

    public void setNumDay(short numDay) {
        // A zero argument means "derive from createTime". For example, setNumDay(0) with
        // createTime set stores that date's day number, while setNumDay(5) stores 5 whatever
        // createTime says. With createTime null, 0 is stored.
        if (numDay == 0 && this.createTime != null) {
            this.numDay = Short.valueOf(DateUtils2.format(createTime, EnumDateFormatter.DATE_DAY_NUM));
        } else {
            this.numDay = numDay;
        }
    }

    public void setNumMonth(short numMonth) {
        // Same zero-means-derive rule as setNumDay, taking the month number from createTime
        // through the same Short.valueOf parse.
        if (numMonth == 0 && this.createTime != null) {
            this.numMonth = Short.valueOf(DateUtils2
                    .format(createTime, EnumDateFormatter.DATE_MOTH_NUM));
        } else {
            this.numMonth = numMonth;
        }
    }

    public void setNumQuarter(short numQuarter) {
        // Zero is replaced by DateUtils2.getQuarter(createTime) when createTime is set. Any other
        // value, including an out-of-range one, is stored unchanged.
        if (numQuarter == 0 && this.createTime != null) {
            this.numQuarter = DateUtils2.getQuarter(this.createTime);
        } else {
            this.numQuarter = numQuarter;
        }
    }

    public void setNumWeek(short numWeek) {
        // Zero is replaced by DateUtils2.getWeek(createTime) when createTime is set. Otherwise the
        // argument is stored as is.
        if (numWeek == 0 && this.createTime != null) {
            this.numWeek = DateUtils2.getWeek(this.createTime);
        } else {
            this.numWeek = numWeek;
        }
    }

    public void setNumYear(int numYear) {
        // The argument is stored first, so if derivation fails below, numYear stays 0 rather than
        // keeping an older value.
        this.numYear = numYear;
        if (numYear == 0 && this.createTime != null) {
            // This is the only bucket setter that catches exceptions. A formatting failure is
            // printed and swallowed, and the year stays 0.
            try {
                this.numYear = DateUtils2.formatToInt(createTime, EnumDateFormatter.DATE_YEAR_NUM);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public void setResistance(int resistance) {
        this.resistance = resistance;
    }

    public void setSomaAge(int somaAge) {
        this.somaAge = somaAge;
    }

    public void setSyncCloud(boolean syncCloud) {
        this.syncCloud = syncCloud;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
        // Besides storing syncTime, this recomputes dateNum from createTime, not from syncTime.
        // Calling setSyncTime after changing createTime is therefore one way to bring dateNum back
        // in line with it.
        if (this.createTime != null) {
            this.dateNum = DateUtils2.formatToInt(createTime, EnumDateFormatter.DATE_NUM);
        }
    }

    public void setSyncType(byte syncType) {
        this.syncType = syncType;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Deprecated
    public void setVisceraFat(int visceraFat) {
        this.visceraFat = visceraFat;
    }

    public void setVisfat(int visFat) {
        this.visFat = visFat;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setWeightId(long weightId) {
        this.weightId = weightId;
    }

    public void setWeightInfoId(long weightInfoId) {
        this.weightInfoId = weightInfoId;
    }

    public void setwChartId(long wChartId) {
        this.wChartId = wChartId;
    }

    @Override
    public String toString() {
        // Prints the raw bmr and fat fields, not the rounded getter values. createTime is appended
        // straight after the dateNum value with no label, formatted by DateUtils2.formatDateTime
        // with a null second argument, or shown as "null" when unset.
        return "WeightChart [id=" + id + ", userId=" + userId + ", wChartId=" + wChartId
                + ", weightInfoId=" + weightInfoId + ", weightId=" + weightId + ", index=" + index
                + ", weight=" + weight + ", resistance=" + resistance + ", bmi=" + bmi + ", bmr="
                + bmr + ", fat=" + fat + ", bone=" + bone + ", muscle=" + muscle + ", visceraFat="
                + visceraFat + ", water=" + water + ", kcal=" + kcal + ", somaAge=" + somaAge
                + ", numYear=" + numYear + ", numQuarter=" + numQuarter + ", numMonth=" + numMonth
                + ", numWeek=" + numWeek + ", numDay=" + numDay + ", dateNum=" + dateNum
                + (createTime != null ? DateUtils2.formatDateTime(createTime, null) : createTime)
                + ", deleted=" + deleted + ", syncCloud=" + syncCloud + ", syncType=" + syncType
                + ", visFat=" + visFat + ", protein=" + protein + ", userHeight=" + userHeight
                + ", userAge=" + userAge + "]";
    }

    /**
     * Copies the readings back into a fresh WeightInfo, using raw fields rather than the rounded
     * getters. Ids, bucket fields, index, dataSource and the sync and deleted flags are not
     * carried over. A WeightInfo put through the WeightInfo constructor and then this method keeps
     * the readings that both of them copy, including protein, visFat, height and age.
     */
    public WeightInfo toWeightInfo() {
        WeightInfo weightInfo = new WeightInfo();
        weightInfo.setUserId(this.userId);
        weightInfo.setWeight(this.weight);
        weightInfo.setBmi(this.bmi);
        weightInfo.setBmr(this.bmr);
        weightInfo.setResistance(this.resistance);
        weightInfo.setFat(this.fat);
        weightInfo.setBone(this.bone);
        weightInfo.setMuscle(this.muscle);
        weightInfo.setVisceraFat(this.visceraFat);
        weightInfo.setWater(this.water);
        weightInfo.setKcal(this.kcal);
        weightInfo.setSomaAge(this.somaAge);
        weightInfo.setCreateTime(this.createTime);
        weightInfo.setDeviceVersion(this.deviceVersion);
        weightInfo.setProtein(this.protein);
        weightInfo.setVisfat(this.visFat);
        weightInfo.setUserHeight(this.userHeight);
        weightInfo.setUserAge(this.userAge);

        return weightInfo;
    }

    @Override
    public int compareTo(@NonNull WeightChart o) {
        // Orders points by ascending dateNum alone. For example, dateNum 5 against 7 gives -2, so
        // this one sorts first. Equal dateNum values compare as 0 even when the other fields
        // differ.
        return this.dateNum - o.getDateNum();
    }

}
