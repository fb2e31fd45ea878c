/*
 * Holds one scale measurement (weight, body-composition values, device details and timestamps) and
 * maps it to an ORMLite table. Records are filled from server JSON by parseJson, turned into
 * WeightChart rows for date-bucketed charts by entityToWeightChart, and flattened into string
 * parameters for upload by toHttpParams. User height and age travel both ways as a small nested
 * JSON string under "heightAndAge". On upload, the device serial number is looked up from the MAC
 * address through the device manager in ServiceRegistry.
 */
package com.fenvatia.scale.logic.bean;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

import app.registry.ServiceRegistry;
import unnamed.LoginLogic;
import logging.Logger;

/**
 * Instances sort in ascending order of createTime through compareTo, so sorting needs every record
 * to carry a createTime.
 */
@SuppressWarnings("serial")
@DatabaseTable(tableName = "table_11")
public class WeightInfo implements Serializable, Comparable<WeightInfo> {

    /**
     * Codes stored in bodyShape. BODY_SHAPE_LESS_THIN reuses the value 1, so once it is stored it
     * cannot be told apart from BODY_SHAPE_SPORT_THIN.
     */
    public static final int BODY_SHAPE_SPORT_THIN = 1; // 运动-消瘦型
    public static final int BODY_SHAPE_STANDARD = 2; // 标准型
    public static final int BODY_SHAPE_LESS_FAT = 3; // 偏胖型

    public static final int BODY_SHAPE_LESS_THIN = 1; //-消瘦型(同运动-消瘦型)
    public static final int BODY_SHAPE_MARASMUS = 4; //-营养不良型(偏瘦型)
    public static final int BODY_SHAPE_SLIM = 5; //-标准偏瘦型(偏瘦型)
    public static final int BODY_SHAPE_MODEL = 6; //-模特型
    public static final int BODY_SHAPE_SPORT = 7; //-运动型

    public static final int BODY_SHAPE_BUILD = 8; //-魁梧型
    public static final int BODY_SHAPE_RECESSIVE_OBESITY = 9;   //-隐形肥胖型
    public static final int BODY_SHAPE_OBESITY = 10;    //-肥胖型

    public static final String CN_BMI = "c_08";
    public static final String CN_BMR = "c_09";
    public static final String CN_BODY_SHAPE = "c_27";
    public static final String CN_BONE = "c_11";
    public static final String CN_CREATE_TIME = "c_16";
    public static final String CN_DATA_SOURCE = "c_21";
    public static final String CN_DEVICE_NAME = "c_04";
    public static final String CN_DEVICE_NO = "c_03";
    public static final String CN_DEVICE_UUID = "c_05";
    public static final String CN_DEVICE_VERSION = "c_22";
    public static final String CN_FAT = "c_10";
    public static final String CN_FAT_MASS = "c_26";
    public static final String CN_ID = "id";
    public static final String CN_IS_CLOUD = "c_17";
    public static final String CN_KCAL = "c_15";
    public static final String CN_LEAN_BODY_MASS = "c_25";
    public static final String CN_MAC_NO = "c_06";
    public static final String CN_MUSCLE = "c_12";
    public static final String CN_PROTEIN = "c_23";
    public static final String CN_RESISTANCE = "c_18";
    public static final String CN_SOMA_AGE = "c_20";
    public static final String CN_SYNC_CLOUD_TIME = "c_19";
    public static final String CN_USER_AGE = "c_29";
    public static final String CN_USER_HEIGHT = "c_28";
    public static final String CN_USER_ID = "c_02";
    public static final String CN_VISCERAFAT = "c_13";
    public static final String CN_VISCERALFAT = "c_24";
    public static final String CN_WATER = "c_14";
    public static final String CN_WEIGHT = "c_07";
    public static final String CN_WEIGHT_ID = "c_01";

    /**
     * Local primary key that ORMLite fills on insert. parseJson and clone never set it; the server
     * identifier is kept in weightId instead.
     */
    @DatabaseField(columnName = CN_ID, generatedId = true)
    protected long id;

    /**
     * Filled from the JSON key "id" in parseJson, which is a different value from the local id
     * above.
     */
    @DatabaseField(canBeNull = false, columnName = CN_WEIGHT_ID, defaultValue = "0")
    protected long weightId = 0L;

    @DatabaseField(canBeNull = false, columnName = CN_USER_ID, defaultValue = "0")
    protected int userId = 0; // 用户id

    @DatabaseField(columnName = CN_DEVICE_NO, defaultValue = "")
    protected String deviceNo; // 设备号

    @DatabaseField(columnName = CN_DEVICE_NAME, defaultValue = "")
    protected String deviceName;// 设备名称

    @DatabaseField(columnName = CN_DEVICE_UUID, defaultValue = "")
    protected String deviceUUID; // ios 设备UUID

    @DatabaseField(columnName = CN_MAC_NO, defaultValue = "")
    protected String macNo;

    @DatabaseField(columnName = CN_WEIGHT, defaultValue = "0.0")
    protected float weight = 0f; // 体重（kg）

    @DatabaseField(columnName = CN_RESISTANCE, defaultValue = "0")
    protected int resistance; // 阻抗

    @DatabaseField(columnName = CN_BMI, defaultValue = "0.0")
    protected float bmi = 0f; // BMI

    @DatabaseField(columnName = CN_BMR, defaultValue = "0.0")
    protected float bmr = 0f; // BMR

    @DatabaseField(columnName = CN_FAT, defaultValue = "0.0")
    protected float fat = 0f; // 脂肪(%)

    @DatabaseField(columnName = CN_BONE, defaultValue = "0.0")
    protected float bone = 0f; // 骨骼(kg)

    @DatabaseField(columnName = CN_MUSCLE, defaultValue = "0.0")
    protected float muscle = 0f; // 肌肉(%)

    @DatabaseField(columnName = CN_VISCERAFAT, defaultValue = "0")
    protected int visceraFat; // 内脏脂肪

    @DatabaseField(columnName = CN_WATER, defaultValue = "0.0")
    protected float water = 0f; // 水(%)

    @DatabaseField(columnName = CN_KCAL, defaultValue = "0")
    protected int kcal; // 卡路里

    @DatabaseField(columnName = CN_SOMA_AGE, defaultValue = "0")
    protected int somaAge; // 体年龄

    @DatabaseField(columnName = CN_CREATE_TIME, format = "yyyy-MM-dd HH:mm:ss")
    protected Date createTime; // 体重创建时间

    /**
     * parseJson and clone leave this flag untouched; entityToWeightChart copies it into the chart
     * row.
     */
    @DatabaseField(columnName = CN_IS_CLOUD, defaultValue = "1")
    protected boolean isSyncCloud = false; // 是否同步云端

    @DatabaseField(columnName = CN_SYNC_CLOUD_TIME, format = "yyyy-MM-dd HH:mm:ss")
    protected Date syncCloudTime; // 同步到云端时间

    /**
     * Exposed through getVisfat/setVisfat and carried under the JSON key "visFat". The deprecated
     * visceraFat field uses the key "visceraFat".
     */
    @DatabaseField(columnName = CN_VISCERALFAT, defaultValue = "0")
    protected int visceralFat_mini = 0; // 内脏脂肪

    @DatabaseField(columnName = CN_PROTEIN, defaultValue = "0.0")
    protected float protein = 0f; // 蛋白质

    @DatabaseField(columnName = CN_LEAN_BODY_MASS, defaultValue = "0.0")
    protected float leanBodyMass = 0f;

    @DatabaseField(columnName = CN_FAT_MASS, defaultValue = "0.0")
    protected float fatMass = 0f;

    @DatabaseField(columnName = CN_BODY_SHAPE, defaultValue = "0")
    protected int bodyShape = 0;

    /**
     * Snapshot values that parseJson fills from the nested "heightAndAge" string. toHttpParams
     * does not read these fields back.
     */
    @DatabaseField(columnName = CN_USER_HEIGHT, defaultValue = "0")
    protected int userHeight = 0;

    @DatabaseField(columnName = CN_USER_AGE, defaultValue = "0")
    protected int userAge = 0;

    /**
     * Read from and uploaded under the JSON key "deviceVer".
     */
    @DatabaseField(columnName = CN_DEVICE_VERSION, defaultValue = "0") //设备型号 如：U2BLE_3.97
    protected String deviceVersion;

    /**
     * Uploaded under the key "dataType". parseJson never sets it.
     */
    @DatabaseField(columnName = CN_DATA_SOURCE, defaultValue = "0")
    protected short dataSource;



    private boolean ismatchError = false;

    public WeightInfo() {

    }
    
    /**
     * 机器码转序列号
     * 
     * @param mac
     */
    private String macToSerialNumber(String mac) {
        // A null or empty MAC returns "" without calling the device manager. Otherwise the serial
        // number comes from getSerialNumberByMac.
        return !StringUtils.isNotEmpty(mac) ? "" : ServiceRegistry.getInstance().getDeviceManager().getSerialNumberByMac(mac);
    }

    /**
     * 拷贝属性
     */
    public void clone(WeightInfo other) {
        // Copies the measurement, device and user fields from other. It does not copy id,
        // isSyncCloud, syncCloudTime, deviceVersion, dataSource or ismatchError; those keep this
        // object's values.
        weightId = other.getWeightId();
        userId = other.getUserId();
        deviceNo = other.getDeviceNo();
        deviceName = other.getDeviceName();
        macNo = other.getMacNo();
        deviceUUID = other.getDeviceUUID();
        weight = other.getWeight();
        resistance = other.getResistance();
        bmi = other.getBmi();
        bmr = other.getBmr();
        fat = other.getFat();
        bone = other.getBone();
        muscle = other.getMuscle();
        visceralFat_mini = other.getVisfat();
        visceraFat = other.getVisceraFat();
        water = other.getWater();
        kcal = other.getKcal();
        somaAge = other.getSomaAge();
        protein = other.getProtein();
        createTime = other.getCreateTime();
        leanBodyMass = other.getLeanBodyMass();
        fatMass = other.getFatMass();
        bodyShape = other.getBodyShape();
        userHeight = other.getUserHeight();
        userAge = other.getUserAge();
    }

    public WeightChart entityToWeightChart() {
        // The local id becomes weightInfoId, which links the chart row back to this record.
        // createTime is split below into date, year, quarter, month, week and day keys for
        // grouping.
        WeightChart weightChart = new WeightChart();
        weightChart.setWeightInfoId(id);
        weightChart.setWeightId(weightId);
        weightChart.setUserId(userId);
        weightChart.setWeight(weight);
        weightChart.setBmi(bmi);
        weightChart.setBmr(bmr);
        weightChart.setResistance(resistance);
        weightChart.setFat(fat);
        weightChart.setBone(bone);
        weightChart.setMuscle(muscle);
        weightChart.setVisceraFat(visceraFat);
        weightChart.setWater(water);
        weightChart.setKcal(kcal);
        weightChart.setSomaAge(somaAge);
        weightChart.setDateNum(DateUtils2.getDateNum(createTime, EnumDateFormatter.DATE_NUM));
        weightChart.setNumYear(DateUtils2.getDateNum(createTime, EnumDateFormatter.DATE_YEAR_NUM));
        weightChart.setNumQuarter(DateUtils2.getQuarter(createTime));
        // Month and day are formatted to strings and parsed with Short.valueOf, which throws
        // NumberFormatException unless the formatter yields plain digits.
        weightChart.setNumMonth(Short.valueOf(DateUtils2.formatDate(createTime, EnumDateFormatter.DATE_MOTH_NUM)));
        weightChart.setNumWeek(DateUtils2.getWeekOfYear(createTime));
        weightChart.setNumDay(Short.valueOf(DateUtils2.formatDate(createTime, EnumDateFormatter.DATE_DAY_NUM)));
        weightChart.setCreateTime(createTime);
        weightChart.setSyncCloud(isSyncCloud);
        weightChart.setDeviceVersion(deviceVersion);
        weightChart.setDataSource(dataSource);
        weightChart.setProtein(protein);
        weightChart.setVisfat(visceralFat_mini);
        weightChart.setUserHeight(userHeight);
        weightChart.setUserAge(userAge);
        Logger.d("tubage10"," entityToWeightChart PARAMS: " + weightChart.getWeight() + " dataSource:" + dataSource);
        return weightChart;
    }

    public float getBmi() {
        return bmi;
    }

    public float getBmr() {
        // Returns bmr passed through NumberUtils.roundTo with 2. toHttpParams and
        // entityToWeightChart read the raw field instead.
        return NumberUtils.roundTo(bmr, 2);
    }

    public int getBodyShape() {
        return bodyShape;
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

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public float getFat() {
        // Passes fat through NumberUtils.roundTo with a fixed 2. getFat(int) lets the caller
        // choose the argument.
        return NumberUtils.roundTo(fat, 2);
    }

    public float getFatMass() {
        return fatMass;
    }

    /**
     * Looks up the user by id and builds a fastjson object with keys "h" and "age". This is the
     * same shape parseJson reads back from "heightAndAge".
     */
    String getHeightAndAge(int userId) {
        LoginLogic loginLogic = new LoginLogic(MainApplication.mContext);
        JSONObject heightAndAge = new JSONObject();
        UserBase user = loginLogic.getUserBase(userId);
        if (user == null) {
            // With no stored user, an empty string is returned and toHttpParams uploads it as is.
            return "";
        }
        heightAndAge.put("h", user.getHeight());
        heightAndAge.put("age", user.getAge());
        return heightAndAge.toJSONString();
    }

    public long getId() {
        return id;
    }

    public int getKcal() {
        return kcal;
    }

    public float getLeanBodyMass() {
        return leanBodyMass;
    }

    public String getMacNo() {
        return macNo;
    }

    public float getMuscle() {
        return muscle;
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

    public Date getSyncCloudTime() {
        return syncCloudTime;
    }

    /**
     * @return the userAge
     */
    public int getUserAge() {
        return userAge;
    }

    /**
     * @return the userHeight
     */
    public int getUserHeight() {
        return userHeight;
    }

    public int getUserId() {
        return userId;
    }

    @Deprecated
    public int getVisceraFat() {
        return visceraFat;
    }

    public int getVisfat() {
        return visceralFat_mini;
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

    public boolean isSyncCloud() {
        return isSyncCloud;
    }

    public boolean ismatchError() {
        return ismatchError;
    }

    /**
     * Locks on this object so that a concurrent parse cannot interleave its field writes with
     * another parse. A null argument leaves every field unchanged.
     */
    protected void parseJson(org.json.JSONObject jsonObject) {
        synchronized (this) {
            if (jsonObject != null) {
                // The server's "id" goes into weightId, not into the local primary key.
                weightId = jsonObject.optLong("id");
                userId = jsonObject.optInt("userId");
                deviceNo = jsonObject.optString("deviceNo");
                deviceName = jsonObject.optString("deviceName");
                macNo = jsonObject.optString("macNo");
                deviceUUID = jsonObject.optString("deviceUUID");
                // optDouble returns NaN for a missing key, and the float cast keeps NaN. For
                // example, a payload without "weight" leaves weight as NaN, not 0. The int and
                // String getters fall back to 0 and "" instead.
                weight = (float) jsonObject.optDouble("weight");
                resistance = jsonObject.optInt("resistance");
                bmi = (float) jsonObject.optDouble("bmi");
                bmr = (float) jsonObject.optDouble("bmr");
                fat = (float) jsonObject.optDouble("fat");
                bone = (float) jsonObject.optDouble("bone");
                muscle = (float) jsonObject.optDouble("muscle");
                visceraFat = jsonObject.optInt("visceraFat");
                water = (float) jsonObject.optDouble("water");
                kcal = jsonObject.optInt("kcal");
                somaAge = jsonObject.optInt("somaAge");
                protein = (float) jsonObject.optDouble("protein");
                // createTime and syncTime below are both parsed with the date-time parser, so
                // the time of day is kept.
                createTime = DateUtils2.parseDateTime(jsonObject.optString("createTime"));
                deviceVersion = jsonObject.optString("deviceVer");
                visceralFat_mini = jsonObject.optInt("visFat");
                // A missing "syncTime" passes "" to the date-time parser.
                syncCloudTime = DateUtils2.parseDateTime(jsonObject.optString("syncTime", ""));
                fatMass = (float) jsonObject.optDouble("fatMass");
                leanBodyMass = (float) jsonObject.optDouble("leanBodyMass");
                bodyShape = jsonObject.optInt("bodyShape");
                // "heightAndAge" is itself a JSON string, for example {"h":170,"age":30}, and is
                // parsed separately below.
                String heightAndAge = jsonObject.optString("heightAndAge");
                
                if (StringUtils.isNotEmpty(heightAndAge)) {
                    try {
                        org.json.JSONObject param = new org.json.JSONObject(heightAndAge);
                        // The has() checks keep the current height or age when a key is absent,
                        // which is 0 on a fresh object.
                        if (param.has("h"))
                            userHeight = param.optInt("h", 0);
                        if (param.has("age"))
                            userAge = param.optInt("age", 0);
                    } catch (JSONException e) {
                        // A malformed nested string is only logged; userHeight and userAge keep
                        // their previous values.
                        Logger.e(getClass().getSimpleName(), "添加身高年龄异常"+e.getMessage());
                    }
                }
                
                Logger.d("WeightInfo",toString());
            }
        }
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public void setBmr(float bmr) {
        this.bmr = bmr;
    }

    public void setBodyShape(int bodyShape) {
        this.bodyShape = bodyShape;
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

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public void setFatMass(float fatMass) {
        this.fatMass = fatMass;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsmatchError(boolean ismatchError) {
        this.ismatchError = ismatchError;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public void setLeanBodyMass(float leanBodyMass) {
        this.leanBodyMass = leanBodyMass;
    }

    public void setMacNo(String macNo) {
        this.macNo = macNo;
    }

    public void setMuscle(float muscle) {
        this.muscle = muscle;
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

    public void setSyncCloud(boolean isSyncCloud) {
        this.isSyncCloud = isSyncCloud;
    }

    public void setSyncCloudTime(Date syncCloudTime) {
        this.syncCloudTime = syncCloudTime;
    }

    /**
     * @param userAge
     *            the userAge to set
     */
    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    /**
     * @param userHeight
     *            the userHeight to set
     */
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

    public void setVisfat(int visfat) {
        this.visceralFat_mini = visfat;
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

    /**
     * Builds the upload parameters as strings. Most keys match those parseJson reads, except that
     * dataSource goes out as "dataType" and height and age come from the user store.
     */
    public ConcurrentHashMap<String, String> toHttpParams() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
        // deviceNo is sent only when it is non-empty. deviceName always gets a value, using a
        // fixed name when it is empty.
        if (StringUtils.isNotEmpty(deviceNo)) {
            params.put("deviceNo", deviceNo);
        }
        
        if (StringUtils.isNotEmpty(deviceName)) {
            params.put("deviceName", deviceName);
        } else {
            params.put("deviceName", "EXAMPLECO-UNKOWN");
        }
        // ConcurrentHashMap rejects null values with NullPointerException, so macNo, deviceUUID
        // and deviceVersion must be non-null before this call.
        params.put("macNo", macNo);
        params.put("deviceUUID", deviceUUID);
        params.put("weight", String.valueOf(weight));
        params.put("resistance", String.valueOf(resistance));
        params.put("fat", String.valueOf(fat));
        params.put("bmi", String.valueOf(bmi));
        params.put("bmr", String.valueOf(bmr));
        params.put("bone", String.valueOf(bone));
        params.put("muscle", String.valueOf(muscle));
        params.put("visceraFat", String.valueOf(visceraFat));
        params.put("water", String.valueOf(water));
        params.put("kcal", String.valueOf(kcal));
        params.put("somaAge", String.valueOf(somaAge));
        // createTime is sent in the DATE_TIME_STR format, which is the string parseJson reads back
        // through parseDateTime.
        params.put("createTime", DateUtils2.formatDate(createTime, EnumDateFormatter.DATE_TIME_STR));
        params.put("dataType", String.valueOf(dataSource));
        params.put("deviceVer", deviceVersion);
        params.put("protein", String.valueOf(protein));
        params.put("visFat", String.valueOf(visceralFat_mini));
        params.put("leanBodyMass", String.valueOf(leanBodyMass));
        params.put("fatMass", String.valueOf(fatMass));
        params.put("bodyShape", String.valueOf(bodyShape));
        // Reads height and age from the current user profile through getHeightAndAge, not from the
        // userHeight and userAge fields of this record.
        params.put("heightAndAge", getHeightAndAge(userId));
        // The serial number is resolved from macNo; an empty MAC gives "".
        params.put("serialNumber", macToSerialNumber(macNo));
        
        Log.d("scale", "toHttpParams : params:" + params);
        return params;
    }

    @Override
    public String toString() {
        // A null createTime or syncCloudTime prints as "null" instead of being formatted.
        return "WeightInfo [id=" + id + ", weightId=" + weightId + ", userId=" + userId + ", deviceNo=" + deviceNo
                + ", deviceName=" + deviceName + ", deviceUUID=" + deviceUUID + ", macNo=" + macNo + ", weight="
                + weight + ", resistance=" + resistance + ", bmi=" + bmi + ", bmr=" + bmr + ", fat=" + fat + ", bone="
                + bone + ", muscle=" + muscle + ", visceraFat=" + visceraFat + ", water=" + water + ", kcal=" + kcal
                + ", somaAge=" + somaAge + ", createTime=" + (createTime == null ? createTime
                        : DateUtils2.formatDateTime(createTime, null)) + ", isSyncCloud=" + isSyncCloud
                + ", syncCloudTime="
                + (syncCloudTime == null ? syncCloudTime : DateUtils2.formatDateTime(syncCloudTime, null)) + ", visfat="
                + visceralFat_mini + ",protein=" + protein + ",userHeight=" + userHeight + ",userAge=" + userAge + "]";
    }

    @Override
    public int compareTo(@NonNull WeightInfo weightInfo) {//升序
        // Compares whole seconds, so 10:00:00.900 and 10:00:00.100 give 0 and count as equal. Both
        // records must have a non-null createTime.
        return (int) (this.getCreateTime().getTime() / 1000 - weightInfo.getCreateTime().getTime() / 1000);
    }

    /**
     * Same source as getFat(), but the caller chooses the roundTo argument; for example, getFat(2)
     * matches getFat().
     */
    public float getFat(int roundNum) {
        return NumberUtils.roundTo(fat, roundNum);
    }

    public float getMuscle(int roundNum) {
        return NumberUtils.roundTo(muscle, roundNum);
    }

    /**
     * 解析json数据
     * 
     * @param jsonObject
     */
    public WeightInfo(org.json.JSONObject jsonObject) {
        // Builds a record straight from server JSON. A null argument leaves every field at its
        // declared default.
        parseJson(jsonObject);
    }

}
